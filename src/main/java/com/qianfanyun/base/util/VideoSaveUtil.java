/*
 * Saves through MediaSaver and turns its result into the VideoUtils callback: a null error means
 * success, anything else failure.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.video.VideoUtils;

/**
 * Saves a video (web address or file) into the album.
 */
public class VideoSaveUtil {

    public static void saveToAlbum(Context context, String source, final VideoUtils.SaveCallback callback) {
        MediaSaver.save(source, true, new MediaSaver.Result() {
            @Override
            public void done(String path, String error) {
                if (error == null) {
                    // The callback must not be null; it is called without a check, and the saved
                    // path is not passed on.
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        });
    }
}
