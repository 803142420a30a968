/*
 * Pairs a title string with an untyped Object parameter, so readers must cast the result of
 * getParam to the type they expect.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
    /**
     * Takes both values at once; there is no no-arg constructor.
     */
    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    private String title;
    private Object param;

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
