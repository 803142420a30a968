/*
 * Fills the shared dialog_tip layout, hides its cancel button and keeps handles to the title,
 * content and confirm views. The setters return this, so a caller can chain
 * create(context).title(..).content(..). setOnConfirmClickListener returns nothing and so ends a
 * chain. The confirm view gets no listener here, so tapping it does not close the dialog unless
 * the caller's listener calls dismiss.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.R;

/**
 * A notice about the account (for example an expired login) with one confirm button.
 */
public class AccountTipDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;

    public AccountTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        // With cancel gone, confirm is the only button on the layout.
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    public static AccountTipDialog create(Context context) {
        return new AccountTipDialog(context);
    }

    public AccountTipDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public AccountTipDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public AccountTipDialog contentColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public AccountTipDialog confirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public AccountTipDialog confirmColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
