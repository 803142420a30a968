/*
 * One gift event: an int id, Integer room_id and num, cover and send_hint strings, and the sender
 * as a userBean.
 */
package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveGiftEntity implements Serializable {

    public int id;
    public Integer room_id;
    public Integer num;
    public String cover;
    public String send_hint;
    public userBean send_user;
}
