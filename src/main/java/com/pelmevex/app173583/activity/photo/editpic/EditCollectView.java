/*
 * Builds a black, vertical page in code: the IMGView takes all the height the tool row leaves, and
 * below it sit four text tools of equal width. The doodle and mosaic tabs switch the IMGView's
 * mode, show it through their selected state, and report it to the listener given in bind. Undo
 * works on the stroke list of the current mode. bind must come before applyEdit and
 * saveEditedPicture, because both use the bound FileEntity, and saveEditedPicture dereferences it.
 */
package com.pelmevex.app173583.activity.photo.editpic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import bitmaputil.BitmapUtil;
import callback.MapAddressCallback;
import config.AppConfig;
import imaging.BitmapUtils;

/**
 * One page of the multi-picture editor: the picture of a file in an IMGView with a row of tools
 * (doodle, mosaic, rotate, undo). The mode listener hears each mode change. applyEdit marks the
 * file as edited when the picture was changed; saveEditedPicture writes it and points the file at
 * the new picture.
 */
public class EditCollectView extends LinearLayout {
    public final IMGView imgView;
    public final TextView doodleTab;
    public final TextView mosaicTab;
    private FileEntity fileEntity;
    private MapAddressCallback<IMGMode> modeListener;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        imgView = new IMGView(context);
        imgView.setPenColor(Color.RED);
        // A height of 0 with weight 1 lets the picture fill whatever height the tool row does not
        // use.
        addView(imgView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tools = new LinearLayout(context);
        addView(tools, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        doodleTab = tool(tools, "涂鸦");
        mosaicTab = tool(tools, "马赛克");
        doodleTab.setOnClickListener(v -> toggle(IMGMode.DOODLE));
        mosaicTab.setOnClickListener(v -> toggle(IMGMode.MOSAIC));
        tool(tools, "旋转").setOnClickListener(v -> imgView.rotate());
        // In MOSAIC mode the last mosaic stroke is removed; in every other mode, NONE included,
        // the last doodle is removed.
        tool(tools, "撤销").setOnClickListener(v -> {
            if (imgView.getMode() == IMGMode.MOSAIC) {
                imgView.undoMosaic();
            } else {
                imgView.undoDoodle();
            }
        });
    }

    private TextView tool(LinearLayout tools, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        // The first matching state set wins. The empty set matches every state, so it must come
        // last: green when selected, white otherwise.
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#4CD964"), Color.WHITE}));
        // A width of 0 with weight 1 shares the row equally among the four tools.
        tools.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Choosing the active mode again switches it off. */
    private void toggle(IMGMode mode) {
        // For example, in DOODLE a tap on the doodle tab gives NONE and deselects both tabs, while
        // a tap on the mosaic tab gives MOSAIC.
        IMGMode next = imgView.getMode() == mode ? IMGMode.NONE : mode;
        imgView.setMode(next);
        doodleTab.setSelected(next == IMGMode.DOODLE);
        mosaicTab.setSelected(next == IMGMode.MOSAIC);
        if (modeListener != null) {
            modeListener.getData(next);
        }
    }

    /** Shows the file's picture; modeListener hears the edit mode (paging is allowed in NONE only). */
    public void bind(Context context, FileEntity fileEntity, MapAddressCallback<IMGMode> modeListener) {
        this.fileEntity = fileEntity;
        this.modeListener = modeListener;
        // setImageBitmap clears all strokes, so binding again drops any edits not yet saved.
        imgView.setImageBitmap(BitmapUtils.decodeSampled(fileEntity.getPath(), 1024, 1024));
        // Reports the current mode at once. The mode survives a new bind, and unlike toggle this
        // call needs a non-null listener.
        modeListener.getData(imgView.getMode());
    }

    public void applyEdit() {
        // This only ever sets the flag to true; a picture left unchanged does not clear an earlier
        // mark.
        if (fileEntity != null && imgView.isEdited()) {
            fileEntity.setHasEdited(true);
        }
    }

    public void saveEditedPicture(MapAddressCallback<Boolean> callback) {
        Bitmap edited = imgView.exportBitmap();
        // With no picture, exportBitmap gives null and the size recorded becomes 0 x 0.
        int width = edited == null ? 0 : edited.getWidth();
        int height = edited == null ? 0 : edited.getHeight();
        File file = BitmapUtil.saveBitmap(edited, new File(AppConfig.IMAGE_SAVE_PATH
                + System.currentTimeMillis() + "_" + System.identityHashCode(this) + ".jpg"), 100, true);
        // The entity's path and size change only when a file came back; the callback gets true in
        // that case alone.
        if (file != null) {
            fileEntity.setPath(file.getAbsolutePath());
            fileEntity.setWidth(width);
            fileEntity.setHeight(height);
        }
        callback.getData(file != null);
    }
}
