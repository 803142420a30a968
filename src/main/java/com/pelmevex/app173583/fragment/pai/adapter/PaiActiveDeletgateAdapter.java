/*
 * Builds the module adapters of the active feed. For each module item of type 121, it parses the
 * data into a pai entity and adds a pai adapter that gets this object as its callback. Through
 * that callback the pai module can later ask here to remove one pai, or every pai of one user,
 * each followed by a refresh.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import callback.DelegateAdapterCallback;

/**
 * The module list of the active feed: the pais of the feed (module 121) besides the common modules;
 * a pai module may ask it to drop a pai or every pai of a user.
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter implements DelegateAdapterCallback {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        // Other module types add nothing in this method.
        if (entity.getType() == 121) {
            InfoFlowPaiEntity pai = getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
            // Data that does not parse to a pai gives no adapter, so the item is skipped.
            if (pai != null) {
                adapters.add(new InfoFlowPaiAdapter(mContext, pai, null, this).setLine(entity.getLine()));
            }
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int id) {
        // When no pai adapter has this id, nothing is removed.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        if (adapter != null) {
            removeQfAdapter(adapter);
        }
    }

    @Override
    public void deleteUserWithId(int userId) {
        deleteWithUserId(getAdapters(), userId);
        // update() runs after the removal so the shown list reflects the dropped pais.
        update();
    }
}
