package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets of the user, got (mode 1) or sent (mode 2): one page of them, how many there are in
 * all and their sum.
 */
public class RedPacketShareEntity implements Serializable {
    public static class DataBean implements Serializable {
        public List<ListBean> list;
        public String total;
        public int count;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {
        public int id;
        public String title;
        public String desc;
        public String amount;
        public String time;
    }
}
