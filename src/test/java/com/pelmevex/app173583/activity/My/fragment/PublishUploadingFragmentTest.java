/*
 * Tests the list of uploads still in progress inside MyDraftActivity's view page, which reads the
 * PublishTaskManager singleton's task list. Each test builds publish tasks by hand, with
 * FileEntity rows and FileUploadTasks at preset progress, queues them, and then opens the
 * activity. The tests then check the progress text and bar, the cancel dialog's two outcomes, and
 * the per-file detail screen a row opens. The singleton's list is cleared before every test so
 * tasks from earlier tests do not show.
 */
package com.pelmevex.app173583.activity.My.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.MyDraftActivity;
import com.pelmevex.app173583.entity.forum.OldPublishForumTask;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;
import com.pelmevex.app173583.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app173583.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import publish.FileUploadTask;
import publish.PublishForumTask;
import publish.PublishTask;
import publish.PublishTaskManager;

public class PublishUploadingFragmentTest extends PersonTestBase {
    /**
     * Progress tips: the old-editor post has none of its one file done, the new-editor post has
     * one of its two files done.
     */
    private static final String OLD = "正在上传中（0/1)";
    private static final String NEW = "正在上传中（1/2)";

    private OldPublishForumTask old;
    private PublishForumTask forum;
    private FileUploadTask oldUpload;
    private FileUploadTask forumUpload;
    private View page;

    /**
     * The task list lives in a singleton, so it would otherwise keep tasks between tests.
     */
    @Before
    public void emptyQueue() {
        PublishTaskManager.getInstance().tasks.clear();
    }

    /**
     * Adds the FileEntity to the caller's page-data list and a matching FileUploadTask with the
     * preset progress to the task. Files made with state 2 and progress 1 count as done in the
     * tips and show as uploaded in the detail; state 1 shows as still uploading with its
     * percentage.
     */
    private static FileUploadTask upload(PublishTask task, List<FileEntity> files, String path, int state, double progress) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        file.setUploadState(state);
        files.add(file);
        FileUploadTask upload = new FileUploadTask(file);
        upload.progress = progress;
        task.fileUploadTasks.add(upload);
        return upload;
    }

    /** Queues an old-editor and a new-editor forum post, each with a file still uploading, and opens the drafts. */
    private void openWithForumTasks() {
        old = new OldPublishForumTask();
        old.pageData = new OldPublishForumPageData();
        old.pageData.mAddList.add(new NewAddImgTextEntity());
        // The old-editor post keeps its file inside the first image-text entry's imagePath list
        // rather than in a flat upload list.
        oldUpload = upload(old, old.pageData.mAddList.get(0).imagePath, "/sdcard/DCIM/old.jpg", 1, 0.5);
        forum = new PublishForumTask();
        forum.pageData = new PublishForumPageData();
        upload(forum, forum.pageData.uploadFiles, "/sdcard/DCIM/a.jpg", 2, 1);
        forumUpload = upload(forum, forum.pageData.uploadFiles, "/sdcard/DCIM/b.jpg", 1, 0.25);
        PublishTaskManager.getInstance().tasks.add(old);
        PublishTaskManager.getInstance().tasks.add(forum);
        // Only the view page is kept, and the tests wait until both rows' tips are rendered.
        page = Robolectric.buildActivity(MyDraftActivity.class).setup().get().binding.viewPage;
        idleUntil(() -> withText(page, OLD) != null && withText(page, NEW) != null);
    }

    /**
     * The tip's grandparent is taken as the whole row, which holds the cancel button and takes the
     * row click.
     */
    private View row(String tip) {
        return (View) withText(page, tip).getParent().getParent();
    }

    /** Taps the row's cancel, answers the dialog, then lets the list refresh past a poll. */
    private void cancel(String tip, boolean confirm) {
        row(tip).findViewById(R.id.cancel).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        (confirm ? dialog.getPositiveButton() : dialog.getCancelButton()).performClick();
        assertFalse(dialog.isShowing());
        // Advances the main looper clock by four seconds of simulated time so a pending list
        // refresh runs before the caller checks the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void aQueuedTaskShowsItsProgressAndCancelThenConfirmRemovesIt() {
        PaiPublishTask task = new PaiPublishTask();
        task.uploadData = new PaiPublishPageData();
        upload(task, task.uploadData.fileEntityList, "/sdcard/DCIM/a.jpg", 2, 1);
        FileUploadTask second = upload(task, task.uploadData.fileEntityList, "/sdcard/DCIM/b.jpg", 1, 0.5);
        PublishTaskManager.getInstance().tasks.add(task);

        MyDraftActivity activity = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        idleUntil(() -> withText(activity.binding.viewPage, "正在上传中（1/2)") != null);
        ProgressBar progress = activity.binding.viewPage.findViewById(R.id.progress);
        // Max is 100 per file, so 2 files give 200. Progress adds 100 × each file's progress: 1
        // for a.jpg and 0.5 for b.jpg gives 100 + 50 = 150.
        assertEquals(200, progress.getMax());
        assertEquals(150, progress.getProgress());

        withText(activity.binding.viewPage, "取消").performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getPositiveButton().performClick();
        // Confirming removes the row; the task ends cancelled, its unfinished upload is flagged
        // cancelled, and the empty-list hint appears.
        idleUntil(() -> withText(activity.binding.viewPage, "正在上传中（1/2)") == null);
        assertEquals(PublishTask.STATE_CANCELLED, task.getTaskState());
        assertTrue(second.cancelled);
        assertFalse(dialog.isShowing());
        assertNotNull(withText(activity.binding.viewPage, "取消发送或发送失败的内容可以被存为草稿"));
    }

    @Test
    public void cancellingAForumPostDismissKeepsItAndConfirmDropsIt() {
        openWithForumTasks();
        // Dismissing the dialog must leave the task uploading and its row shown; only the positive
        // button cancels.
        cancel(OLD, false);
        assertEquals(PublishTask.STATE_UPLOADING, old.getTaskState());
        assertNotNull(withText(page, OLD));
        cancel(OLD, true);
        assertEquals(PublishTask.STATE_CANCELLED, old.getTaskState());
        assertTrue(oldUpload.cancelled);
        assertNull(withText(page, OLD));

        cancel(NEW, false);
        assertFalse(forumUpload.cancelled);
        assertNotNull(withText(page, NEW));
        // Once both tasks are cancelled no row remains, so the empty-list hint is shown.
        cancel(NEW, true);
        assertEquals(PublishTask.STATE_CANCELLED, forum.getTaskState());
        assertTrue(forumUpload.cancelled);
        assertNotNull(withText(page, "取消发送或发送失败的内容可以被存为草稿"));
    }

    @Test
    public void tappingAForumPostOpensTheUploadsOfThatPost() throws Exception {
        openWithForumTasks();
        row(OLD).performClick();
        // Each file line is its path, two spaces and its state; progress 0.5 shows as 50% and 0.25
        // as 25%.
        assertNotNull(withText(startNext().get().getWindow().getDecorView(), "/sdcard/DCIM/old.jpg  上传中 50%"));
        row(NEW).performClick();
        View detail = startNext().get().getWindow().getDecorView();
        assertNotNull(withText(detail, "/sdcard/DCIM/a.jpg  已上传"));
        assertNotNull(withText(detail, "/sdcard/DCIM/b.jpg  上传中 25%"));
    }
}
