/*
 * Holds a paid video module: its title, the number of videos per row and its ContentPayVideoInfo
 * items.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Paid video module: its title, layout and videos.
 */
public class InfoFlowVideoEntity implements Serializable {
    public String title;
    public int item_per_row;
    /**
     * Null when the reply has no items; it is not defaulted to an empty list.
     */
    public List<ContentPayVideoInfo> items;

    public String getTitle() {
        return title;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }
}
