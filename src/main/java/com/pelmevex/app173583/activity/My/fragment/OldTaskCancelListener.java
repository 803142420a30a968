/*
 * Handles a tap on the cancel control of an OldPublishForumTask row. It opens a fresh two-button
 * dialog in the adapter's context and tints its text and cancel button. The cancel button gets
 * OldCancelDismissListener and the positive button gets OldCancelConfirmListener.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class OldTaskCancelListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    /**
     * Left package-private because OldCancelConfirmListener reads the task from here when the user
     * confirms.
     */
    final OldPublishForumTask task;

    public OldTaskCancelListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Custom2btnDialog dialog = new Custom2btnDialog(adapter.getAdapterContext());
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_content));
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_confirm));
        // Both button listeners get this object and the dialog, so each one can close the dialog
        // it belongs to.
        dialog.getCancelButton().setOnClickListener(new OldCancelDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new OldCancelConfirmListener(this, dialog));
    }
}
