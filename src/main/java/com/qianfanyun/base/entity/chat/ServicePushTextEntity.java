package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Text pushed by a service account.
 */
public class ServicePushTextEntity implements Serializable {
    public String content;

    public String getContent() {
        return content;
    }
}
