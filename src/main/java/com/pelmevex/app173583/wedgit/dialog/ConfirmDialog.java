/*
 * Shows the fixed privacy title, message and agree text on dialog_tip. Agree dismisses and then
 * runs onConfirm, while cancel only dismisses. The callback is stored by showWithConfirm just
 * before show, and show(Function0) simply delegates to it.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app173583.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks to agree to the user agreement and privacy policy; agreeing runs the given action.
 */
public class ConfirmDialog extends Dialog {
    public Function0<Unit> onConfirm;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dialog_privacy_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.dialog_privacy_content);
        TextView okButton = findViewById(R.id.tv_confirm);
        okButton.setText(R.string.dialog_privacy_agree);
        okButton.setOnClickListener(v -> {
            dismiss();
            // onConfirm is assigned only in showWithConfirm, so the dialog must be opened through
            // it or through show(Function0) before agree can be tapped.
            onConfirm.invoke();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void showWithConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
        show();
    }

    public void show(Function0<Unit> onConfirm) {
        showWithConfirm(onConfirm);
    }
}
