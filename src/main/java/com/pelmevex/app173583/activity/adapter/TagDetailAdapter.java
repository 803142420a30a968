/*
 * Plugs pai posts into the shared delegate adapter. For each module item the base class passes in,
 * type 121 is converted to InfoFlowPaiEntity and wrapped in an InfoFlowPaiAdapter appended to the
 * list. Other types add nothing in this override.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** The posts under a tag: pai posts (module 121) besides the common modules. */
public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        if (entity.getType() == 121) {
            // If the conversion gives null, the item is skipped instead of adding an empty
            // adapter.
            InfoFlowPaiEntity pai = getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
            if (pai != null) {
                // mContext is cast to FragmentActivity for its fragment manager, so this adapter
                // must be built with an activity of that kind or the cast throws.
                adapters.add(new InfoFlowPaiAdapter(mContext, pai, ((FragmentActivity) mContext).getSupportFragmentManager(), null));
            }
        }
    }
}
