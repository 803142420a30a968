package com.qianfanyun.base.entity.gift;

/**
 * Where a gift is sent from; same shape as the app entity.
 */
public class GiftSourceEntity extends com.pelmevex.app173583.entity.gift.GiftSourceEntity {
}
