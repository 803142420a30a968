/*
 * Holds the search box module's single field, its title.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Search box module.
 */
public class InfoFlowSearchEntity implements Serializable {
    public String title;

    public String getTitle() {
        return title;
    }
}
