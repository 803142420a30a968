package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The content of an image message: the uploaded url and cover, the local file and the size.
 */
public class QfImageMessageContent {
    public String url = "";
    public String cover = "";
    public String local_path = "";
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
