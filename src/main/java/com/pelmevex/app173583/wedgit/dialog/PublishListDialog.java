package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The publish menu: the date over the list of things one can publish. Its views are bound by
 * PublishListDialog_ViewBinding.
 */
public class PublishListDialog extends Dialog {
    public FrameLayout rlClose;
    public RelativeLayout rlTop;
    public TextView tvDay;
    public TextView tvWeek;
    public TextView tvDate;
    public ImageView iv_close;
    public RelativeLayout relBg;
    public RecyclerView mRcList;

    public PublishListDialog(Context context) {
        super(context);
    }
}
