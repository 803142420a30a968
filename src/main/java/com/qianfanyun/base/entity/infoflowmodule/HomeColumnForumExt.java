/*
 * Holds the plate shown at the top of a home column: id, name, description, logo and the
 * show_entrance flag, all read through plain getters. ModuleDataEntity.ExtEntity carries it as
 * forumInfo.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Forum plate shown at the top of a home column.
 */
public class HomeColumnForumExt implements Serializable {
    public int fid;
    public String fname;
    public String descrip;
    public String logo;
    public int show_entrance;

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getLogo() {
        return logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }
}
