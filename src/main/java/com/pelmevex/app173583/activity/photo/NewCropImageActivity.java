/*
 * Takes the first entry of PhotoSelectManager's file list, decodes it within 1024 by 1024 and
 * keeps its centred square. Confirm writes the square as a JPEG under AppConfig.IMAGE_SAVE_PATH,
 * points the entry at it with the square's size, then calls complete; cancel only closes.
 */
package com.pelmevex.app173583.activity.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import bitmaputil.BitmapUtil;
import config.AppConfig;
import imaging.BitmapUtils;
import manager.PhotoSelectManager;

/**
 * Crops the one picture being picked to the square in its middle: confirm saves the square, points
 * the file at it and completes the picking; cancel goes back to editing.
 */
public class NewCropImageActivity extends BaseActivity {
    private FileEntity file;
    private Bitmap square;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_crop_image);
        file = PhotoSelectManager.getInstance().fileList.get(0);
        // The square is cut from this sampled bitmap, so its side, stored later as width and
        // height, is in decoded pixels.
        Bitmap bitmap = BitmapUtils.decodeSampled(file.getPath(), 1024, 1024);
        if (bitmap != null) {
            // An 800 by 600 picture gives a side of 600, an x offset of 100 and a y offset of 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(square);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_crop_finish).setOnClickListener(v -> {
            // The side is 0 when decoding gave no bitmap and square stayed null.
            int side = square == null ? 0 : square.getWidth();
            // The file is saved at quality 100, and its name comes from the current time in
            // milliseconds.
            File saved = BitmapUtil.saveBitmap(square, new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + "_crop.jpg"), 100, false);
            if (saved == null) {
                showToast("保存编辑图片失败");
                return;
            }
            file.setPath(saved.getAbsolutePath());
            file.setWidth(side);
            file.setHeight(side);
            // complete runs only after the entry's path and size point at the saved square.
            PhotoSelectManager.getInstance().complete();
            finish();
        });
    }
}
