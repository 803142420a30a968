/*
 * Full-screen, dimmed dialog built on BaseDialog that shows a description and two buttons: the
 * left one only closes it, the right one opens a web page chosen by the caller and then closes.
 * BaseDialog drives setup through the overridden layout, view, listener, data and window hooks,
 * and RankLowDialog_ViewBinding fills the @BindView fields. setDescription and setRightTarget
 * return this so they can be chained after creation.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.NavigationUtil;
import com.wangjing.utilslibrary.DensityUtil;

import base.BaseDialog;

public class RankLowDialog extends BaseDialog {
    /**
     * Set in initData and used by the right button's handler to open the page.
     */
    public Context context;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);

    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        context = getContext();
    }

    @Override
    public void setWindowAttributes(Dialog dialog) {
        // Sizes the window to the full screen in pixels, makes its background transparent, dims
        // what lies behind it to 65% and centers it.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams wlNavigationBar = getWindow().getAttributes();
        wlNavigationBar.dimAmount = 0.65f;
        wlNavigationBar.gravity = Gravity.CENTER;
        getWindow().setAttributes(wlNavigationBar);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * A null des shows as the text "null", because of the string concatenation.
     */
    public RankLowDialog setDescription(String des) {
        tv_des.setText(""+des);
        return this;
    }
    /**
     * Until this is called the right button has no click handler; calling it again replaces the
     * previous target.
     */
    public RankLowDialog setRightTarget(final String target) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.openWebPage(context, target, null);
                dismiss();
            }
        });
        return this;
    }
    public static class RankLowDialogCreator {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
}
