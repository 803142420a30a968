/*
 * Builds the module adapters for a channel's content list on top of the shared delegate adapter.
 * addExtraSingleData turns module entities of type 121 and 131 into adapters and adds them to the
 * list it is given. The class also acts as its own callback: pai adapters get this instance so
 * they can ask it to refresh, delete a pai by id or delete a user's items. Each deletion edits the
 * shared adapter list and then redraws the list.
 */
package com.pelmevex.app173583.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.DelegateAdapterCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements DelegateAdapterCallback {


    /**
     * This constructor leaves fragmentManager null, and that null is what gets passed to any pai
     * adapter created later.
     */
    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        // Only types 121 and 131 are handled; every other module type adds nothing here.
        switch (entity.getType()) {
            case 121:
                InfoFlowPaiEntity paiModuleEntity = BaseQfDelegateAdapter.getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
                // The entity is converted from the module's raw data, and a null result skips the
                // module so no empty adapter is added.
                if (paiModuleEntity != null) {
                    // This adapter is passed in as the callback, so the pai adapter can call
                    // deletePai, deleteUserWithId or delegateNotifyDataSetChanged on it.
                    adapters.add(new InfoFlowPaiAdapter(getContext(), paiModuleEntity, fragmentManager, this)
                            .setLine(entity.getLine()));
                }
                break;
            case 131:
                InfoFlowSearchEntity infoFlowSearchEntity = getInfoFlowEntity(entity.getData(),
                        InfoFlowSearchEntity.class);
                if (infoFlowSearchEntity != null) {
                    adapters.add(new InfoFlowSearchAdapter(mContext, infoFlowSearchEntity).setLine(entity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * 根据派数据ID删除对应的适配器并刷新列表
     *
     * @param id
     */
    @Override
    public void deletePai(int id) {
        // Looks up the pai adapter holding the given id, removes it from the adapter list, sets
        // the edited list back on the base class and then redraws everything.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 将相匹配的userID的数据删除
     *
     * @param userId
     */
    @Override
    public void deleteUserWithId(int userId) {
        // Removes the matching user's data from the current adapters, then update() refreshes the
        // list.
        deleteWithUserId(getAdapters(), userId);
        update();
    }
}
