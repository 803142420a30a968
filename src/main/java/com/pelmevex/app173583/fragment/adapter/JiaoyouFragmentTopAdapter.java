/*
 * Builds the module adapters for the dating screen's top area. It adds a notice adapter for module
 * type 2108 only while the "show_meet_notice" preference is true (default true), and
 * removeNoticeAdapter lets the caller take out the first notice adapter found.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import prefs.AppPreferences;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context,pool,layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // The preference is read for every module entry, so a change applies the next time modules
        // are built.
        boolean showNotice= AppPreferences.getInstance().getBoolean("show_meet_notice",true);
        // 2108: dating notice module
        if(showNotice&&itemEntity.getType()== 2108){
            DatingAnnouncementEntity entity=(DatingAnnouncementEntity) getInfoFlowEntity(itemEntity.getData(),DatingAnnouncementEntity.class);
            // No notice adapter is added when the entry cannot be converted to a
            // DatingAnnouncementEntity.
            if(entity!=null){
                adapters.add(new JiaoyouFragmentNoticeAdapter(mContext,entity));
            }
        }
    }

    public void removeNoticeAdapter(){
        List adapterList=findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        // Only the first notice adapter found is removed; the call does nothing when there is
        // none.
        if(adapterList!=null&&adapterList.size()>0){
            removeQfAdapter((QfModuleAdapter) adapterList.get(0));
        }
    }
}
