/*
 * Centered two-button confirmation dialog with a title and a message. Both constructors inflate
 * the layout, bind the four views, size the window and attach the button handlers. Callers then
 * fill the text with setTitleAndContent and set the labels plus the listener with setButtonTexts.
 * Each button reports to the listener, if there is one, and then dismisses, so a listener never
 * needs to close the dialog itself.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    public Context context;
    /**
     * Stays null until setButtonTexts; both buttons still dismiss while it is null.
     */
    public UmengDialogListener listener;

    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();

    }

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    /**
     * Replaces any earlier listener; the first text goes on the confirm button and the second on
     * the cancel button.
     */
    public void setButtonTexts(final String postiveText, final String navText,UmengDialogListener listener) {
        btnSure.setText(postiveText);
        btnCancel.setText(navText);
        this.listener=listener;
    }

    public interface UmengDialogListener{
        void onCancelClick(View view);
        void onSureClick(View view);
    }
    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the screen width less 36dp, leaving side margins: 1080 pixels at density 3
        // gives 1080 - 108 = 972.
        window.setLayout(DensityUtil.getScreenWidth(context)-DensityUtil.dp2px(context,36), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindClickListeners();
    }

    /**
     * The listener is read at click time, not here, so setting it after this runs still works.
     */
    public final void bindClickListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCancelClick(v);
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onSureClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
