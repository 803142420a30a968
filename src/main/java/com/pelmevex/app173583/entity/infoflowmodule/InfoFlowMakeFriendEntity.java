/*
 * Module payload that inherits title, show_title, desc_status and desc_content from
 * InfoFlowTitleEntity. It adds a direct string and an initially empty items list of users, each a
 * username, avatar and direct. InfoFlowMasterEntity reuses it unchanged.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowMakeFriendEntity extends InfoFlowTitleEntity {

    public String direct;
    public List<ItemsBean> items = new ArrayList<>();

    public String getDirect() {
        return direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        public String username;
        public String avatar;
        public String direct;
    }
}
