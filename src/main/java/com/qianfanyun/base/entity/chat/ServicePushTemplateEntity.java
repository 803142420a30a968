/*
 * Holds a template message as title, date, content and a url, plus a list of name/value rows in
 * Setting; every field has only a getter, so the object is filled by writing its public fields.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Template message pushed by a service account.
 */
public class ServicePushTemplateEntity implements Serializable {
    public String title;
    /**
     * Date is a String and is returned as received; no parsing or formatting happens here.
     */
    public String date;
    public String content;
    public String url;
    public List<Setting> setting;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    /**
     * One name/value row; both values are Strings and either may be null.
     */
    public static class Setting implements Serializable {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
