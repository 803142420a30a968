/*
 * Turns topic modules into sub-adapters for a delegate list. addExtraSingleData maps one module of
 * type 117, 118 or 1170 to a rank adapter, a new-or-search topic adapter or a header adapter.
 * Whether the line setting is applied depends on the global AppConfig.listStyle. sourceType is
 * handed to the new-or-search adapter. The class can also update one sub-adapter's follow flag, or
 * remove a sub-adapter, by position.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import config.AppConfig;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    public static final int MODE_RANK = 0;
    public static final int MODE_LIST = 1;
    public static final int MODE_GRID = 2;

    /**
     * Passed to every new-or-search topic adapter. It is 0 when the three-argument constructor is
     * used.
     */
    public int sourceType;

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int sourceType) {
        super(context, pool, layoutManager);
        this.sourceType = sourceType;
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.sourceType = 0;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Unknown types add nothing. Types 117 and 118 also add nothing when getInfoFlowEntity
        // gives null for their data.
        switch (moduleItemEntity.getType()) {
            case 117:
                InfoFlowTopicEntity infoFlowTopicEntity1 = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity1 != null) {
                    // List style 1 applies the module's line setting to the rank adapter; any
                    // other style leaves it unset.
                    if (AppConfig.listStyle == MODE_LIST) {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity1).setLine(moduleItemEntity.getLine()));
                    } else {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity1));
                    }
                }
                break;
            case 118:
                InfoFlowTopicEntity infoFlowTopicEntity118 = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity118 != null) {
                    // Style 3 is the one case here without setLine, the reverse of the 117 rule
                    // above.
                    if (AppConfig.listStyle == 3) {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity118, sourceType));
                    } else {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity118, sourceType).setLine(moduleItemEntity.getLine()));
                    }
                }
                break;
            case 1170:
                // The header adapter takes no module data, only the line setting.
                adapters.add(new InfoFlowTopicHeardAdapter(mContext).setLine(moduleItemEntity.getLine()));
                break;
            default:
                break;
        }
    }

    /**
     * pos must index a new-or-search topic adapter in getAdapters(). Any other adapter type at
     * that index throws ClassCastException, and an out-of-range index throws as well.
     */
    public void updateFollowState(int pos, int is_follow) {
        InfoFlowNewOrSearchTopicAdapter adapter = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(pos);
        adapter.getEntity().setIs_follow(is_follow);
        // Only that sub-adapter redraws; the rest of the list is not notified.
        adapter.notifyDataSetChanged();
    }

    public void removeAdapter(int pos) {
        removeQfAdapter(pos);
    }

}
