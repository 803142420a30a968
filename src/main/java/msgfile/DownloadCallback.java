package msgfile;

/**
 * Progress of one message file download, reported on the main thread.
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(int percent);

    void onSuccess(String filePath);

    void onFailure(String msg);
}
