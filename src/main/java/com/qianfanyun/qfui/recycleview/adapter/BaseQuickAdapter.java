package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One row layout per item of a list. The holder is of the subclass's type K, made from the row
 * view. Subclasses bind a row in convert, or in a, the short name some of them use. The data
 * list is kept as given (y), so changes to it show after notifyDataSetChanged; mContext, also
 * named v, is the list's context once rows exist.
 */
public abstract class BaseQuickAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    private final int layoutResId;
    protected List<T> y;
    protected Context mContext;
    protected Context v;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.y = data == null ? new ArrayList<T>() : data;
    }

    protected void convert(K helper, T item) {
        a(helper, item);
    }

    protected void a(K helper, T item) {
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        v = mContext;
        return createHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, y.get(position));
    }

    @Override
    public int getItemCount() {
        return y.size();
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holder = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (holder instanceof Class) {
                    try {
                        Constructor<?> constructor = ((Class<?>) holder).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot make " + holder, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
