package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * One sort filter of a forum plate.
 */
public class ForumPlateFilterEntity implements Serializable {
    public int sortid;
    public String name;
}
