package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowCountDownEntity implements Serializable {
    public String title;
    /**
     * When the countdown ends, in seconds since 1970.
     */
    public long end_time;
    public String direct;
}
