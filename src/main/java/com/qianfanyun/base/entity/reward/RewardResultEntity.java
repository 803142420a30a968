package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Result of a reward.
 */
public class RewardResultEntity implements Serializable {
}
