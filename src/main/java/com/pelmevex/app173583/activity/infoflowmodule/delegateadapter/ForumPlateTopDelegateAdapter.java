package com.pelmevex.app173583.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The pinned modules at the top of a forum board's post list, made for the library through
 * MyApplication's delegate registry.
 */
public class ForumPlateTopDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }
}
