/*
 * Serializable wrapper of a list whose entries each hold a user id, a username and an avatar
 * string.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

public class MeetBlackListEntity implements Serializable {

    public List<ListEntity> list;

    public static class ListEntity implements Serializable {
        public int user_id;
        public String username;
        public String avatar;
    }
}
