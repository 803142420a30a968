/*
 * Dialog with a text input field and confirm and cancel buttons. initView binds the views when the
 * dialog is built. Callers then label and show it with showWithButtons, hook the buttons through
 * their getters, and read the entered text with getInputText.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app173583.R;

public class InputDialog extends Dialog {

    public Button confirmButton;
    public Button cancelButton;
    public EditText inputView;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_input_custom);
        inputView = (EditText) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }


    public Button getCancelButton() {
        return cancelButton;
    }

    public String getInputText() {
        // Returns null only when the input view was not found in the layout; otherwise it returns
        // the current text, which may be empty.
        return inputView != null ? inputView.getText().toString() : null;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void showWithButtons(String confirmText, String cancelText) {

        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        confirmButton.setVisibility(View.VISIBLE);

        cancelButton.setVisibility(View.VISIBLE);

        show();
    }
}
