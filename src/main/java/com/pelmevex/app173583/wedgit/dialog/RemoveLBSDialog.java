/*
 * Dialog with a single confirm button; it inflates its layout, binds the button with ButterKnife
 * in the constructor and hands it out through getBtnSure. It attaches no click handling itself, so
 * callers set the button's listener.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;

public class RemoveLBSDialog extends Dialog {


    @BindView(R.id.btn_sure)
    Button btnSure;
    public Context context;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();

    }

    public Button getBtnSure() {
        return btnSure;
    }



    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(contentView);
        // Binds against the inflated view, so btnSure is set before the constructor returns.
        ButterKnife.bind(this, contentView);
    }
}
