/*
 * Runs a forum board's head modules through InfoFlowDelegateAdapter unchanged, adding only a
 * list-based setData.
 */
package com.pelmevex.app173583.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The head modules of a forum board.
 */
public class ForumPlateHeadDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * Appends through addData without calling cleanData, unlike the parent's DataEntity overload,
     * which clears first.
     */
    public void setData(List<ModuleItemEntity> head) {
        addData(head);
    }
}
