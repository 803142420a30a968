/*
 * Module payload with a title and an items list whose entries hold title, desc, image and direct
 * strings. Only the list has a getter.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowSectionRecommendEntity implements Serializable {

    public String title;
    public List<ItemsBean> items = new ArrayList<>();

    /**
     * Returns the list itself, not a copy.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String desc;
        public String image;
        public String direct;
    }
}
