package com.qianfanyun.base.wedgit.dialog;

import android.content.Context;
import android.widget.TextView;

import dialog.ConfirmDialog2;

/**
 * A question with a confirm and a cancel button (showInfo shows it; with one button text only the
 * confirm button shows). Until a caller sets their listeners, both buttons only close the dialog.
 */
public class Custom2btnDialog extends ConfirmDialog2 {

    public Custom2btnDialog(Context context) {
        super(context);
    }

    public void showInfo(String content, String confirm) {
        showInfo(null, content, confirm, null);
    }

    public void showInfo(String content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    public TextView getContentView() {
        return getContentTextView();
    }

    public TextView getOkButton() {
        return getPositiveButton();
    }
}
