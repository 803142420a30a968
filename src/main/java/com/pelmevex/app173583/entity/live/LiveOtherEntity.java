package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

/** A change of a live room: someone came in or liked it, a gift, or the live ended: its figures now. */
public class LiveOtherEntity implements Serializable {

    public Integer room_id;
    public Integer status;
    public Integer hot_num;
    public Integer look_num;
}
