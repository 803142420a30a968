package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A home column (tab) as the server lists it: its id, name and type ("forum": a board's threads,
 * "news": the news feed).
 */
public class ColumnEditEntity implements Serializable {
    public int tab_id;
    public String tab_name;
    public String type;

    public int getTab_id() {
        return tab_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getType() {
        return type;
    }
}
