/*
 * The outer class has no members. Its nested AttacheEntity holds one attachment's url, width and
 * height, written through setters and read from the public fields.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

public class InfoFlowEntity implements Serializable {

    /**
     * Element type of InfoFlowListEntity.attaches; width and height read 0 until set.
     */
    public static class AttacheEntity implements Serializable {

        public String url;
        public int width;
        public int height;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
