package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One "who can see" choice; type 3 is paid, need_cash its price.
 */
public class ShowRangeBean implements Serializable {
    public String type;
    public String need_cash;
}
