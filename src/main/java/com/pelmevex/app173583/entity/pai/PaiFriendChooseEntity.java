package com.pelmevex.app173583.entity.pai;

import java.io.Serializable;

public class PaiFriendChooseEntity implements Serializable {

    /** The answer to a like or a skip: is_pair 1 when the user likes the viewer too. */
    public static class PaiFriendChooseData implements Serializable {
        public int is_pair;
        public int user_id;
        public String user_name;
        public String user_avatar;
        public String age;
        public String height;
        public String distance;
    }
}
