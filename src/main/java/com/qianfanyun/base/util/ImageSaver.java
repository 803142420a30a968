/*
 * Same flow as ImageSaveUtil for callers holding a File or a path. Both overloads end in
 * MediaSaver.save as a picture, and the listener hears back on the main thread.
 */
package com.qianfanyun.base.util;

import java.io.File;

/**
 * Registers a saved picture file with the album.
 */
public class ImageSaver {

    public interface SaveListener {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    public static void save(File file, SaveListener listener) {
        // A null file becomes a null path, which MediaSaver reports through onError.
        save(file == null ? null : file.getPath(), listener);
    }

    public static void save(String path, final SaveListener listener) {
        MediaSaver.save(path, false, new MediaSaver.Result() {
            @Override
            public void done(String savedPath, String error) {
                if (error == null) {
                    listener.onSuccess(savedPath);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
