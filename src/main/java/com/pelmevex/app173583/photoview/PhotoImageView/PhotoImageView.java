/*
 * Displays one photo and sorts touches into three kinds. Every touch goes to a GestureDetector. A
 * confirmed single tap is checked against the photo's drawn bounds to choose between the tap
 * listener and the outside listener, and a long press goes to the long-click listener.
 * setImagePath sends an existing local file through loadFile, which also notifies the file-ready
 * listener, and any other path to the image loader. Every listener is optional and checked for
 * null before use.
 */
package com.pelmevex.app173583.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import gesture.VoicePlayClickListener;
import imageloader.ImageLoader;
import imageviewer.FileReadyListener;
import imageviewer.TapListener;

/**
 * Shows one photo of a photo viewer. A tap on the photo goes to the tap listener, a tap beside it
 * to the outside listener, a long press to the long-click listener; a photo on the device is
 * reported to the file-ready listener.
 */
public class PhotoImageView extends AppCompatImageView {
    private final GestureDetector detector;
    private TapListener tapListener;
    private VoicePlayClickListener outsideListener;
    private PhotoImageLongClickListener longClickListener;
    private FileReadyListener fileReadyListener;

    public interface PhotoImageLongClickListener {
        void onLongClick();
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown must return true for the detector to receive the rest of the gesture;
                // without it, taps and long presses never arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once a double tap is ruled out, so a tap is
                // reported slightly after the finger lifts.
                if (isOnPhoto(e.getX(), e.getY())) {
                    if (tapListener != null) {
                        tapListener.onTap();
                    }
                } else if (outsideListener != null) {
                    outsideListener.onOutsideTap(PhotoImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick();
                }
            }
        });
    }

    private boolean isOnPhoto(float x, float y) {
        Drawable drawable = getDrawable();
        // With no drawable, every tap counts as outside the photo.
        if (drawable == null) {
            return false;
        }
        // The drawable's own size is mapped through the image matrix to where FIT_CENTER draws it,
        // then shifted by the padding. A 100×50 image in a 200×200 content area becomes 0..200 by
        // 50..150, so a tap at y 20 falls outside.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes to the detector, which skips the base view's own handling, so
        // click listeners set on this view are not triggered.
        return detector.onTouchEvent(event);
    }

    /** Shows a file on the device or an address on the web. */
    public void setImagePath(String path) {
        // A null path, or one with no existing file, goes to the loader as given.
        if (path != null && new File(path).exists()) {
            loadFile(path, false);
        } else {
            ImageLoader.load(this, path);
        }
    }

    public void loadFile(String path, boolean animate) {
        ImageLoader.loadPath(this, path);
        // The listener gets both the File and the original path string, after the load has been
        // requested.
        if (fileReadyListener != null) {
            fileReadyListener.onFileReady(new File(path), path);
        }
    }

    public void setOnTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setOutsidePhotoTapListener(VoicePlayClickListener outsideListener) {
        this.outsideListener = outsideListener;
    }

    public void setOnImageLongClickListener(PhotoImageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnFileReadyListener(FileReadyListener fileReadyListener) {
        this.fileReadyListener = fileReadyListener;
    }
}
