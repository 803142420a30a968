/*
 * Holds a plate page's header data: id, name, logo, favourite state, sort options and theme types.
 * isfavor is the only field with a setter, so the favourite state can be changed in place.
 * ModuleDataEntity.ExtEntity carries this as forum.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Forum plate info of a plate page.
 */
public class InfoFlowForumExtEntity implements Serializable {
    public int fid;
    public String name;
    public String logo;
    public int isfavor;
    /**
     * is_sort is an int flag beside the sort list; the sort list itself is null when the reply
     * omits it.
     */
    public int is_sort;
    public List<ForumPlateFilterEntity> sort;
    /**
     * The same ThemeTypeEntity kind that PublishForumPageData checks for a required category.
     */
    public ThemeTypeEntity type;

    public int getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }
}
