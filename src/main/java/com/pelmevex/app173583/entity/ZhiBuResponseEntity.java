package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the branches ranked by members (TribeApi.getZhibuRank). */
public class ZhiBuResponseEntity implements Serializable {

    public List<ZhiBuEntity> list;

    public static class ZhiBuEntity implements Serializable {
        public int tribe_id;
        public String name;
        public int member_num;
    }
}
