/*
 * Saves a picture by handing the address or path to MediaSaver as a non-video item. MediaSaver's
 * single main-thread result is turned into onSuccess with the path, or onError with the message.
 */
package com.qianfanyun.base.util;

/**
 * Saves a picture (web address or file) into the album.
 */
public class ImageSaveUtil {

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String error);
    }

    public static void saveImage(String source, final SaveCallback callback) {
        MediaSaver.save(source, false, new MediaSaver.Result() {
            @Override
            public void done(String path, String error) {
                if (error == null) {
                    callback.onSuccess(path);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
