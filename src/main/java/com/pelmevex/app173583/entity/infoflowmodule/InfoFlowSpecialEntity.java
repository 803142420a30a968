/*
 * Module payload with a title, a direct string and a nested list of the same module item records
 * that ModuleDataEntity's page lists use.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowSpecialEntity implements Serializable {

    public String title;
    public String direct;
    /**
     * Elements are this app's infoflowmodule.base.ModuleItemEntity, each with its own type, line
     * and raw JSON data.
     */
    public List<ModuleItemEntity> items = new ArrayList<>();

    public List<ModuleItemEntity> getItems() {
        return items;
    }
}
