/*
 * Each save call starts its own thread and turns the source into a file with toFile. It then asks
 * the media scanner to index that file. A path or an error message is posted back through a
 * main-looper handler, so Result.done never runs on the worker thread. openPermissionSettings
 * sends the user to the app's system settings page.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts pictures and videos into the phone's album. A local file is registered with the media
 * store where it is; a web address is first downloaded into the album folder. The work runs off
 * the main thread and the result comes back on it.
 */
public class MediaSaver {

    interface Result {
        void done(String path, String error);
    }

    public static void openPermissionSettings(Context context, int type) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void save(final String source, final boolean video, final Result result) {
        final Context context = AppContextHolder.getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // A plain thread per call with no queue, so several saves can run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                String error = null;
                try {
                    File file = toFile(source, video);
                    // Scanning is asynchronous and has no callback here, so the path can be
                    // reported before indexing is done.
                    MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                    path = file.getPath();
                } catch (IOException e) {
                    error = "保存失败";
                }
                final String p = path;
                final String err = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.done(p, err);
                    }
                });
            }
        }).start();
    }

    private static File toFile(String source, boolean video) throws IOException {
        if (source == null || source.isEmpty()) {
            throw new IOException("no source");
        }
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            File file = new File(source.startsWith("file://") ? Uri.parse(source).getPath() : source);
            // A local file is registered where it is, not copied. A directory or missing path
            // fails.
            if (!file.isFile()) {
                throw new IOException("missing " + source);
            }
            return file;
        }
        // Downloads go to the shared Movies or Pictures folder, which is created if absent.
        File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no album folder");
        }
        // The name is the current time in milliseconds plus .mp4 or .jpg, whatever the address's
        // real type.
        File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        // A blocking call, which is why save runs it off the main thread, with a new client for
        // each download.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(source).build()).execute();
        try {
            // The status is checked before the output file is opened, so a failed reply creates no
            // file.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("http " + response.code());
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the body, and the loop also stops on 0.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally blocks close the file, then the response, even when the copy
                // throws.
                out.close();
            }
        } finally {
            response.close();
        }
        return file;
    }
}
