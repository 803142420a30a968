/*
 * Scans the public folders once, recursively, inside init on the main thread. It keeps files by
 * extension, sorts them newest first and builds a finish line above a four-column grid in code.
 * selected keeps files in the order they were tapped: each grid badge shows a file's place in that
 * list, and the finish line shows its size over the limit. On finish, each selected file becomes a
 * FileEntity appended to the shared fileList of PhotoSelectManager; the screen then finishes and
 * the manager's complete is called.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import imageloader.ImageLoader;
import manager.PhotoSelectManager;

/**
 * The picker of a picking that PhotoSelectManager.pick opened: the device's pictures (in DCIM and
 * Pictures; videos there and in Movies too when the extra video asks for them), newest first, in a
 * grid. A tap selects a file or drops it again, up to the extra limit; "完成" hands the selected
 * files, in the order selected, on through PhotoSelectManager.
 */
public class NewPhotoActivity extends BaseActivity {
    private static final int COLUMNS = 4;

    private final List<File> media = new ArrayList<>();
    private final List<File> selected = new ArrayList<>();
    public RecyclerView grid;
    public TextView finishView;
    private int limit;

    @Override
    public void init(Bundle savedInstanceState) {
        // Without a "limit" extra, up to 9 files can be picked.
        limit = getIntent().getIntExtra("limit", 9);
        boolean withVideo = getIntent().getBooleanExtra("video", false);
        String[] folders = withVideo ? new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}
                : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES};
        for (String folder : folders) {
            collect(Environment.getExternalStoragePublicDirectory(folder), withVideo);
        }
        // b is compared before a, so the most recently modified file comes first.
        media.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        finishView = new TextView(this);
        finishView.setGravity(Gravity.END);
        finishView.setPadding(32, 32, 32, 32);
        // With nothing selected, nothing is added, but complete is still called.
        finishView.setOnClickListener(v -> {
            for (File file : selected) {
                PhotoSelectManager.getInstance().fileList.add(entity(file));
            }
            finish();
            PhotoSelectManager.getInstance().complete();
        });
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.setAdapter(new GridAdapter());
        root.addView(finishView);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void collect(File folder, boolean withVideo) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that is missing or cannot be read, and that folder is
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Folders whose names start with a dot are not entered; files with such names are
            // still checked.
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                collect(file, withVideo);
            } else if (type(file) == 0 || withVideo && type(file) == 2) {
                media.add(file);
            }
        }
    }

    /** 0 for a picture, 2 for a video, by the file's extension; -1 for anything else. */
    private static int type(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // With no dot, lastIndexOf gives -1 and the whole name is taken as the extension;
        // "IMG_1.JPG" gives "jpg", so 0.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return 0;
            case "mp4": case "3gp": case "mkv": case "webm": case "mov":
                return 2;
            default:
                return -1;
        }
    }

    private static FileEntity entity(File file) {
        FileEntity entity = new FileEntity();
        entity.setPath(file.getPath());
        entity.setType(type(file));
        if (entity.getType() == 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the size is read, not the pixels. If decoding fails, BitmapFactory sets
            // outWidth and outHeight to -1. Videos keep the entity's default size.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            entity.setWidth(bounds.outWidth);
            entity.setHeight(bounds.outHeight);
        }
        return entity;
    }

    private void showCount() {
        finishView.setText("完成(" + selected.size() + "/" + limit + ")");
    }

    private void toggle(File file) {
        // remove returns true when the file was already selected, so a second tap deselects it;
        // File equality compares paths.
        if (!selected.remove(file)) {
            // At the limit a toast tells the user, and the selection and grid are left as they
            // were.
            if (selected.size() >= limit) {
                showToast("最多只能选择" + limit + "个");
                return;
            }
            selected.add(file);
        }
        // The whole grid is refreshed because removing a file renumbers every badge after it:
        // deselecting the first of three turns 2 and 3 into 1 and 2.
        grid.getAdapter().notifyDataSetChanged();
        showCount();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells a quarter of the screen width wide, e.g. 270 px on a 1080 px screen.
            int side = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(side, side));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setPadding(12, 4, 12, 4);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final File file = media.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Child 0 is the image and child 1 the badge, in the order onCreateViewHolder adds
            // them.
            ImageLoader.loadPath((ImageView) cell.getChildAt(0), file.getPath());
            TextView mark = (TextView) cell.getChildAt(1);
            int order = selected.indexOf(file);
            // The order number on a blue badge marks a selected file; an unselected video says so.
            mark.setText(order >= 0 ? String.valueOf(order + 1) : type(file) == 2 ? "视频" : "");
            // Blue behind a selected file's number, half-transparent black otherwise, even when
            // the text is empty.
            mark.setBackgroundColor(order >= 0 ? Color.rgb(0x25, 0x63, 0xEB) : Color.argb(0x80, 0, 0, 0));
            // The listener is set on every bind because cells are reused for other files.
            cell.setOnClickListener(v -> toggle(file));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
