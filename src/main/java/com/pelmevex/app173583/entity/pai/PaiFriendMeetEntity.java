/*
 * Serializable nesting of holders: an outer type with no fields, a data type that holds a list,
 * and list rows that each describe one user by id, name, avatar, avatar type, age, height,
 * distance, constellation and like total.
 */
package com.pelmevex.app173583.entity.pai;

import java.io.Serializable;
import java.util.List;

public class PaiFriendMeetEntity implements Serializable {

    public static class PaiFriendMeetData implements Serializable {
        /**
         * This field is public and starts as null, and nothing here fills it, so check it before
         * iterating.
         */
        public List<PaiFriendMeetList> list;

        public static class PaiFriendMeetList implements Serializable {

            /**
             * user_id has no getter, unlike the other fields, so it is read directly.
             */
            public int user_id;
            public String user_name;
            public String user_avatar;
            public int user_avatar_type;
            public String age;
            public String height;
            public String distance;
            public String constellation;
            /**
             * The like total is kept as text, so parse it before doing any arithmetic with it.
             */
            public String like_times_total;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getDistance() {
                return distance;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getLike_times_total() {
                return like_times_total;
            }
        }
    }
}
