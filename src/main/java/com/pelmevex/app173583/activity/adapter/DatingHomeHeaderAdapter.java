/*
 * Fills the single header row of a dating profile from the DatingHomeHeaderEntity passed to the
 * constructor. The base class supplies the one-item count and view type 154. This class inflates
 * item_dating_home_header and binds avatar, name, member mark and online label on each bind.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;

import imageloader.ImageLoader;

/** The head of a dating profile (module 154): avatar, name with member and online marks. */
public class DatingHomeHeaderAdapter extends DatingHomeModuleAdapter<DatingHomeHeaderEntity> {

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity header, ExtItemEntity ext, RecyclerView.RecycledViewPool pool) {
        super(context, header, ext, pool, 154);
    }

    @Override
    public DatingHomeHeaderEntity getData() {
        return header;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract; its
        // views are found by id on every bind, not cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_home_header, parent, false)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        View view = holder.itemView;
        ImageLoader.load((ImageView) view.findViewById(R.id.iv_avatar_dating_home), header.avatar);
        ((TextView) view.findViewById(R.id.tv_name_dating_home)).setText(header.username);
        // The member mark shows only when is_vip() returns exactly 1; any other value hides it.
        view.findViewById(R.id.iv_vip_dating_home).setVisibility(header.is_vip() == 1 ? View.VISIBLE : View.GONE);
        TextView online = view.findViewById(R.id.tv_online_dating_home);
        // The label shows when the user is online or last_login is non-empty, and online text
        // takes priority. For example, is_online 1 shows the online string whatever last_login
        // holds. is_online 0 with last_login set shows last_login. is_online 0 with last_login
        // empty hides the label.
        online.setVisibility(header.is_online() == 1 || header.last_login != null && !header.last_login.isEmpty() ? View.VISIBLE : View.GONE);
        online.setText(header.is_online() == 1 ? context.getString(R.string.online) : header.last_login);
    }
}
