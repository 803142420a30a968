// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android:vlayout). The served build is compiled
// against android.support's RecyclerView, so it cannot lay out an androidx list; this one lays the
// concatenated items of a DelegateAdapter out as one vertical list.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
