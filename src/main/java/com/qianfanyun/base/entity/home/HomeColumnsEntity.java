package com.qianfanyun.base.entity.home;

import java.io.Serializable;

/**
 * Column tabs of the home page.
 */
public class HomeColumnsEntity implements Serializable {
}
