/*
 * Serializable outer type with no members of its own. Its nested holder keeps a user's gender as
 * an int, and birthday, level and level name as strings, each read through a plain getter.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;

public class ResultUserInformationEntity implements Serializable {

    public static class UserInformationEntity implements Serializable {

        public int gender;
        public String birthday;
        public String level;
        public String level_name;

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
