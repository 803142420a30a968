package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Users of the recommended-masters module (211): avatar and name; a user opens its link.
 */
public class MasterRecommendAdapter extends RecyclerView.Adapter<BaseView> {
    public Context context;
    public List<InfoFlowMasterEntity.ItemsBean> items = new ArrayList<>();
    public int moduleIndex;

    public MasterRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InfoFlowMasterEntity.ItemsBean> items, int moduleIndex) {
        this.items = items;
        this.moduleIndex = moduleIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final InfoFlowMasterEntity.ItemsBean item = items.get(position);
        holder.setText(R.id.tv_title, item.username);
        ImageView avatarView = holder.getView(R.id.iv_image);
        ImageLoader.load(avatarView, item.avatar);
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, item.direct, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
