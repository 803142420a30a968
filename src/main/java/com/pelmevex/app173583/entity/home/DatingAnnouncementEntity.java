/*
 * Serializable holder of icon and content text plus show_close.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

public class DatingAnnouncementEntity implements Serializable {

    public String icon;
    public String content;
    /**
     * Boxed Integer, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    public Integer show_close;
}
