package com.pelmevex.app173583.activity.My.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.MyDraftActivity;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import publish.FileUploadTask;
import publish.PublishTask;
import publish.PublishTaskManager;

public class PublishUploadingFragmentTest extends PersonTestBase {

    private static FileUploadTask upload(PaiPublishTask task, String path, int state, double progress) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        file.setUploadState(state);
        task.uploadData.fileEntityList.add(file);
        FileUploadTask upload = new FileUploadTask(file);
        upload.progress = progress;
        task.fileUploadTasks.add(upload);
        return upload;
    }

    @Test
    public void aQueuedTaskShowsItsProgressAndCancelThenConfirmRemovesIt() {
        PaiPublishTask task = new PaiPublishTask();
        task.uploadData = new PaiPublishPageData();
        upload(task, "/sdcard/DCIM/a.jpg", 2, 1);
        FileUploadTask second = upload(task, "/sdcard/DCIM/b.jpg", 1, 0.5);
        PublishTaskManager.getInstance().tasks.add(task);

        MyDraftActivity activity = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        idleUntil(() -> withText(activity.binding.viewPage, "正在上传中（1/2)") != null);
        ProgressBar progress = activity.binding.viewPage.findViewById(R.id.progress);
        assertEquals(200, progress.getMax());
        assertEquals(150, progress.getProgress());

        withText(activity.binding.viewPage, "取消").performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getPositiveButton().performClick();
        idleUntil(() -> withText(activity.binding.viewPage, "正在上传中（1/2)") == null);
        assertEquals(PublishTask.STATE_CANCELLED, task.getTaskState());
        assertTrue(second.cancelled);
        assertFalse(dialog.isShowing());
        assertNotNull(withText(activity.binding.viewPage, "取消发送或发送失败的内容可以被存为草稿"));
    }
}
