/*
 * Carries only a feed item's like count, held as a string.
 */
package com.pelmevex.app173583.entity.baiduflow;

/**
 * 点赞信息实体
 */
public class BaiduInfoPraise {
    public String like_num;
}
