/*
 * Serves the pages of a swipeable viewer for chat photos, one page per PhotoPreviewEntity.
 * instantiateItem inflates a page and shows either the small image or, if present, the cached copy
 * of the larger source. When no cached copy exists it shows a button whose label comes from an
 * image-info request. Clicking that button starts a download through DownloadClickListener, whose
 * nested callback and runnables update the label and then load the saved file. The entity's state
 * field is shared by the page and the download: 0 means not fetched, 1 means downloading and 2
 * means done.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app173583.entity.QiNiuImageInfo;
import com.pelmevex.app173583.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app173583.wedgit.dialog.DownloadDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.ThreadHelper;

import imageviewer.FileReadyListener;
import imageviewer.TapListener;

import msgfile.DownloadCallback;
import download.Downloader;

import app.api.ImageInfoApi;

import java.io.File;
import java.util.List;

import network.ApiClient;

import hash.HashUtil;

import gesture.VoicePlayClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fileutil.FileSizeUtil;

import storage.PathConfig;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * Entities are read by page index, and the download callbacks write state and progress into
     * them in place, so a page that is built again sees the status reached so far.
     */
    private List<PhotoPreviewEntity> entities;
    private LayoutInflater inflater;
    /**
     * Receives message 1203 whenever a photo is tapped, whether inside or outside the image.
     */
    private PhotoSeeAndSaveChatActivity.ChatHandler handler;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> entities,
                                      PhotoSeeAndSaveChatActivity.ChatHandler handler) {
        this.activity = activity;
        this.entities = entities;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * The argument must be non-null, since contains is called on it. Hashing the whole URL means
     * one URL always maps to one file, and this path is used both to find a cached copy and as the
     * download target. For example, "h/p.GIF" maps to md5 + ".gif" and "h/p.jpg" maps to md5 +
     * ".png", and a ".gif" anywhere in the URL also selects ".gif".
     */
    public String getCachePath(String downLoadForm){
        if (downLoadForm.contains(".gif") || downLoadForm.contains(".GIF")) {
            return PathConfig.cacheDir + HashUtil.md5(downLoadForm) + ".gif";
        } else {
            return PathConfig.cacheDir + HashUtil.md5(downLoadForm) + ".png";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return entities.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity entity = entities.get(position);
        View itemView = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView imageView = (PhotoImageView) itemView.findViewById(R.id.image);
        final RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.rl_orignal);
        final TextView textView = (TextView) itemView.findViewById(R.id.tv_state);
        // The long-click save dialog is only attached after the view reports its file is ready, so
        // a long press before loading finishes does nothing here.
        imageView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String imagePath) {
                LogUtil.debug("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.PhotoImageLongClickListener() {
                    @Override
                    public void onLongClick() {
                        DownloadDialog downloadDialog = new DownloadDialog(AppContextHolder.getContext());
                        downloadDialog.show(entity.getDownLoadPic());
                    }
                });
            }
        });

        // If there is no larger source, or it is the same as src, there is nothing more to fetch,
        // so the button stays hidden.
        if (StringUtil.isEmpty(entity.big_src) || entity.big_src.equals(entity.src)) {
            layout.setVisibility(View.GONE);
            imageView.setImagePath(entity.src);
        } else {
            String dest = getCachePath(entity.big_src);
            final File destFile = new File(dest);
            // A cached copy of the larger image is shown directly and the button is hidden, so no
            // request is made.
            if (destFile.exists()) {
                imageView.setImagePath(dest);
                layout.setVisibility(View.GONE);
            } else {
                // The small image is shown at once, while the request for the larger file's info
                // runs.
                imageView.setImagePath(entity.src);
                String urlF;
                // "a.jpg" becomes "a.jpg?imageInfo", while "a.jpg?x=1" becomes
                // "a.jpg?x=1|imageInfo", so an existing query is kept.
                if (!entity.big_src.contains("?")) {
                    urlF = entity.big_src + "?imageInfo";
                } else {
                    urlF = entity.big_src + "|imageInfo";
                }
                ImageInfoApi api = ApiClient.getInstance().create(ImageInfoApi.class);
                api.getImageInfo(urlF).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Only a 200 response supplies a size. The label then depends on state: 0
                        // shows the size, 1 shows the saved progress such as "40%", and 2 shows
                        // completed.
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo imageInfo = response.body();
                            if (entity.state == 0) {
                                textView.setText("查看原图(" + FileSizeUtil.formatFileSize(imageInfo.size) + ")");
                            } else if (entity.state == 1) {
                                textView.setText(entity.progress);
                            } else {
                                textView.setText("已完成");
                            }
                        } else {
                            // Without info the button is still shown, with the plain label and no
                            // size.
                            layout.setVisibility(View.VISIBLE);
                            textView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        textView.setText("查看原图");
                    }
                });
            }
        }


        // The click listener is attached even when the button is hidden, but it only acts while
        // state is 0.
        layout.setOnClickListener(new DownloadClickListener(PhotoSeeAndSaveChatAdapter.this, entity, textView, layout, imageView));

        imageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        imageView.setOutsidePhotoTapListener(new VoicePlayClickListener() {
            @Override
            public void onOutsideTap(ImageView v) {
                handler.sendEmptyMessage(1203);
            }
        });
        // The inflated view is the key returned to the pager, which isViewFromObject compares and
        // destroyItem removes.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    /**
     * Holds the page's entity and views explicitly, so the nested callback can reach them through
     * this listener.
     */
    private static class DownloadClickListener implements View.OnClickListener {
        private final PhotoPreviewEntity entity;
        private final TextView textView;
        private final PhotoSeeAndSaveChatAdapter adapter;
        private final RelativeLayout layout;
        private final PhotoImageView imageView;

        private DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity,
                                      TextView textView,RelativeLayout layout, PhotoImageView imageView) {
            this.adapter = adapter;
            this.entity = entity;
            this.textView = textView;
            this.layout = layout;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // Only state 0 starts a download. Taps during a download or after it are ignored, so
            // repeated taps never start a second one. The target path matches getCachePath, so a
            // page built later finds the file.
            if (entity.state == 0) {
                entity.state = 1;
                textView.setText("0%");
                String localPath = adapter.getCachePath(entity.big_src);
                Downloader.INSTANCE.download(entity.big_src, localPath, new DownloadProgressCallback(this));
            }
        }

        /**
         * Turns downloader events into label and state changes on the page held by listener.
         */
        private static class DownloadProgressCallback implements DownloadCallback {
            private final DownloadClickListener listener;

            public DownloadProgressCallback(DownloadClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(@NonNull String error) {
                // A failure is logged and the posted runnable resets the page so it can be tapped again.
                LogUtil.info("PicDownloader............." + error);
                ThreadHelper.getInstance().post(new EmptyRunnable(this));
            }

            @Override
            public void onSuccess(@NonNull final String path) {
                // The load is posted as a runnable, which checks first that the activity is still
                // alive.
                ThreadHelper.getInstance().post(new NotifyDownloadSuccessRunnable(this,path));
            }

            @Override
            public void onProgress(int percent) {
                // At 100 the state becomes 2 and the button is hidden 1000 ms later. Other values
                // such as 37 are stored as "37%" in entity.progress, so a rebuilt page can show
                // them.
                if (percent == 100) {
                    listener.entity.state = 2;
                    listener.textView.setText("已完成");
                    ThreadHelper.getInstance().postDelayed(new HideProgressRunnable(this),1000L);
                } else {
                    String result = percent + "%";
                    listener.entity.progress = result;
                    listener.textView.setText(result);
                }
            }

            private static class NotifyDownloadSuccessRunnable implements Runnable{
                private final DownloadProgressCallback callback;
                private final String path;

                public NotifyDownloadSuccessRunnable(DownloadProgressCallback callback, String path) {
                    this.callback = callback;
                    this.path = path;
                }

                @Override
                public void run() {
                    // A destroyed activity is skipped. Otherwise the state is set to 2 even if no
                    // progress of 100 was reported, and the downloaded file is loaded into the
                    // view.
                    if(!getActivity(callback.listener.adapter).isDestroyed()){
                        callback.listener.entity.state = 2;
                        callback.listener.imageView.loadFile(path,false);
                    }
                }
            }

            private static class HideProgressRunnable implements Runnable{

                private final DownloadProgressCallback callback;

                public HideProgressRunnable(DownloadProgressCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    callback.listener.layout.setVisibility(View.GONE);
                }
            }

            private static class EmptyRunnable implements Runnable{
                private final DownloadProgressCallback callback;

                public EmptyRunnable(DownloadProgressCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    // Resetting to 0 lets the click guard accept a new tap.
                    callback.listener.entity.state = 0;
                    callback.listener.textView.setText("查看原图");
                }
            }
        }
    }




    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Gives the static nested runnables access to the adapter's private activity.
     */
    private static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter){
        return adapter.activity;
    }
}
