package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    public Integer room_id;
    public Integer live_id;
    public Integer live_no;
    public String title;
    /** 1 while the live is on, 2 once it has ended (its replay). */
    public Integer status;
    public String push_url;
    public String play_url;
    public String gift_num;
    public Integer live_num;
    public userBean user;
}
