/*
 * Handles the cancel button of that same dialog. It only dismisses the dialog, so the
 * PublishForumTask and its file uploads are left as they were.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class FileCancelDismissListener implements View.OnClickListener {

    private final FileTaskCancelListener cancelListener;
    private final Custom2btnDialog dialog;

    public FileCancelDismissListener(FileTaskCancelListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
