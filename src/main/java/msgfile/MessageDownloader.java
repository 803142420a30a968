/*
 * Fetches a voice message's file over HTTP with OkHttp and writes it to the qfim folder under the
 * cache directory, named by the message id. Each status change is written into the message content
 * and saved through MessageStore. download sets status 1 and calls onStart on the calling thread.
 * The OkHttp callback thread then writes the file and posts progress, success or failure to the
 * main thread, where status 2 or 3 and the local path are set. clear deletes the files in the same
 * folder.
 */
package msgfile;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.AppContextHolder;

import imstore.MessageStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the file of a voice message into the chat cache folder and keeps its local path and
 * download status (1 downloading, 2 done, 3 failed) in the message.
 */
public class MessageDownloader {
    public static final MessageDownloader INSTANCE = new MessageDownloader();

    /**
     * Every callback after onStart is posted through this handler to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Created on the first download and then reused by every later one.
     */
    private OkHttpClient http;

    private MessageDownloader() {
    }

    public File getFolder() {
        return new File(AppContextHolder.getContext().getCacheDir(), "qfim");
    }

    public void download(final QfMessage message, final DownloadCallback callback) {
        // The message must hold voice content, or the cast throws.
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // While a download of this message runs (status 1), a second call starts no request and
        // gets no callback. Status 2 or 3 downloads again.
        if (content.download_status == 1) {
            return;
        }
        if (TextUtils.isEmpty(content.url)) {
            callback.onFailure("no url");
            return;
        }
        // The status is saved before the request, so the guard above already sees 1 on a later
        // call.
        setStatus(message, content, 1);
        callback.onStart();
        if (http == null) {
            http = new OkHttpClient();
        }
        http.newCall(new Request.Builder().url(content.url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(message, content, callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx reply or a missing body ends with a reason such as "http 404", and the
                // response is closed here because the stream below isn't opened.
                if (!response.isSuccessful() || body == null) {
                    failed(message, content, callback, "http " + response.code());
                    response.close();
                    return;
                }
                File folder = getFolder();
                folder.mkdirs();
                // The file is named by the message id, so downloading the same message again
                // overwrites it.
                final File file = new File(folder, message.getId());
                // contentLength is -1 when the server gives no length, and then no progress is
                // posted.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // The product is a long and is taken before dividing, so 4096 of 16384
                            // bytes gives 409600 / 16384 = 25, not 0.
                            final int percent = (int) (done * 100 / total);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    failed(message, content, callback, String.valueOf(e.getMessage()));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The path is set before the status is saved, so the stored message holds
                        // both together.
                        content.local_path = file.getAbsolutePath();
                        setStatus(message, content, 2);
                        callback.onSuccess(file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void failed(final QfMessage message, final QfVoiceMessageContent content,
                        final DownloadCallback callback, final String reason) {
        main.post(new Runnable() {
            @Override
            public void run() {
                setStatus(message, content, 3);
                callback.onFailure(reason);
            }
        });
    }

    /**
     * The content object is written back into the message before the update, so the store sees the
     * new status.
     */
    private void setStatus(QfMessage message, QfVoiceMessageContent content, int status) {
        content.download_status = status;
        message.setContentObject(content);
        MessageStore.INSTANCE.update(message);
    }

    /**
     * Deletes every downloaded message file.
     */
    public void clear() {
        File[] files = getFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
