/*
 * Uses dialog_tip with the title hidden and a fixed save-image message, and lets cancel simply
 * dismiss. show(url) attaches the save action for that url and then shows the dialog. Saving
 * dismisses first and hands the url to ImageSaveUtil.saveImage, which reports back either the
 * saved path or an error text, shown in a short toast.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.util.ImageSaveUtil;

/**
 * Offers to save a picture to the album; saving tells the result in a toast.
 */
public class DownloadDialog extends Dialog {
    public TextView saveView;

    public DownloadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.dialog_save_image);
        saveView = findViewById(R.id.tv_confirm);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void show(final String url) {
        // The listener is set again on each show, so the button always saves the url of the latest
        // call.
        saveView.setOnClickListener(v -> {
            dismiss();
            ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    // The toast reads "saved to" followed by the path that saveImage reported.
                    Toast.makeText(getContext(), "已保存到" + path, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
        });
        show();
    }
}
