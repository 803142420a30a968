/*
 * Handles the confirm button of the cancel dialog that OldTaskCancelListener opens for an
 * OldPublishForumTask. It cancels each file upload of the task, then the task, and then closes the
 * dialog.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import publish.FileUploadTask;

import listener.NoDoubleClickListener;

public class OldCancelConfirmListener extends NoDoubleClickListener {

    private final OldTaskCancelListener cancelListener;
    private final Custom2btnDialog dialog;

    public OldCancelConfirmListener(OldTaskCancelListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The file uploads are stopped before the parent task, which is read through the opener's
        // package-private field.
        for (FileUploadTask task : cancelListener.task.getFileUploadTasks()) {
            task.cancel();
        }
        cancelListener.task.cancel();
        dialog.dismiss();
    }
}
