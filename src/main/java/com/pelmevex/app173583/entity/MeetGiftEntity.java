package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

/** Dating gifts received or sent, newest first; user_id is the other party. */
public class MeetGiftEntity implements Serializable {
    public List<GiftEntity> list;

    public static class GiftEntity implements Serializable {
        public int user_id;
        public String username;
        public String avatar;
        public String name;
        public int num;
        public int gold;
        public String time;
    }
}
