/*
 * Builds a screenshot-share dialog entirely in code: the image at path fills the space above a
 * centred share label. Tapping the label closes this dialog and opens a ShareDialog of type 1 for
 * the given ShareEntity. shareEntity must be non-null, because the tap reads its tid, link and
 * from to build the LocalShareEntity.
 */
package com.pelmevex.app173583.wedgit.cropscreenshare;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import imageloader.ImageLoader;

/**
 * Offers to share a screenshot just taken: shows it with a share button that opens the share
 * panel of the page.
 */
public class CropScreenShareDialog {

    public void showShare(BaseActivity activity, String path, final ShareEntity shareEntity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        ImageLoader.loadPath(imageView, path);
        // A height of 0 with weight 1 gives the image all the height left after the share label,
        // so a tall screenshot cannot push the label off the dialog.
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView shareView = new TextView(activity);
        shareView.setText(R.string.crop_screen_share);
        shareView.setPadding(0, 30, 0, 30);
        shareView.setGravity(Gravity.CENTER);
        root.addView(shareView);
        shareView.setOnClickListener(v -> {
            dialog.dismiss();
            // The builder is left at its defaults, so every show flag is false and managerItems
            // stays empty; the panel therefore shows only the title and the copy-link row.
            new ShareDialog.ShareDialogBuilder(activity, 1).build().showShare(shareEntity,
                    new LocalShareEntity(shareEntity.getTid(), shareEntity.getLink(), shareEntity.getFrom(), 0, 0, 0, null), null);
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
