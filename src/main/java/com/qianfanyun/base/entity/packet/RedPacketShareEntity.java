package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets shared by the user.
 */
public class RedPacketShareEntity implements Serializable {
    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {
    }
}
