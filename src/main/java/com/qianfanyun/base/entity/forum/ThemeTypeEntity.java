package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * Theme types of a forum plate; required 1 means a type must be chosen.
 */
public class ThemeTypeEntity implements Serializable {
    public int required;
    public List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }
}
