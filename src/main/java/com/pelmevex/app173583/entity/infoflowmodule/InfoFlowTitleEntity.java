package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;

/** The title bar of an info-flow module: its title, whether it shows, and its description. */
public class InfoFlowTitleEntity implements Serializable {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }
}
