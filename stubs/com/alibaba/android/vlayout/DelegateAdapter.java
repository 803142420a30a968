// Stand-in for vlayout's DelegateAdapter (com.alibaba.android:vlayout); the served build is compiled against
// android.support's RecyclerView. One RecyclerView adapter over a list of sub-adapters: it concatenates
// their items and routes positions, item view types, view holder calls and change notices to the
// sub-adapter that holds each item.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lays the sub-adapters end to end in one list. Each position is found by walking the sub-adapters
 * and subtracting their item counts. Each view type handed out is remembered with the sub-adapter
 * that asked for it, so onCreateViewHolder can go back to that adapter. Unlike vlayout, no
 * sub-adapter's onCreateLayoutHelper is ever called, so no layout helper is applied.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** position is the item's place in this adapter, offsetTotal its place in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    /** With true, a view type means the same view in every sub-adapter, so their holders are shared. */
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new IdentityHashMap<>();
    /** Each view type given out: the sub-adapter that creates its holders, and that adapter's own type. */
    private final List<Adapter> typeOwners = new ArrayList<>();
    private final List<Integer> subTypes = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, Adapter> holderOwners = new WeakHashMap<>();

    // The layout manager argument is ignored in this stub, whereas vlayout's DelegateAdapter keeps
    // it and gives it each sub-adapter's layout helper.
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    public void setAdapters(List<Adapter> list) {
        detachAll();
        for (Adapter adapter : list) {
            attach(adapter);
        }
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        if (adapters.remove(adapter) && !adapters.contains(adapter)) {
            adapter.unregisterAdapterDataObserver(observers.remove(adapter));
        }
        notifyDataSetChanged();
    }

    public void clear() {
        detachAll();
        notifyDataSetChanged();
    }

    private void attach(final Adapter adapter) {
        adapters.add(adapter);
        if (observers.containsKey(adapter)) {
            return;
        }
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(startOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(startOf(adapter) + start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(startOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(startOf(adapter) + start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };
        observers.put(adapter, observer);
        adapter.registerAdapterDataObserver(observer);
    }

    private void detachAll() {
        for (Map.Entry<Adapter, RecyclerView.AdapterDataObserver> entry : observers.entrySet()) {
            entry.getKey().unregisterAdapterDataObserver(entry.getValue());
        }
        observers.clear();
        adapters.clear();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return adapters.get(index);
    }

    /** The sub-adapter that holds this position of the whole list, with the observer of its changes. */
    public android.util.Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        Adapter adapter = adapters.get(locate(position)[0]);
        return new android.util.Pair<>(observers.get(adapter), adapter);
    }

    /** Position of the sub-adapter's first item in the whole list. */
    private int startOf(Adapter adapter) {
        int start = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return start;
            }
            start += a.getItemCount();
        }
        return start;
    }

    /** {index of the sub-adapter, position within it} for a position in the whole list. */
    private int[] locate(int position) {
        int local = position;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (local < count) {
                return new int[]{i, local};
            }
            local -= count;
        }
        throw new IndexOutOfBoundsException("position " + position + ", item count " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Adapter adapter = adapters.get(at[0]);
        int subType = adapter.getItemViewType(at[1]);
        for (int i = 0; i < typeOwners.size(); i++) {
            if (subTypes.get(i) == subType && (hasConsistItemType || typeOwners.get(i) == adapter)) {
                typeOwners.set(i, adapter);
                return hasConsistItemType ? subType : i;
            }
        }
        typeOwners.add(adapter);
        subTypes.add(subType);
        return hasConsistItemType ? subType : typeOwners.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (int i = 0; i < typeOwners.size(); i++) {
            if (hasConsistItemType ? subTypes.get(i) == viewType : i == viewType) {
                return typeOwners.get(i).onCreateViewHolder(parent, subTypes.get(i));
            }
        }
        throw new IllegalArgumentException("no sub-adapter gave view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Adapter adapter = adapters.get(at[0]);
        holderOwners.put(holder, adapter);
        adapter.onBindViewHolder(holder, at[1]);
        adapter.onBindViewHolderWithOffset(holder, at[1], position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = holderOwners.remove(holder);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = holderOwners.get(holder);
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = holderOwners.get(holder);
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }
}
