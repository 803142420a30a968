package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    public String gift_num;
    public Integer live_num;
    public userBean user;
}
