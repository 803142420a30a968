/*
 * Confirmation dialog that shows a scrollable message with a confirm button and an optional cancel
 * button. initView inflates the layout and binds its three views during construction, so the show
 * methods can fill them straight away. Callers attach click handling through the two button
 * getters.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app173583.R;

public class BindPhoneDialog extends Dialog {

    public TextView contentView;
    public Button confirmButton;
    public Button cancelButton;

    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Binds the public view fields to the layout's content, ok and cancel ids. The show methods
     * and getters use these fields without null checks, so this must have run first.
     */
    public final void initView() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = (TextView) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void showWithButtons(String content, String confirmText, String cancelText) {
        contentView.setText(content);
        // Lets a long message scroll inside the text view instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        confirmButton.setVisibility(View.VISIBLE);

        cancelButton.setVisibility(View.VISIBLE);

        show();
    }

    public void showWithOneButton(String content, String confirmText) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(View.VISIBLE);

        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
        cancelButton.setVisibility(View.GONE);

        show();
    }

}
