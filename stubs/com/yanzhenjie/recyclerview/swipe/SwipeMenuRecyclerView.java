// Stand-in for yanzhenjie's SwipeMenuRecyclerView (com.yanzhenjie:recyclerview-swipe), whose served build
// extends android.support's RecyclerView: an androidx RecyclerView, without the swipe menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
