/*
 * One forum thread type: its id and name, plus a select flag that is false until setSelect changes
 * it. All three fields are read and written through plain getters and setters.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A thread type (theme) of a forum, selectable in the filter.
 */
public class TypesBean implements Serializable {

    private int typeid;
    private String typename;
    /**
     * UI state rather than part of the type's data: it marks whether this entry is picked in the
     * filter.
     */
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
