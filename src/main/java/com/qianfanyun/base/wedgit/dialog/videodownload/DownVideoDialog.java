/*
 * Shows a percentage label while a background thread streams the url into a timestamped file in
 * the app's external Movies directory, then toasts the outcome and dismisses itself. show stores
 * the url and onSaveInstanceState keeps it across recreation. Every onCreateView starts a new
 * download thread.
 */
package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a video into the app's Movies folder, showing the progress, then closes. */
public class DownVideoDialog extends DialogFragment {
    /**
     * Main-thread handler: the worker thread posts all its UI changes through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoUrl;
    private TextView progressView;

    /** The second argument is the url of the video to download. */
    @Override
    public void show(FragmentManager manager, String videoUrl) {
        this.videoUrl = videoUrl;
        super.show(manager, "DownVideoDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = new TextView(inflater.getContext());
        progressView.setGravity(Gravity.CENTER);
        progressView.setPadding(40, 40, 40, 40);
        progressView.setText("正在下载 0%");
        // The application context outlives the dialog, so the final toast still works after
        // dismissal.
        final Context appContext = inflater.getContext().getApplicationContext();
        if (savedInstanceState != null) {
            // A recreated fragment gets its url back from the saved state, because show does not
            // run again then.
            videoUrl = savedInstanceState.getString("videoUrl");
        }
        final String url = videoUrl;
        new Thread(() -> download(appContext, url)).start();
        return progressView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoUrl", videoUrl);
    }

    private void download(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The millisecond timestamp keeps successive downloads from overwriting one another.
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        String result;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx reply or a missing body goes to the catch below like any other
                // failure.
                throw new java.io.IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when the server sends no length, so progress is shown
                    // only when the length is known.
                    if (total > 0) {
                        // Multiplying before dividing in long keeps the percentage exact: 4,096 of
                        // 8,192 bytes gives 409,600 / 8,192 = 50.
                        final int percent = (int) (done * 100 / total);
                        handler.post(() -> progressView.setText("正在下载 " + percent + "%"));
                    }
                }
            }
            result = "视频已保存到" + file.getAbsolutePath();
        } catch (Exception e) {
            // Removes a partial file. If the failure came before the stream opened, there is no
            // file and delete just returns false.
            file.delete();
            result = "视频下载失败";
        }
        final String message = result;
        handler.post(() -> {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            // State loss is allowed because the download may finish after the host saved its
            // state.
            dismissAllowingStateLoss();
        });
    }
}
