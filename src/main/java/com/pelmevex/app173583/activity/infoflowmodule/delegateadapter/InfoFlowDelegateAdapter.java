/*
 * Extends BaseQfDelegateAdapter with the post-list module types: for each ModuleItemEntity whose
 * type is handled here, addExtraSingleData parses its data into an entity and adds the matching
 * module adapter with the item's line setting. setData rebuilds the list from a page's head and
 * feed, and canLoadMore reads the footer state.
 */
package com.pelmevex.app173583.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.activity.My.adapter.PersonArticleItemAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * A module list of posts: article rows (108; the no-, one- and three-picture rows 111-113 show as
 * the same row), pais (121), paid videos (128) and search bars (131), besides the common ads and
 * replies.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        // Each case parses entity.getData() into its own entity class and adds at most one
        // adapter; a type not listed leaves adapters unchanged.
        switch (entity.getType()) {
            case 108:
            case 111:
            case 112:
            case 113: {
                InfoFlowListEntity data = getInfoFlowEntity(entity.getData(), InfoFlowListEntity.class);
                // When getInfoFlowEntity returns null, this module gets no adapter and the rest of
                // the list is still built.
                if (data != null) {
                    // setLine is chained, so it returns the adapter that is added, carrying the
                    // item's line setting.
                    adapters.add(new PersonArticleItemAdapter(mContext, data).setLine(entity.getLine()));
                }
                break;
            }
            case 121: {
                InfoFlowPaiEntity data = getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
                if (data != null) {
                    adapters.add(new InfoFlowPaiAdapter(mContext, data, null, null).setLine(entity.getLine()));
                }
                break;
            }
            case 128: {
                InfoFlowVideoEntity data = getInfoFlowEntity(entity.getData(), InfoFlowVideoEntity.class);
                if (data != null) {
                    adapters.add(new InfoFlowPayVideoAdapter(mContext, data).setLine(entity.getLine()));
                }
                break;
            }
            case 131: {
                InfoFlowSearchEntity data = getInfoFlowEntity(entity.getData(), InfoFlowSearchEntity.class);
                if (data != null) {
                    adapters.add(new InfoFlowSearchAdapter(mContext, data).setLine(entity.getLine()));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the head modules and then the feed of a first page.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Clears first, so each call replaces earlier content; with null data the list is left
        // empty.
        cleanData();
        if (data != null) {
            // Head is added before feed, which puts the head modules first.
            addData(data.getHead());
            addData(data.getFeed());
        }
    }

    /**
     * Whether the footer offers the next page.
     */
    public boolean canLoadMore() {
        // True only when getFooterState returns 1104; every other footer state gives false.
        return getFooterState() == 1104;
    }
}
