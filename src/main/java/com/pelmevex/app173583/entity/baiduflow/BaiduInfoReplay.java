/*
 * Carries only a feed item's reply count, held as a string.
 */
package com.pelmevex.app173583.entity.baiduflow;

/**
 * 评论实体
 */
public class BaiduInfoReplay {
    public String reply_num;
}
