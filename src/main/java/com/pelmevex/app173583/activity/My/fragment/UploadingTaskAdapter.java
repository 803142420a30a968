/*
 * Binds each PublishTask row of the uploading list. convert tests the item against
 * OldPublishForumTask, PublishForumTask and PaiPublishTask, each in its own if, so an item
 * matching none gets no updates or listeners. For a match it shows the first file as the thumbnail
 * and counts files in upload state 2 against the total. It also sets the progress bar from the
 * task's progress, wires a row click listener, and adds a cancel listener while that count is
 * below the total. Every listener gets this adapter so it can open dialogs and activities in its
 * context.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.forum.OldPublishForumTask;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;
import com.pelmevex.app173583.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app173583.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import imageloader.ImageLoader;

import java.util.List;

import publish.PublishForumTask;
import publish.PublishTask;

public class UploadingTaskAdapter extends BaseQuickAdapter<PublishTask, BaseView> {

    private final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutResId, List<PublishTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * Package-private accessor used by the click and cancel listeners in this package to get a
     * context.
     */
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, PublishTask item) {
        TextView tvProgressTip = (TextView) helper.getView(R.id.tv_progress_tip);
        TextView cancel = (TextView) helper.getView(R.id.cancel);
        ImageView ivVideoBegin = (ImageView) helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
        RImageView ivPic = (RImageView) helper.getView(R.id.iv_pic);
        //旧的发帖
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask task = (OldPublishForumTask) item;
            // A new listener is set on each bind, so the row opens the task it was last bound to.
            helper.itemView.setOnClickListener(new OldTaskClickListener(this, task));
            OldPublishForumPageData pageData = task.pageData;
            // mAddList must hold at least one entry, since get(0) throws on an empty list. Only
            // the first entry's first image becomes the thumbnail; with no image there, ivPic and
            // ivVideoBegin are left untouched.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadPath(ivPic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // Type 0 hides ivVideoBegin; any other type shows it.
                    if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        ivVideoBegin.setVisibility(View.GONE);
                    } else {
                        ivVideoBegin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // imgSize totals the images of every mAddList entry, and imgFinishSize counts those in
            // upload state 2. For example, entries with 2 and 3 images, one of them in state 2,
            // give 1/5 in the tip.
            int imgSize = 0;
            int imgFinishSize = 0;
            for (NewAddImgTextEntity item1 : pageData.mAddList) {
                imgSize += item1.getImagePath().size();
            }

            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                List<FileEntity> imagePath = newAddImgTextEntity.getImagePath();
                for (FileEntity fileEntity : imagePath) {
                    if (fileEntity.getUploadState() == 2) {
                        imgFinishSize++;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int. For example, total 1.0 and
            // current 0.456 give a max of 100 and a progress of 45.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + imgFinishSize + "/" + imgSize + ")");
            // Cancel is hidden once every image is in state 2; a task with no images (0/0) also
            // hides it.
            if (imgFinishSize == imgSize) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new OldTaskCancelListener(this, task));
            }
        }
        //新的发帖
        if (item instanceof PublishForumTask) {
            PublishForumTask task = (PublishForumTask) item;
            helper.itemView.setOnClickListener(new FileTaskClickListener(this, task));
            PublishForumPageData pageData = task.pageData;
            // uploadFiles takes precedence for the thumbnail. The fujian_icon resource is shown
            // only when uploadFiles is empty and fujianFiles is not; with both empty, the
            // thumbnail views are left unchanged.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadPath(ivPic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    ivVideoBegin.setVisibility(View.GONE);
                } else {
                    ivVideoBegin.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(ivPic, R.mipmap.fujian_icon);
                ivVideoBegin.setVisibility(View.GONE);
            }
            // errorFile counts files in state 2 across both lists and is shown against sum1, their
            // combined size. For example, 3 uploadFiles and 1 fujianFile with two in state 2 show
            // 2/4.
            int errorFile = 0;
            for (FileEntity file : pageData.uploadFiles) {
                if (file.getUploadState() == 2) {
                    errorFile++;
                }
            }
            for (FileEntity file : pageData.fujianFiles) {
                if (file.getUploadState() == 2) {
                    errorFile++;
                }
            }
            int sum1 = pageData.uploadFiles.size() + pageData.fujianFiles.size();
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + errorFile + "/" + sum1 + ")");
            // Cancel is offered only while some file is not in state 2; with no files at all, 0
            // equals 0 and it stays hidden.
            if (errorFile == sum1) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new FileTaskCancelListener(this, task));
            }
        }

        //拍客发布任务
        if (item instanceof PaiPublishTask) {
            PaiPublishTask task = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new PaiTaskClickListener(this, task));
            PaiPublishPageData uploadData = task.uploadData;
            // The thumbnail comes from the first entry of fileEntityList; an empty list leaves
            // ivPic and ivVideoBegin as they were.
            if (uploadData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadPath(ivPic, uploadData.fileEntityList.get(0).getPath());
                if (uploadData.fileEntityList.get(0).getType() == 0) {
                    ivVideoBegin.setVisibility(View.GONE);
                } else {
                    ivVideoBegin.setVisibility(View.VISIBLE);
                }
            }
            // This is the same count over fileEntityList alone. For example, 4 files with 4 in
            // state 2 show 4/4 and hide cancel, while 4 files with 3 in state 2 show 3/4 and offer
            // it.
            int errorFile = 0;
            for (FileEntity file : uploadData.fileEntityList) {
                if (file.getUploadState() == 2) {
                    errorFile++;
                }
            }
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + errorFile + "/" + uploadData.fileEntityList.size() + ")");
            if (errorFile == uploadData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PaiTaskCancelListener(this, task));
            }
        }
    }


}
