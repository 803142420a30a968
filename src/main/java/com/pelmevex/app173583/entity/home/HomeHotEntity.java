package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

/**
 * One entry of the daily recommendation: a post with its title, a line about it, its picture and
 * its link.
 */
public class HomeHotEntity implements Serializable {
    public String id;
    public String title;
    public String desc;
    public String image;
    public String direct;
}
