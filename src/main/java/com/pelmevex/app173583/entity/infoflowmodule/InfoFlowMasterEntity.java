package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowMasterEntity implements Serializable {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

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
