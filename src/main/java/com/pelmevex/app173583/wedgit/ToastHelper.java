/*
 * Shows short, centred toasts built from a custom layout, through one lazily created shared
 * instance. Each showToast call makes a new Toast and stores it in the toast field, so cancel can
 * reach only the most recent one.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app173583.R;

public class ToastHelper {
    public Toast toast;
    public static ToastHelper instance;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * Toast自定义布局,并显示
     */
    public void showToast(Context context, String content) {
        // 加载Toast 布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        // 初始化布局控件
        TextView mTextView = (TextView) view.findViewById(R.id.mytoastTv);
        // 为控件设置属性
        mTextView.setText(content);
        // Toast的初始化
        toast = new Toast(context.getApplicationContext());

        // The toast is built on the application context, while its view is inflated from the
        // caller's context.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);

        toast.show();

    }

    /**
     * Does nothing before the first showToast; earlier toasts, already replaced in the field, are
     * not cancelled.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
