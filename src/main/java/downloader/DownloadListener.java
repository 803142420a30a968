package downloader;

import okhttp3.Call;

/**
 * Events of one FileDownloader download, reported on the download's own thread.
 */
public interface DownloadListener {
    void onStartDownload(Call call);

    void onDownloadProgress(long current, long total, boolean isCompleted);

    void onDownloadSuccess(String path);

    void onDownloadFailure(String msg);

    void onCancel();
}
