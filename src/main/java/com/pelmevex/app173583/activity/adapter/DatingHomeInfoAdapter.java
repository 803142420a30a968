package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.home.BaseJiaoyouEntity;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/** The info section of a dating profile: its base facts (age, height, job, education) as chips. */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final ExtItemEntity ext;
    public final DatingHomeHeaderEntity header;
    public final RecyclerView.RecycledViewPool pool;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.ext = ext;
        this.header = header;
        this.pool = pool;
    }

    @Override
    public ExtItemEntity getData() {
        return ext;
    }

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
        return 1048;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView chips = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_dating_home_info, parent, false);
        chips.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        chips.setAdapter(new DatingHomeBaseInfoAdapter(context, null));
        return new RecyclerView.ViewHolder(chips) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        List<BaseJiaoyouEntity> facts = new ArrayList<>();
        if (header != null) {
            for (String text : new String[]{header.age, header.height, header.job, header.education}) {
                if (!TextUtils.isEmpty(text)) {
                    BaseJiaoyouEntity fact = new BaseJiaoyouEntity();
                    fact.text = text;
                    facts.add(fact);
                }
            }
        }
        ((DatingHomeBaseInfoAdapter) ((RecyclerView) holder.itemView).getAdapter()).setData(facts);
    }
}
