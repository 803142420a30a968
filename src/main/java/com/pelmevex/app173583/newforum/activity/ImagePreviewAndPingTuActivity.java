/*
 * Shows the pictures of one post block for review and returns what is left. navToActivity copies
 * the list into the static images field, stores the callback there too, and passes the start
 * position and attach type as extras. init reads both statics, so it must run after navToActivity.
 * A long press removes a picture from the list and from the screen. "完成" passes the whole list,
 * including pictures before the start position, with the attach type unchanged.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews the pictures of a post block, from the tapped one on; a picture can be removed, and
 * "完成" hands the pictures left and the block's attach type back.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {
    /**
     * A copy of the caller's list, so removals made here reach the caller only through the
     * callback.
     */
    public static List<CommonAttachEntity> images = new ArrayList<>();
    public static PingTuDataCallBack callBack;

    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> list, String attach_type);
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType, PingTuDataCallBack callBack) {
        ImagePreviewAndPingTuActivity.images = new ArrayList<>(list);
        ImagePreviewAndPingTuActivity.callBack = callBack;
        context.startActivity(new Intent(context, ImagePreviewAndPingTuActivity.class)
                .putExtra("position", position).putExtra("attach_type", attachType));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setPadding(32, 32, 32, 32);
        doneView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.getData(images, getIntent().getStringExtra("attach_type"));
            }
            finish();
        });
        root.addView(doneView);
        int position = getIntent().getIntExtra("position", 0);
        // The start index is clamped to 0..size. With 3 images, position 5 gives subList(3, 3), an
        // empty page, and -2 shows all of them.
        for (final CommonAttachEntity image : images.subList(Math.max(0, Math.min(position, images.size())), images.size())) {
            final ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            ImageLoader.load(imageView, image.getUrl());
            imageView.setOnLongClickListener(v -> {
                images.remove(image);
                root.removeView(imageView);
                return true;
            });
            root.addView(imageView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }
}
