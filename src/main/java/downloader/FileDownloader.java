/*
 * Fetches a URL on the shared OkHttp client without blocking, streams the body into path plus
 * ".part" and renames that to path once it is fully written. After the Call is handed over, the
 * listener gets per-chunk progress, then one of success, failure or cancel. The two-argument
 * download derives a cache path and delegates.
 */
package downloader;

import android.net.Uri;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import hash.HashUtil;
import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file through the app's HTTP client. The file is written under a
 * temporary name and renamed when complete, so a finished path is never a partial file.
 */
public class FileDownloader {
    private static FileDownloader instance;

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Downloads into the cache folder, under a name made from the URL.
     */
    public void download(String url, DownloadListener listener) {
        String name = Uri.parse(url).getLastPathSegment();
        // The extension keeps its dot: "a/b.apk" gives ".apk"; a segment with no dot, or a URL
        // with no path, gives no extension.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot);
        File dir = new File(AppContextHolder.getAppContext().getCacheDir(), "download");
        // Named by the URL's MD5, so the same URL always lands on the same file.
        download(url, new File(dir, HashUtil.md5(url) + ext).getPath(), listener);
    }

    public void download(String url, final String path, final DownloadListener listener) {
        Call call;
        try {
            // OkHttp's builder throws IllegalArgumentException for a malformed or non-HTTP URL;
            // that is reported as a failure and onStartDownload is never called.
            call = ApiClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure("bad url: " + url);
            return;
        }
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling the Call also ends here with an IOException, so the flag decides
                // which event to send.
                if (call.isCanceled()) {
                    listener.onCancel();
                } else {
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body fails with the code, e.g. "HTTP 404"; closing
                // frees the connection.
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailure("HTTP " + response.code());
                    response.close();
                    return;
                }
                File file = new File(path);
                File part = new File(path + ".part");
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                // This is -1 when the length is unknown, and it is passed on as total.
                long total = body.contentLength();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        listener.onDownloadProgress(done, total, false);
                    }
                } catch (IOException e) {
                    // Cancelling mid-stream makes read throw, so isCanceled decides again, after
                    // the partial file is removed.
                    part.delete();
                    if (call.isCanceled()) {
                        listener.onCancel();
                    } else {
                        listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                    return;
                }
                if (!part.renameTo(file)) {
                    part.delete();
                    listener.onDownloadFailure("cannot write " + path);
                    return;
                }
                // total is given as done here, so the last report reads complete even when the
                // length was unknown.
                listener.onDownloadProgress(done, done, true);
                listener.onDownloadSuccess(file.getPath());
            }
        });
    }
}
