/*
 * Module payload that takes the title-bar fields from InfoFlowTitleEntity. It adds desc_direct
 * plus an initially empty items list whose entries hold title, image and direct strings.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowUserSettingEntity extends InfoFlowTitleEntity {

    /**
     * Separate from the inherited desc_content text.
     */
    public String desc_direct;
    public List<ItemsBean> items = new ArrayList<>();

    public String getDesc_direct() {
        return desc_direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String image;
        public String direct;
    }
}
