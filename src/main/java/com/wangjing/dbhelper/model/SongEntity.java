/*
 * A serializable song entry that holds only its file URL, read and replaced through a getter and a
 * setter.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class SongEntity implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
