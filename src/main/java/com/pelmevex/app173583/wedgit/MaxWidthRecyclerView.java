/*
 * Caps the list's width at three quarters of the screen width, while a narrower parent limit still
 * holds.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list in a chat bubble: at most three quarters of the screen wide.
 */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: a 1080 px wide screen gives 810 px.
        int maxWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // AT_MOST lets narrower content wrap smaller; the parent's own mode is replaced, even if
        // it was EXACTLY.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(widthSpec), maxWidth), View.MeasureSpec.AT_MOST), heightSpec);
    }
}
