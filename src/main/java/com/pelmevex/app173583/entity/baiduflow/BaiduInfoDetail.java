/*
 * Per-feed like, reply and id fields; every value, counts included, is held as a String for
 * callers to parse.
 */
package com.pelmevex.app173583.entity.baiduflow;

public class BaiduInfoDetail {
    /**
     * feed_id : 1
     * is_like : 1
     * reply_num : 20
     * reply_url : 21
     * like_num : 23
     */

    public String feed_id;
    public String is_like;
    public String reply_num;
    public String reply_url;
    public String like_num;
}
