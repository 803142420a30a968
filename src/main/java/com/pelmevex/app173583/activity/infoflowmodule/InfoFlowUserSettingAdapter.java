/*
 * Shows a user-settings entrance as one row: a module title bar configured from the entity and,
 * below it, a nested vertical list of the entity's items. Tapping the title bar jumps to the
 * entity's desc_direct target, with rapid repeat taps ignored. The nested list shares a
 * RecycledViewPool passed in by the caller.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.common.module.view.top.config.ModuleTopConfig;
import lib.base.common.util.ScreenUtils;

/**
 * 用户设置入口的 adapter
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.UserSettingViewHolder> {


    public LayoutHelper placeholder;
    public int itemCount;
    public InfoFlowUserSettingEntity entity;
    public Context context;
    public LayoutInflater inflater;
    /**
     * This pool is given to each nested list, so item views can be reused across those nested
     * lists.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        placeholder = new LinearLayoutHelper();
        this.recycledViewPool = recycledViewPool;
        // The module always renders as exactly one row.
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return placeholder;
    }


    @NonNull
    @Override
    public UserSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSettingViewHolder(inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }


    @Override
    public void onBindItem(@NonNull UserSettingViewHolder holder, int position, int offset) {
        BaseModuleTopView baseModuleTopView = holder.topView;
        // The title bar config is rebuilt on every bind from the entity's title, description
        // status, content, direct target and show-title flag.
        ModuleTopConfig.Builder configBuilder = new ModuleTopConfig.Builder();
        configBuilder.setTitle(entity.getTitle());
        configBuilder.setDescStatus(entity.getDesc_status());
        configBuilder.setDescContent(entity.getDesc_content());
        configBuilder.setDescDirect(entity.getDesc_direct());
        configBuilder.setShowTitle(entity.getShow_title());
        baseModuleTopView.setConfig(configBuilder.build());
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that follows too quickly is dropped, so the target screen is not
                // opened twice.
                if (ScreenUtils.isFastDoubleClick()) {
                    return;
                }
                ScreenUtils.jumpTo(context, entity.getDesc_direct(), false);
            }
        });
        // The nested list's data is replaced on each bind, because the view holder and its adapter
        // may be reused for another entity.
        holder.settingAdapter.setData(entity.getItems());
    }


    @Override
    public InfoFlowUserSettingEntity getModuleData() {
        return entity;
    }


    @Override
    public int getItemViewType(int position) {
        // The fixed view type 208 separates these holders from other modules' holders.
        return 208;
    }

    /**
     * The holder is an inner class rather than static because it reads the outer adapter's context
     * and recycledViewPool while building the nested list.
     */
    public class UserSettingViewHolder extends RecyclerView.ViewHolder {
        public ClassicModuleTopView topView;
        public CustomRecyclerView recyclerView;
        public UserSettingAdapter settingAdapter;

        public UserSettingViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The shared pool is attached before the layout manager and adapter are set, so the
            // first layout already uses it.
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            settingAdapter = new UserSettingAdapter(context);

            recyclerView.setAdapter(settingAdapter);
        }
    }
}
