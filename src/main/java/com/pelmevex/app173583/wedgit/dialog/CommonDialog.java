/*
 * Same dialog_tip setup as a one-button notice: cancel is hidden and every setter returns this for
 * chaining. The confirm view has no listener of its own, so the listener from setConfirmListener
 * must call dismiss itself if tapping should close the dialog.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.R;

/**
 * A notice with a title, a message and one confirm button; the confirm listener decides what the
 * button does.
 */
public class CommonDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    /**
     * An overload taking String, not an override of Dialog.setTitle(CharSequence); a call with a
     * String argument binds here and sets the in-layout title view rather than the window title.
     */
    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public CommonDialog setConfirmColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public CommonDialog setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        return this;
    }
}
