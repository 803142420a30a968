/*
 * Shows hot pai posts through one InfoFlowPaiHotAdapter3 built over paiList, which setData
 * rebuilds on every call. Page 1 clears the list, and later pages append their parsed entities.
 * The footer switches to load-more or no-more depending on whether the page had any modules.
 * updateLike and setLikedState edit entries of paiList in place and then redraw the whole list.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.qianfan.module.adapter.a_213.InfoFlowPaiHotAdapter3;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Handed to each new InfoFlowPaiHotAdapter3. Entries accumulate across pages until page 1
     * arrives again.
     */
    public List<InfoFlowPaiEntity> paiList = new ArrayList<>();

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {

    }

    public void setData(List<ModuleItemEntity> module, int page) {
        int footerState;
        // Page 1 starts over; any other page keeps the earlier entries.
        if (page == 1) {
            getAdapters().clear();
            paiList.clear();
        }
        // A null module list adds nothing and leaves the footer state unchanged, but the adapter
        // is still rebuilt below.
        if (module != null) {
            // An empty page means there is no more: page 3 with 0 modules sets 1105.
            if (module.size() > 0) {
                footerState = 1104;//上拉加载
            } else {
                footerState = 1105;//没有更多
            }

            setFooterState(footerState);
            for (ModuleItemEntity entity : module) {
                InfoFlowPaiEntity infoFlowPaiEntity = getInfoFlowEntity(entity.getData(),
                        InfoFlowPaiEntity.class);
                paiList.add(infoFlowPaiEntity);
            }
        }
        // The adapter list is replaced with a single hot adapter over the whole paiList, so after
        // page 2 it shows the posts of pages 1 and 2.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext, paiList));
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void updateLike(int pai_id, boolean like) {
        int pos = findIndexById(pai_id);
        if (pos >= 0) {
            // Reads the like count through its text form, so a non-numeric value throws
            // NumberFormatException. Liking an entry with 12 likes stores 13; unliking it stores
            // 11.
            int like_num = Integer.parseInt(paiList.get(pos).getLike_num() + "");
            if (like) {
                paiList.get(pos).setIs_liked(1);
                like_num += 1;
            } else {
                paiList.get(pos).setIs_liked(0);
                like_num -= 1;
            }
            paiList.get(pos).setLike_num(like_num);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the index of the first entry with this id, or -1 if none matches.
     */
    public final int findIndexById(int pai_id) {
        int findIndex = -1;
        for (int i = 0; i < paiList.size(); i++) {
            if (pai_id == paiList.get(i).getId()) {
                findIndex = i;
                break;
            }
        }
        return findIndex;
    }

    /**
     * postion must be a valid index into paiList, since there is no bounds check before get.
     */
    public void setLikedState(int postion, int status) {
        paiList.get(postion).setIs_liked(status);
        notifyDataSetChanged();
    }

}
