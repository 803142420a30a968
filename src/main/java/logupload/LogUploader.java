/*
 * Joins the text of the files in the log folder under the app's files directory and posts it, with
 * the user id, device, OS release and app version, to the server's log/upload path. init must run
 * first, because upload returns at once while no context is kept. upload reads the files on the
 * calling thread, then subscribes to the request and only writes the reply or the error to the
 * debug log.
 */
package logupload;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app173583.entity.UploadLogEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import app.api.UploadLogApi;
import config.AppConfig;
import io.reactivex.functions.Consumer;
import network.ApiClient;

/**
 * Sends the app's log files (the files in the "log" folder of the app's files) to the server,
 * with the user and device they come from.
 */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();

    private Context context;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, not the context passed in, so this shared instance does
        // not hold on to a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Does nothing before init, or when there is no log unless force is set.
     */
    public void upload(boolean force) {
        if (context == null) {
            return;
        }
        StringBuilder log = new StringBuilder();
        // listFiles gives null when the folder is missing, so the loop is skipped and the log
        // stays empty.
        File[] files = new File(context.getFilesDir(), "log").listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    // Each file is decoded as UTF-8 and followed by a newline, so files holding
                    // "a" and "b" give "a\nb\n". A file that can't be read is logged and skipped,
                    // and the other files are still read.
                    log.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).append('\n');
                } catch (IOException e) {
                    LogUtil.d("log not readable: " + file);
                }
            }
        }
        // With force set, the request is sent even when the log is empty.
        if (log.length() == 0 && !force) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("uid", UserManager.getInstance().getUid());
        body.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        body.put("os_version", Build.VERSION.RELEASE);
        body.put("app_version", AppConfig.versionName);
        body.put("log", log.toString());
        // The full URL is passed to the API method. The reply and any error are only logged, and
        // nothing is retried.
        ApiClient.getInstance().create(UploadLogApi.class).getUploadLog(AppConfig.getHost() + "log/upload", body)
                .subscribe(new Consumer<UploadLogEntity>() {
                    @Override
                    public void accept(UploadLogEntity entity) {
                        LogUtil.d("log upload: " + entity.code + " " + entity.text);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.d("log upload failed: " + throwable);
                    }
                });
    }
}
