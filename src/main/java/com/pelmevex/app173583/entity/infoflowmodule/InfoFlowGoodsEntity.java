/*
 * Module payload with a title and an initially empty items list whose entries hold title, image,
 * price and direct strings.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class InfoFlowGoodsEntity implements Serializable {
    public String title;
    public List<ItemsBean> items = new ArrayList<>();

    public static class ItemsBean implements Serializable {
        public String title;
        public String image;
        /**
         * Kept as a string; any arithmetic on it needs parsing first.
         */
        public String price;
        public String direct;
    }
}
