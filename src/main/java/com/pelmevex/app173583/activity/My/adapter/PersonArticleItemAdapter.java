/*
 * Shows one article from an info-flow entity as a single-row module in the page's module list.
 * onCreateViewHolder inflates the article layout, and ItemHolder's fields are filled through the
 * ButterKnife binding. bindData then fills in the title (with a tag prefix when tag text exists),
 * three text lines, and the first attached image when it has a URL. It also sets a click that
 * jumps to the entity's direct target. The adapter holds one entity for its whole life, and
 * getData hands that entity back to the module framework.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.qfui.rlayout.RImageView;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {

    public Context context;

    public InfoFlowListEntity entity;

    public PersonArticleItemAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // Always one row, because the whole module is this one article.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same constant, since only one kind of row exists here.
        return 108;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper places the single row as a plain vertical section of the combined list.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindData(@NonNull ItemHolder holder, int position, int totalItemCount) {
        // With tag text present, the title is built from the tag and the title together. With the
        // tag null or empty, the plain title is used.
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            holder.titleTv.setText(StringUtils.getTitleWithTag(context, entity.getTitle_tag_text(), entity.getTitle()));
        } else {
            holder.titleTv.setText(entity.getTitle());
        }
        holder.priceTv.setText(entity.getDesc_tag_text());
        holder.numTv.setText(entity.getDesc());
        holder.dateTv.setText(entity.getTime_text());
        // getAttaches() may be null or empty. Then get(0) throws, and the catch hides the image,
        // so the row still binds. For example, an empty list throws IndexOutOfBoundsException and
        // the image goes GONE.
        try {
            if (!TextUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                holder.iv.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.iv, entity.getAttaches().get(0).getUrl(), DisplayOptionsBuilder.ImageOptionsFactory.builder().build());
            } else {
                holder.iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.iv.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, and it reads the adapter's entity field when
        // clicked, not when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    // The login flag is passed as true only when need_login is exactly 1. Any
                    // other value jumps without requiring login.
                    JumpHelper.jump(context, entity.getDirect(), entity.getNeed_login() == 1);//直接跳转或者是需要登录跳转
                }
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_item_article)
        TextView titleTv;
        @BindView(R.id.price_item_article)
        TextView priceTv;
        @BindView(R.id.num_item_article)
        TextView numTv;
        @BindView(R.id.date_item_article)
        TextView dateTv;
        @BindView(R.id.iv_item_article)
        RImageView iv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the @BindView fields. It must run before any bind, because bindData uses
            // them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
