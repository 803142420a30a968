/*
 * Stores one file's path, type, size, key and upload state as plain fields, each with a getter and
 * setter, so one instance can be updated step by step; nothing here checks the values.
 */
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A picked or uploading file: path, type (0 image, 2 video), size and upload state (2 failed).
 */
public class FileEntity implements Serializable {
    public String path;
    public int type;
    /**
     * width and height stay 0 until set, so a caller computing an aspect ratio from them must
     * check for 0 first.
     */
    public int width;
    public int height;
    /**
     * urlKey starts null and is set independently of path.
     */
    public String urlKey;
    public int uploadState;
    /**
     * hasEdited defaults to false; isHasEdited follows the JavaBean is-prefix for booleans.
     */
    public boolean hasEdited;

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
