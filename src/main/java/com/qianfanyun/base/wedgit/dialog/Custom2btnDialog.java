package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a confirm and a cancel button (showInfo shows it; with one button text only the
 * confirm button shows). Until a caller sets their listeners, both buttons only close the dialog.
 */
public class Custom2btnDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;
    private final TextView cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, 20, 0, 30);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = button(context, Color.parseColor("#666666"));
        confirmButton = button(context, Color.parseColor("#0072FF"));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setPadding(0, 20, 0, 20);
        button.setOnClickListener(v -> dismiss());
        return button;
    }

    public void showInfo(String content, String confirm) {
        showInfo(null, content, confirm, null);
    }

    public void showInfo(String content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    public void showInfo(String title, String content, String confirm, String cancel) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getOkButton() {
        return confirmButton;
    }

    public TextView getPositiveButton() {
        return confirmButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getNegativeButton() {
        return cancelButton;
    }
}
