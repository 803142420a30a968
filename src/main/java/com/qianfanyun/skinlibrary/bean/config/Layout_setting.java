package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Layout_setting implements Serializable {

    /**
     * The bottom tabs of the main screen, in order.
     */
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }
}
