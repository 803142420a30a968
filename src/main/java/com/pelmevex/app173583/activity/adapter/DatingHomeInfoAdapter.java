/*
 * Renders one row holding a horizontal RecyclerView of chips. The inner list and its
 * DatingHomeBaseInfoAdapter are created once per holder with no data. Each bind rebuilds the facts
 * from the header's age, height, job and education, skips empty ones, and hands them to that inner
 * adapter. getData returns the ext item, but the chips come only from the header; the view type is
 * 1048.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.home.BaseJiaoyouEntity;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The info section of a dating profile: its base facts (age, height, job, education) as chips. */
public class DatingHomeInfoAdapter extends DatingHomeModuleAdapter<ExtItemEntity> {

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        super(context, header, ext, pool, 1048);
    }

    @Override
    public ExtItemEntity getData() {
        return ext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast straight to RecyclerView, so item_dating_home_info must have a
        // RecyclerView as its root.
        RecyclerView chips = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_dating_home_info, parent, false);
        chips.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The inner adapter starts with null data; onQfBindViewHolder fills it.
        chips.setAdapter(new DatingHomeBaseInfoAdapter(context, null));
        return new RecyclerView.ViewHolder(chips) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        List<BaseJiaoyouEntity> facts = new ArrayList<>();
        // A null header leaves the fact list empty, so the row still binds, just with no chips.
        if (header != null) {
            // The order is fixed: age "25", empty height, job "teacher" and empty education give
            // two chips, "25" then "teacher".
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
