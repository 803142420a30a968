package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import imageloader.ImageLoader;

/** The head of a dating profile (module 154): avatar, name with member and online marks. */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final DatingHomeHeaderEntity header;
    public final ExtItemEntity ext;
    public final RecyclerView.RecycledViewPool pool;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity header, ExtItemEntity ext, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.header = header;
        this.ext = ext;
        this.pool = pool;
    }

    @Override
    public DatingHomeHeaderEntity getData() {
        return header;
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
        return 154;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_home_header, parent, false)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        View view = holder.itemView;
        ImageLoader.load((ImageView) view.findViewById(R.id.iv_avatar_dating_home), header.avatar);
        ((TextView) view.findViewById(R.id.tv_name_dating_home)).setText(header.username);
        view.findViewById(R.id.iv_vip_dating_home).setVisibility(header.is_vip() == 1 ? View.VISIBLE : View.GONE);
        TextView online = view.findViewById(R.id.tv_online_dating_home);
        online.setVisibility(header.is_online() == 1 || header.last_login != null && !header.last_login.isEmpty() ? View.VISIBLE : View.GONE);
        online.setText(header.is_online() == 1 ? context.getString(R.string.online) : header.last_login);
    }
}
