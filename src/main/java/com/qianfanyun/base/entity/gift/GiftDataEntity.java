package com.qianfanyun.base.entity.gift;

/**
 * One received gift; same shape as the app entity.
 */
public class GiftDataEntity extends com.pelmevex.app173583.entity.gift.GiftDataEntity {
}
