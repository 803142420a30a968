package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class MyGroupEntity implements Serializable {

    public static class MyGroupList implements Serializable {

        public static class MyGroupData implements Serializable {
        }
    }
}
