/*
 * Serializable live-room message holding ids, sender level and name, content, and gift count and
 * cover. Every field is a boxed Integer or a string, so each may be null. There is a no-argument
 * constructor and one taking every field in declaration order.
 */
package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveBarrageEntity implements Serializable {

    public Integer id;
    public Integer live_no;
    public Integer room_id;
    public String level;
    public String username;
    public String content;
    /**
     * A string, not a number; counting with it needs parsing first.
     */
    public String gift_num;
    public String gift_cover;
    public Integer type;
    public Integer uid;

    public LiveBarrageEntity() {
    }

    /**
     * Parameters are positional, and four share type Integer, so swapping live_no and room_id, for
     * example, still compiles. Keep arguments in the order id, live_no, room_id, level, username,
     * content, gift_num, gift_cover, type, uid.
     */
    public LiveBarrageEntity(Integer id, Integer live_no, Integer room_id, String level, String username, String content,
                             String gift_num, String gift_cover, Integer type, Integer uid) {
        this.id = id;
        this.live_no = live_no;
        this.room_id = room_id;
        this.level = level;
        this.username = username;
        this.content = content;
        this.gift_num = gift_num;
        this.gift_cover = gift_cover;
        this.type = type;
        this.uid = uid;
    }
}
