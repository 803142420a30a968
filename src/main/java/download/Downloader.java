/*
 * Wraps FileDownloader so that every event of a download is posted to a main-thread Handler before
 * it reaches the DownloadCallback. Each download call gets its own listener with its own last-sent
 * percent. Progress is turned into whole percents and repeated values are dropped, and a cancel
 * reaches the callback as a failure.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import downloader.DownloadListener;
import downloader.FileDownloader;
import msgfile.DownloadCallback;
import okhttp3.Call;

/**
 * Downloads a URL to a given path and reports to the callback on the main thread, with the
 * progress in whole percent (each value once).
 */
public class Downloader {
    public static final Downloader INSTANCE = new Downloader();

    /**
     * Bound to the main looper, so every callback runs on the main thread whatever thread
     * FileDownloader reports from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(String url, String path, final DownloadCallback callback) {
        FileDownloader.getInstance().download(url, path, new DownloadListener() {
            // Starts at -1 so that the first progress report, even 0, is always posted.
            private int percent = -1;

            @Override
            public void onStartDownload(Call call) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean isCompleted) {
                // Computed in long, so large files do not overflow before the division: 512 of
                // 2048 bytes gives 25. An unknown or zero total gives 0.
                final int now = total > 0 ? (int) (current * 100 / total) : 0;
                // Many byte-level reports within one percent collapse into one callback.
                if (now != percent) {
                    percent = now;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(now);
                        }
                    });
                }
            }

            @Override
            public void onDownloadSuccess(final String path) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(path);
                    }
                });
            }

            @Override
            public void onDownloadFailure(final String msg) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(msg);
                    }
                });
            }

            @Override
            public void onCancel() {
                // A cancel reaches the callback as onFailure with "cancelled", posted to the main
                // thread like other failures.
                onDownloadFailure("cancelled");
            }
        });
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
