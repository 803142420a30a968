/*
 * Holds one article of a push card with an id, title, icon and direct value; only
 * service_message_id can be set after creation, which lets code copy the id of the enclosing
 * message onto each article.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One article of a service push card.
 */
public class ServicePushMixedEntity implements Serializable {
    public int id;
    public String title;
    public String icon;
    public String direct;
    /**
     * Kept as a String while id is an int, so the two ids cannot be compared directly.
     */
    public String service_message_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDirect() {
        return direct;
    }

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }
}
