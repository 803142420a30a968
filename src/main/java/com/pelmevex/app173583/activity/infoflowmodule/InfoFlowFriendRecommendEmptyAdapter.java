/*
 * Supplies one placeholder row to the delegate layout: a single item of view type 1220, laid out
 * by a LinearLayoutHelper and drawn as a bare View one pixel high across the full width. It
 * carries no data, so binding does nothing and getModuleData returns null.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;

/**
 * The empty row put once before the friend-recommend modules (module 122) of a list.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, BaseView> {
    public Context context;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed type 1220 keeps this row's holders apart from other view types in the
        // RecyclerView.
        return 1220;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return new BaseView(view);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
    }

    @Override
    public Object getModuleData() {
        return null;
    }
}
