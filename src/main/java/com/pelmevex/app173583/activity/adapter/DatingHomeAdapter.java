/*
 * Builds the dating home feed from a DataEntity by turning its modules into child adapters of a
 * delegate adapter. setData clears the children, stores ext, parses the top header, adds each top
 * module, appends one info module built from ext, then installs the adapters and refreshes. The
 * header parsed for a type 154 module is handed on to the info adapter created after it.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.entity.home.DataEntity;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {

    public ExtItemEntity ext;
    public DatingHomeHeaderEntity header;
    public DatingHomeHeaderEntity topHeader;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager manager) {
        super(context, pool, manager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        switch (data.getType()) {
            case 154:
                header = BaseQfDelegateAdapter.getInfoFlowEntity(data.getData(), DatingHomeHeaderEntity.class);
                if (header != null) {
                    // Lets the shared pool keep up to 10 recycled views of view type 1048 before
                    // the header adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1048,10);
                    adapters.add(new DatingHomeHeaderAdapter(mContext, header, ext, getRecycledViewPool()));
                }
                break;
            case 0:
                if (ext != null) {
                    adapters.add(new DatingHomeInfoAdapter(mContext, ext, header, getRecycledViewPool()));
                }
                break;
        }
    }

    public void setData(DataEntity data) {
        getAdapters().clear();
        // ext is set before the top modules are added because the type 154 branch passes it into
        // the header adapter.
        ext = data.getExt();
        List<ModuleItemEntity> top = data.getTop();
        if (top != null && !top.isEmpty()) {
            // topHeader is parsed from the first top item only.
            topHeader = getInfoFlowEntity(top.get(0).getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < top.size(); i++) {
                addSingleData(top.get(i));
            }
        }
        data.getHead();
        ModuleItemEntity headData = new ModuleItemEntity();
        headData.setData(ext);
        // Type 0 is the value addExtraSingleData answers by adding the info adapter, which
        // receives ext and any header parsed from the top modules.
        headData.setType(0);
        addSingleData(headData);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeader;
    }
}
