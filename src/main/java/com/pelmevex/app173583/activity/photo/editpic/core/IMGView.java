/*
 * Keeps three pieces of state: the picture as it was set, the current base picture (only rotate
 * replaces it), and two ordered stroke lists. In DOODLE or MOSAIC mode, touches are mapped through
 * the inverse of the screen-fit matrix into picture pixels. Strokes are therefore stored in
 * picture space and drawn the same way on screen and in exportBitmap. Each change to a list goes
 * through strokesChanged, which tells the listener whether each list has something to undo and
 * then redraws.
 */
package com.pelmevex.app173583.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being edited. In doodle mode a finger draws in the pen colour, in mosaic mode it
 * hides the picture under coarse blocks or a blur; each stroke can be undone. rotate turns the
 * picture a quarter, reset brings back the original and exportBitmap gives the edited picture.
 */
public class IMGView extends View {
    /**
     * Kept as it was set, so reset can return to it and isEdited can compare it by reference with
     * the current picture.
     */
    private Bitmap original;
    private Bitmap bitmap;
    private final List<DoodleMask> doodles = new ArrayList<>();
    private final List<DoodleMask> mosaics = new ArrayList<>();
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.WHITE;
    private MskStyleMode maskStyle = MskStyleMode.COMMONMSK;
    private DoodleMask.DoodleMaskListener listener;
    /**
     * The stroke being drawn, between touch down and touch up or cancel.
     */
    private DoodleMask current;
    private final Matrix matrix = new Matrix();
    /**
     * Filled by onDraw. Until the first draw it is the identity, so screen points map one to one.
     */
    private final Matrix inverse = new Matrix();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.original = bitmap;
        this.bitmap = bitmap;
        clearStrokes();
    }

    public void setDoodleMaskListener(DoodleMask.DoodleMaskListener listener) {
        this.listener = listener;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    /**
     * Only strokes begun after this call use the new style, since each mask keeps the style it
     * started with.
     */
    public void setMaskStyle(IMGMode mode, MskStyleMode maskStyle) {
        this.maskStyle = maskStyle;
    }

    public void undoDoodle() {
        undo(doodles);
    }

    public void undoMosaic() {
        undo(mosaics);
    }

    private void undo(List<DoodleMask> strokes) {
        // An empty list is left alone, and the listener is not called.
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            strokesChanged();
        }
    }

    /** The clip keeps the whole picture; leaving clip mode keeps it as it is. */
    public void cancelClip() {
        mode = IMGMode.NONE;
    }

    public void finishClip() {
        mode = IMGMode.NONE;
    }

    /**
     * Also undoes every rotation, since the base picture returns to the one originally set.
     */
    public void reset() {
        bitmap = original;
        clearStrokes();
    }

    /** Turns the edited picture a quarter clockwise; the strokes become part of it. */
    public void rotate() {
        // The strokes are baked in first because their coordinates belong to the picture before it
        // turns.
        Bitmap edited = exportBitmap();
        if (edited == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(90);
        // Width and height swap, e.g. 800 x 600 becomes 600 x 800; the strokes are then cleared,
        // so undo cannot reach past a rotation.
        bitmap = Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), rotation, true);
        clearStrokes();
    }

    /** Whether the picture was drawn on or turned since it was set. */
    public boolean isEdited() {
        // Compared by reference. After any rotate the picture stays edited until reset or a new
        // picture is set.
        return bitmap != original || !doodles.isEmpty() || !mosaics.isEmpty();
    }

    /** The picture with every stroke drawn on it, or null without a picture. */
    public Bitmap exportBitmap() {
        if (bitmap == null) {
            return null;
        }
        // The copy is mutable, so the strokes are drawn onto it and never onto the base picture.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(out));
        return out;
    }

    private void clearStrokes() {
        doodles.clear();
        mosaics.clear();
        strokesChanged();
    }

    private void strokesChanged() {
        if (listener != null) {
            listener.onCancelEnabledChanged(!doodles.isEmpty());
            listener.onMskBackEnabledChanged(!mosaics.isEmpty());
        }
        invalidate();
    }

    private void drawStrokes(Canvas canvas) {
        // The pen is 1/80 of the longer side: a 1600 x 1200 picture gets 20 px doodles and 80 px
        // mosaic strokes. Mosaics are drawn first, so doodles lie on top.
        float width = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 80f;
        for (DoodleMask mask : mosaics) {
            canvas.drawPath(mask.path, mosaicPaint(mask.style, width * 4));
        }
        Paint pen = strokePaint(width);
        for (DoodleMask mask : doodles) {
            pen.setColor(mask.color);
            canvas.drawPath(mask.path, pen);
        }
    }

    private Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    /** Paints with the picture itself made coarse (blocks) or soft (blur). */
    private Paint mosaicPaint(MskStyleMode style, float width) {
        // At least 1 px, so pictures under 24 px still scale. For example, 1600 x 1200 shrinks to
        // 66 x 50; enlarged without filtering this gives blocks about 24 px wide, with filtering a
        // blur.
        int w = Math.max(1, bitmap.getWidth() / 24);
        int h = Math.max(1, bitmap.getHeight() / 24);
        boolean blur = style == MskStyleMode.BLUR;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, blur);
        Bitmap large = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), blur);
        Paint paint = strokePaint(width);
        // The shader is in picture coordinates, so each mosaic stroke shows the coarse copy of
        // exactly the pixels under it.
        paint.setShader(new BitmapShader(large, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the picture. It is recomputed on every draw,
        // so a change of view size is followed.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawStrokes(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, or in NONE or CLIP mode, the touch goes to the default handling and no
        // stroke is made.
        if (bitmap == null || (mode != IMGMode.DOODLE && mode != IMGMode.MOSAIC)) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pen colour and mosaic style are captured at touch down; later changes do not
                // affect this stroke.
                current = new DoodleMask(mode, penColor, maskStyle);
                current.path.moveTo(point[0], point[1]);
                (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears of the new stroke only when it ends. strokesChanged already
                // redraws, hence the early return.
                current = null;
                strokesChanged();
                return true;
            default:
                break;
        }
        // Redraws after touch down and each move so the stroke follows the finger.
        invalidate();
        return true;
    }
}
