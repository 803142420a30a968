package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;
import java.util.List;

public class MyGroupEntity implements Serializable {

    public static class MyGroupList implements Serializable {

        public List<MyGroupData> list;

        public static class MyGroupData implements Serializable {

            /** The group's IM id, which its chat is opened with. */
            public String eid;
            public String name;
            public String cover;
        }
    }
}
