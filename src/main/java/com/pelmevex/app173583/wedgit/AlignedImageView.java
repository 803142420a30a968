/*
 * Scales an image to the view's width and places it at the top or the bottom edge, but only when
 * the scale type is MATRIX. The image matrix is computed again whenever the alignment or the
 * view's size changes.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, with the MATRIX scale type, scales its picture to its width and aligns it
 * to its top or bottom edge.
 */
public class AlignedImageView extends AppCompatImageView {
    public enum AlignType {
        TOP, BOTTOM
    }

    public AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    public void updateMatrix() {
        Drawable drawable = getDrawable();
        // Without MATRIX the image matrix is ignored, and a zero intrinsic width would make the
        // scale divide by zero.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // Example: a view 1080 px wide and a 540x300 image give scale 2, so the image is drawn
        // 1080x600.
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // Continuing the example in an 800 px tall view, the shift is 800 - 600 = 200 px. An
            // image taller than the view gets a negative shift, so its top is cut off; TOP leaves
            // it at y 0.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
