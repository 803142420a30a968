/*
 * Base for one module inside a vlayout DelegateAdapter: subclasses bind items in onBindItem and
 * expose their data through getModuleData. Binding records the latest position, which is sent with
 * a one-time exposure report when a view first attaches. The count field is the value
 * ModuleDivider reads to pick a divider style.
 */
package com.pelmevex.app173583.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import app.core.common.util.ModuleStatisticsUtil;

import java.util.List;

public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    public int position;
    public boolean attached=false;

    public int count=0;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    /**
     * Removes delegate from adapters and from delegateAdapter
     */
    public void removeAdapter(DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters,QfModuleAdapter delegate){
        // With a null list nothing is removed from either collection.
        if (adapters != null) {
            adapters.remove(delegate);
            delegateAdapter.removeAdapter(delegate);
        }
    }




    @Override
    public void onBindViewHolderWithOffset(@NonNull VH holder, int offsetTotal, int position) {
        // Stored before delegating so getPosition and the exposure report see the most recently
        // bound position.
        this.position=position;
        onBindItem(holder, offsetTotal,this.position);
    }

    public abstract void onBindItem(@NonNull VH holder, int offsetTotal, int position);

    public int getCount(){
        return  this.count;
    }
    public Object getExtraData() {
        return 0;
    }


    public int getViewType() {
        // Uses the type of the module's first item, the same value passed to the exposure report.
        return getItemViewType(0);
    }
    public int getPosition(){
        return this.position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);

        // The flag is per adapter, so exposure is reported at most once, for the first attached
        // view. It is set even when interceptAttach returns true, so an intercepted exposure is
        // never retried.
        if(!attached){
            if(!interceptAttach(holder,getModuleData())){
                ModuleStatisticsUtil.reportExposure(getItemViewType(0), getExtraData(), this.position);
            }
            attached=true;
        }



    }

    public QfModuleAdapter<T,VH> setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean interceptAttach(VH holder, T data) {
      return false;
    }

    public abstract T getModuleData();
}
