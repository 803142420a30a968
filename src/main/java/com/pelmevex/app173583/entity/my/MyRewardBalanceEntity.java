/*
 * The outer class has no members. MyRewardBalanceData is one reward line with a user, date, desc
 * and amount strings, and a source given by int sourcetype and sourceid plus a sourcelink string.
 * Its nested UserEntity carries avatar, username and an int is_vip. Every field is exposed through
 * a getter.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;

public class MyRewardBalanceEntity implements Serializable {

    public static class MyRewardBalanceData implements Serializable {

        /**
         * No initializer, so getUser returns null unless it was set; check it before reading its
         * fields.
         */
        public UserEntity user;
        public String date;
        public String desc;
        /**
         * A string, so sums need parsing first.
         */
        public String amount;
        /**
         * Both source ints read 0 when absent, so a missing source looks like type 0 with id 0.
         */
        public int sourcetype;
        public int sourceid;
        public String sourcelink;

        public UserEntity getUser() {
            return user;
        }

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getAmount() {
            return amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public static class UserEntity implements Serializable {

            public String avatar;
            public String username;
            /**
             * Reads 0 when absent.
             */
            public int is_vip;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public int getIs_vip() {
                return is_vip;
            }
        }
    }
}
