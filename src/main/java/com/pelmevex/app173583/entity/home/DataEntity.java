/*
 * Serializable page block with an ext object plus top and head lists of module items; each getter
 * returns the stored reference.
 */
package com.pelmevex.app173583.entity.home;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

public class DataEntity implements Serializable {

    public ExtItemEntity ext;
    /**
     * Elements are the base library's ModuleItemEntity, not this app's infoflowmodule.base type of
     * the same name.
     */
    public List<ModuleItemEntity> top;
    public List<ModuleItemEntity> head;

    public ExtItemEntity getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }
}
