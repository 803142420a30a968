package com.pelmevex.app173583.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmevex.app173583.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import bitmaputil.BitmapUtil;
import callback.MapAddressCallback;
import config.AppConfig;
import imaging.BitmapUtils;

/**
 * One page of the multi-picture editor: the picture of a file in an IMGView. applyEdit marks the
 * file as edited when the picture was changed; saveEditedPicture writes it and points the file at
 * the new picture.
 */
public class EditCollectView extends FrameLayout {
    public final IMGView imgView;
    private FileEntity fileEntity;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgView = new IMGView(context);
        addView(imgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the file's picture; modeListener hears the edit mode (paging is allowed in NONE only). */
    public void bind(Context context, FileEntity fileEntity, MapAddressCallback<IMGMode> modeListener) {
        this.fileEntity = fileEntity;
        imgView.setImageBitmap(BitmapUtils.decodeSampled(fileEntity.getPath(), 1024, 1024));
        modeListener.getData(imgView.getMode());
    }

    public void applyEdit() {
        if (fileEntity != null && imgView.isEdited()) {
            fileEntity.setHasEdited(true);
        }
    }

    public void saveEditedPicture(MapAddressCallback<Boolean> callback) {
        Bitmap edited = imgView.exportBitmap();
        File file = BitmapUtil.saveBitmap(edited, new File(AppConfig.IMAGE_SAVE_PATH
                + System.currentTimeMillis() + "_" + System.identityHashCode(this) + ".jpg"), 100, true);
        if (file != null) {
            fileEntity.setPath(file.getAbsolutePath());
        }
        callback.getData(file != null);
    }
}
