/*
 * Declares only an empty Serializable nested DataEntity; the outer class holds no fields.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

/**
 * Service account profile.
 */
public class ServiceDetailEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
