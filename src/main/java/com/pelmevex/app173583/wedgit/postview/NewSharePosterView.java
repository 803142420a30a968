/*
 * Builds a poster dialog for a shared post from the data stored by setData. show() lays out, in
 * code, a white vertical column with the first image, the share title in black and the share link
 * in grey, then opens it as a Dialog over the given activity. setData must come before show, since
 * show reads the fields and allows each of them to be null.
 */
package com.pelmevex.app173583.wedgit.postview;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import imageloader.ImageLoader;

import java.util.List;

/**
 * The share poster of a post: its first picture, its title and its link, shown in a dialog.
 */
public class NewSharePosterView {
    public List<String> images;
    public ShareEntity shareEntity;
    public String posterConfig;

    /**
     * Stores the references as given; nothing is drawn until show is called.
     */
    public void setData(List<String> images, ShareEntity shareEntity, String posterConfig) {
        this.images = images;
        this.shareEntity = shareEntity;
        this.posterConfig = posterConfig;
    }

    public void show(BaseActivity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        // A null or empty image list hands null to ImageLoader instead of reading index 0.
        ImageLoader.load(imageView, images == null || images.isEmpty() ? null : images.get(0));
        root.addView(imageView);
        TextView titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(shareEntity == null ? "" : shareEntity.getTitle());
        root.addView(titleView);
        TextView linkView = new TextView(activity);
        linkView.setTextColor(Color.GRAY);
        linkView.setText(shareEntity == null ? "" : shareEntity.getLink());
        root.addView(linkView);
        dialog.setContentView(root);
        dialog.show();
    }
}
