package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Cloud content card of a module.
 */
public class CloudConCardEntity implements Serializable {
}
