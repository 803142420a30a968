/*
 * Models a serializable response with a status code, a message text and a nested DataEntity that
 * carries one link string.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {
    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; it is Serializable like the
     * outer class so the whole response can be serialized.
     */
    public static class DataEntity implements Serializable{

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
