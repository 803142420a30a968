package com.pelmevex.app173583.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Moves the body of a red packet page up (open: the story shows) and back down (close). The
 * listener hears the start of a move, its progress (1 closed, 0 open) and where it ended.
 */
public class MoveGroupView extends FrameLayout {
    private View content;
    private int closedOffset;
    private boolean opened;
    private OnViewStateListener listener;
    private ValueAnimator animator;

    public interface OnViewStateListener {
        void onMoveStart();

        void onMoveProgress(float progress);

        void close();

        void open();
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewStateListener(OnViewStateListener listener) {
        this.listener = listener;
    }

    /** The body to move; mode 2 (a story to show) starts open. offset is the closed position. */
    public void bindContent(View content, int mode, int offset) {
        this.content = content;
        this.closedOffset = offset;
        this.opened = mode == 2;
        content.setTranslationY(opened ? openOffset() : offset);
    }

    private float openOffset() {
        return closedOffset - content.getResources().getDisplayMetrics().heightPixels * 0.3f;
    }

    public boolean isOpen() {
        return opened;
    }

    public void open() {
        move(true);
    }

    public void close() {
        move(false);
    }

    private void move(final boolean open) {
        if (content == null || opened == open) {
            return;
        }
        opened = open;
        if (listener != null) {
            listener.onMoveStart();
        }
        if (animator != null) {
            animator.cancel();
        }
        final float from = content.getTranslationY();
        final float to = open ? openOffset() : closedOffset;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            content.setTranslationY(from + (to - from) * fraction);
            if (listener != null) {
                listener.onMoveProgress(open ? 1 - fraction : fraction);
            }
            if (fraction == 1f && listener != null) {
                if (open) {
                    listener.open();
                } else {
                    listener.close();
                }
            }
        });
        animator.start();
    }
}
