/*
 * Serializable data holder for a list of entries, each with a title, a subtitle, a num kept as
 * text, an icon, an int mark_show and a direct string. Every getter returns its public field
 * unchanged.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;
import java.util.List;

public class PersonWorksItemEntity implements Serializable {

    /**
     * This is null until something assigns it, and getNums returns this same list, not a copy.
     */
    public List<NumsEntity> nums;

    public List<NumsEntity> getNums() {
        return nums;
    }

    public static class NumsEntity implements Serializable {

        public String title;
        public String sub_title;
        public String num;
        public String icon;
        public int mark_show;
        public String direct;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getNum() {
            return num;
        }

        public String getIcon() {
            return icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public String getDirect() {
            return direct;
        }
    }
}
