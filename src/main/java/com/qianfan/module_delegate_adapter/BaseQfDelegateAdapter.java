/*
 * Turns module items into a vlayout DelegateAdapter. addData feeds each item to addSingleData,
 * which builds the common 501 and 123 sub-adapters and then lets addExtraSingleData add the
 * subclass's own, all into one list. update() hands that list to vlayout with the footer appended
 * and redraws; the remove and clean methods change the same list. The footer is a single row whose
 * visible child follows footerState and whose taps report that state to the listener.
 */
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_123.PaiReplyAdapter;
import com.qianfan.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A module list: builds one sub-adapter per module item (the common ones here, the others in
 * addExtraSingleData) and ends with a footer row showing the load state. Footer states: 1103
 * loading, 1104 load more, 1105 no more, 1106 retry, 1107 hidden, 1108 empty reply, 1109 load all.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    public Context mContext;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Module sub-adapters in display order; the footer is never stored here but is appended by
     * setQfAdapters.
     */
    private final List<QfModuleAdapter> adapters = new ArrayList<>();
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private OnFooterClickListener footerClickListener;
    /**
     * Starts at 1107, which matches none of the footer's child views, so the footer begins with
     * all of them hidden.
     */
    private int footerState = 1107;
    private int footerBackground;

    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        // The true flag makes vlayout use each sub-adapter's item view type as given, so one
        // number must mean one kind of row across sub-adapters.
        super(layoutManager, true);
        this.mContext = context;
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * Adds the sub-adapters of the module types this list handles itself.
     */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity);

    /**
     * Whether the common module types (501 ad, 123 reply) are built here too.
     */
    public boolean needCommonAdapter() {
        // A subclass that returns false has every item handled by its own addExtraSingleData
        // alone.
        return true;
    }

    public void addSingleData(ModuleItemEntity entity) {
        if (needCommonAdapter()) {
            // A 501 or 123 item whose data does not convert adds nothing here.
            if (entity.getType() == 501) {
                GdtAdEntity ad = getInfoFlowEntity(entity.getData(), GdtAdEntity.class);
                if (ad != null) {
                    adapters.add(new InfoFlowGdtAdapter(mContext, ad));
                }
            } else if (entity.getType() == 123) {
                PaiReplyEntity reply = getInfoFlowEntity(entity.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    adapters.add(new PaiReplyAdapter(mContext, reply));
                }
            }
        }
        // Runs for every item, 501 and 123 included, so a subclass that also builds those types
        // would add a second sub-adapter for them.
        addExtraSingleData(adapters, entity);
    }

    public void addData(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(item);
            }
        }
        // Runs even for a null list, so the footer still redraws.
        update();
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        // A null data entity is handled as an empty feed.
        List<ModuleItemEntity> feed = data == null ? null : data.getFeed();
        addData(feed);
    }

    /**
     * Clears without redrawing; the old rows stay on screen until update or a later addData.
     */
    public void cleanData() {
        adapters.clear();
    }

    public void cleanDataWithNotify() {
        adapters.clear();
        update();
    }

    /**
     * The module data converted to the given class, or null when it does not convert.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        // Converts in steps: null gives null, an object already of the class is returned as it is,
        // a String is parsed as JSON, and anything else, such as a map, is written to JSON and
        // parsed back.
        if (data == null) {
            return null;
        }
        if (clazz.isInstance(data)) {
            return (T) data;
        }
        try {
            return JSON.parseObject(data instanceof String ? (String) data : JSON.toJSONString(data), clazz);
        } catch (Exception e) {
            // Any parse failure gives null, which addSingleData treats as nothing to add.
            return null;
        }
    }

    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Shows these sub-adapters, followed by the footer.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setQfAdapters(List<QfModuleAdapter> list) {
        // Copies the list, so appending the footer leaves adapters unchanged and keeps the footer
        // last.
        List<DelegateAdapter.Adapter> all = new ArrayList<DelegateAdapter.Adapter>(list);
        all.add(footerAdapter);
        setAdapters(all);
    }

    /**
     * Re-registers every sub-adapter and redraws the whole list.
     */
    public void update() {
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    public void removeQfAdapter(int position) {
        // Removes by index; a position outside the list throws IndexOutOfBoundsException.
        adapters.remove(position);
        update();
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        // Removes the first equal entry; an adapter not in the list changes nothing but still
        // redraws.
        adapters.remove(adapter);
        update();
    }

    public List<QfModuleAdapter> findAdaptersByType(Class<?> type) {
        List<QfModuleAdapter> result = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            // Exact class match, so subclasses of type are not found.
            if (adapter.getClass() == type) {
                result.add(adapter);
            }
        }
        return result;
    }

    /**
     * The pai module of the given list whose post has this id, or null.
     */
    public static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int id) {
        for (QfModuleAdapter adapter : delegateAdapter.getAdapters()) {
            // Returns the first module whose post id matches.
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getData().getId() == id) {
                return (InfoFlowPaiAdapter) adapter;
            }
        }
        return null;
    }

    /**
     * Removes the pai modules posted by this user.
     */
    public void deleteWithUserId(List<QfModuleAdapter> list, int userId) {
        // Removes through the iterator so the list can change while it is walked; nothing is
        // redrawn here, so the screen changes only after a later update.
        Iterator<QfModuleAdapter> iterator = list.iterator();
        while (iterator.hasNext()) {
            QfModuleAdapter adapter = iterator.next();
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getData().getUser_id() == userId) {
                iterator.remove();
            }
        }
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.footerClickListener = listener;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer rebinds; the module rows are left alone.
        footerAdapter.notifyDataSetChanged();
    }

    public void setFootViewBackGround(int colorRes) {
        this.footerBackground = colorRes;
        footerAdapter.notifyDataSetChanged();
    }

    private class FooterAdapter extends QfModuleAdapter<Integer, RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 9999;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            // ids and states are parallel, so the view at ids[i] stands for states[i]. With
            // footerState 1105 only tv_footer_nomore is visible; with 1107 all six are gone.
            int[] ids = {R.id.pro_footer, R.id.tv_footer_loadmore, R.id.tv_footer_nomore, R.id.tv_footer_again,
                    R.id.rl_pai_reply_empty, R.id.tv_footer_load_all};
            int[] states = {1103, 1104, 1105, 1106, 1108, 1109};
            for (int i = 0; i < ids.length; i++) {
                View view = holder.itemView.findViewById(ids[i]);
                final int state = states[i];
                view.setVisibility(state == footerState ? View.VISIBLE : View.GONE);
                // Each view reports its own state, so the listener learns which footer message was
                // tapped.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onFooterClick(state);
                        }
                    }
                });
            }
            // A value of 0 leaves the row's background as it is.
            if (footerBackground != 0) {
                holder.itemView.setBackgroundResource(footerBackground);
            }
        }
    }
}
