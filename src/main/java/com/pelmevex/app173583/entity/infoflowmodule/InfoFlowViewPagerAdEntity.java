/*
 * Ad pager with an int type and an initially empty list of Item entries. Each Item holds an int
 * id, title, image and direct strings, need_login and advert_show ints and a hasPv boolean. All
 * fields are public. Getters cover everything except hasPv, which is read and written only as a
 * field.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowViewPagerAdEntity implements Serializable {

    /**
     * A primitive int, so a missing value reads 0.
     */
    public int type;
    public List<Item> items = new ArrayList<>();

    public int getType() {
        return type;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item implements Serializable {

        public int id;
        public String title;
        public String image;
        public String direct;
        /**
         * Both ints read 0 when absent.
         */
        public int need_login;
        public int advert_show;
        /**
         * A primitive boolean, so it starts false on each new Item and has no accessor.
         */
        public boolean hasPv;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDirect() {
            return direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public int getAdvert_show() {
            return advert_show;
        }
    }
}
