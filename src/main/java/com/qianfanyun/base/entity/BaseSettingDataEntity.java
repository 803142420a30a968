package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Base settings data of the site.
 */
public class BaseSettingDataEntity implements Serializable {
}
