/*
 * Serializable holder for one recommended user: id, name, avatar, avatar type and an int
 * have_audio, plus age, height, distance and like total kept as strings. Every field has a plain
 * getter.
 */
package com.pelmevex.app173583.entity.pai;

import java.io.Serializable;

public class PaiFriendRecommendEntity implements Serializable {

    public static class PaiFriendRecommendData implements Serializable {

        public int user_id;
        public String user_name;
        public String avatar;
        public int avatar_type;
        /**
         * This is an int, not a boolean, and no range is enforced, so any int value is kept.
         */
        public int have_audio;
        /**
         * Age, height and distance are kept as the text received, not as numbers.
         */
        public String age;
        public String height;
        public String distance;
        public String like_times_total;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public int getHave_audio() {
            return have_audio;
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

        public String getLike_times_total() {
            return like_times_total;
        }
    }
}
