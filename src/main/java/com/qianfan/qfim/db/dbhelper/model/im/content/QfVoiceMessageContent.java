/*
 * Holds a voice message's remote and local file, its length, whether it was played and how far its
 * download got; the strings start empty rather than null.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The content of a voice message. download_status: 0 not downloaded, 1 downloading, 2 done,
 * 3 failed.
 */
public class QfVoiceMessageContent {
    public String url = "";
    public String local_path = "";
    public int length;
    /**
     * Starts false, so a new message counts as not yet listened to.
     */
    public boolean listened;
    /**
     * Starts at 0, the not-downloaded state.
     */
    public int download_status;

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getLength() {
        return length;
    }

    public boolean getListened() {
        return listened;
    }

    public int getDownload_status() {
        return download_status;
    }
}
