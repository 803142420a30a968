/*
 * Carries a user's labels as a list of text-and-colour groups plus an is_join_meet int; the class
 * only stores and returns these values.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Labels of a user, grouped.
 */
public class UserTagEntity implements Serializable {
    public int is_join_meet;
    public List<GroupsBean> groups;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class GroupsBean implements Serializable {
        public String text;
        /**
         * Kept as a String; nothing here parses it into a colour.
         */
        public String bgcolor;

        public String getText() {
            return text;
        }

        public String getBgcolor() {
            return bgcolor;
        }
    }
}
