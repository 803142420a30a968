/*
 * Video module payload: title, show_title, desc_status, desc_content and direct, then an initially
 * empty items list. Each item has a like count, content, cover, direct and an int sid. It declares
 * the same four title-bar fields as InfoFlowTitleEntity itself rather than inheriting them.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowHotVideoEntity implements Serializable {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items = new ArrayList<>();

    public static class ItemsBean implements Serializable {

        /**
         * Both ints read 0 when absent.
         */
        public int like_num;
        public String content;
        public String cover;
        public String direct;
        public int sid;
    }
}
