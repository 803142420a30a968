/*
 * One live bullet: an int id, Integer room_id and play_time, content text and the sending
 * userBean.
 */
package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveBulletEntity implements Serializable {

    public int id;
    public Integer room_id;
    public String content;
    /**
     * Boxed, so null when unset; unboxing it then throws.
     */
    public Integer play_time;
    public userBean user;
}
