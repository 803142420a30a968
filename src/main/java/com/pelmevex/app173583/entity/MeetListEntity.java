package com.pelmevex.app173583.entity;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A dating list: the hot list as modules (top notices, feed of dating profiles), a rank as rows
 * (list) with the viewer's own place (user_send).
 */
public class MeetListEntity extends ModuleDataEntity.DataEntity {
    public List<RankEntity> list;
    public UserSend user_send;

    public static class RankEntity implements Serializable {
        public int rank;
        public int user_id;
        public String username;
        public String avatar;
        public int value;
    }
}
