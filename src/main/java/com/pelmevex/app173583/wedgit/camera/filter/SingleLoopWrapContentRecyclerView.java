/*
 * A RecyclerView subclass with nothing added: both constructors only forward context and layout
 * attributes, so callers still supply the layout manager and adapter themselves.
 */
package com.pelmevex.app173583.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of camera filters.
 */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
