package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

/**
 * Posted after a reward was paid.
 */
public class RewardSuccessEvent implements Serializable {
}
