/*
 * Presents a centered, screen-wide pay-success layout that a tap outside does not close; it keeps
 * the inflated root and context but sets no listeners of its own, so callers close it through
 * dismiss or the back key.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaySuccessDialog extends Dialog {

    public Context context;
    public RelativeLayout root;

    public LinearLayout content;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is the full screen width in pixels; height wraps the inflated content.
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

}
