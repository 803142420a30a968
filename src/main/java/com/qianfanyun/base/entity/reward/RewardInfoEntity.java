package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Reward settings of a user.
 */
public class RewardInfoEntity implements Serializable {
}
