/*
 * Builds a single-row feed module that shows a header and, below it, a horizontal strip of hot
 * video cards. The outer adapter reports one row of view type 219. Each bind configures the header
 * from the module entity and attaches a fresh horizontal layout manager and a fresh
 * HotVideoItemAdapter over entity.items. The inner adapter fills each card and wires its click.
 * The last card in the list is styled as a "more" entry, and clicking it opens the module's own
 * direct link. Every click reports type 219 with the module index and the item's sid.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import common.base.core.module.view.top.config.ModuleTopViewConfig;
import common.base.core.util.DirectUtil;
import common.base.core.util.StatisticsUtil;
import common.base.core.widget.listener.BaseClickListener;
import imageloader.ImageLoader;
import common.tools.text.TextUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;
import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    /**
     * Public so the inner item adapter can read entity.direct for the "more" card through its
     * adapter reference.
     */
    public Context context;
    public InfoFlowHotVideoEntity entity;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        Random rand = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new LinearLayoutHelper is returned on every call, so nothing is shared between calls.
        return new LinearLayoutHelper();
    }


    @Override
    public InfoFlowHotVideoEntity getModuleData() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        BaseView v = new BaseView(view);
        return v;
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        // The header gets a freshly built config on each bind, so a recycled row never keeps the
        // previous module's title or description.
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopViewConfig.Builder builder = new ModuleTopViewConfig.Builder();
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDirect(entity.direct);
        ModuleTopViewConfig build = builder.build();
        topView.setConfig(build);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and adapter are created on every bind, not once per holder, so
        // rebinding replaces the whole inner list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // moduleIndex is passed in as the inner adapter's position and is later used only for the
        // statistics report; entity.items may be null.
        HotVideoItemAdapter articleAdapter = new HotVideoItemAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items, moduleIndex);
        recyclerView.setAdapter(articleAdapter);
    }

    @Override
    public int getItemCount() {
        // The whole module is one row, and the horizontal list lives inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same 219 is the type code passed to StatisticsUtil.report on item clicks.
        return 219;
    }


    public class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

        private final InfoFlowHotVideoAdapter adapter;
        /**
         * Holds the module index of the outer row, not a card position within the list.
         */
        private final int position;

        public HotVideoItemAdapter(InfoFlowHotVideoAdapter adapter, int layoutResId, @Nullable List<InfoFlowHotVideoEntity.ItemsBean> data, int position) {
            super(layoutResId, data);
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void a(@NonNull BaseViewHolder helper, final InfoFlowHotVideoEntity.ItemsBean bean) {
            // Concatenating with an empty string turns the numeric like count into text.
            helper.a(R.id.rv_dian_zan, bean.like_num + "");
            helper.a(R.id.content, bean.content);

            // When TextUtil reports the cover as empty, the image view is hidden rather than
            // loaded.
            if (TextUtil.isEmpty(bean.cover)) {
                helper.a(R.id.simpleDraweeView).setVisibility(View.GONE);
            } else {
                helper.a(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                ImageLoader.load((SimpleDraweeView) helper.a(R.id.simpleDraweeView), bean.cover + "");
            }

            // A new listener is set on each bind, replacing the one left by an earlier binding of
            // a recycled card.
            helper.b().setOnClickListener(new BaseClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The last item opens the module's own link instead of the item's
                    if (HotVideoItemAdapter.this.y.indexOf(bean) == HotVideoItemAdapter.this.y.size() - 1) {
                        DirectUtil.jump(HotVideoItemAdapter.this.v, adapter.entity.direct, 0);
                    } else {
                        DirectUtil.jump(HotVideoItemAdapter.this.v, bean.direct, 0);
                    }
                    // Reported on every click, whether or not the clicked card is the "more"
                    // entry.
                    StatisticsUtil.report(219, 0, position, bean.sid);
                }
            });

            // The last item is shown as the "more" entry
            if (y.indexOf(bean) == y.size() - 1) {
                // Both branches set all four views, so a recycled card never keeps "more" styling
                // from an earlier bind. indexOf returns the first equal element, so with 5 items
                // the card at index 4 is the "more" entry. If an equal bean also appears earlier
                // in the list, it matches first and the last card is not styled as "more".
                helper.b(R.id.rl_more, true);
                helper.b(R.id.rv_dian_zan, false);
                helper.b(R.id.content, false);
                helper.a(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
            } else {
                helper.b(R.id.rl_more, false);
                helper.b(R.id.rv_dian_zan, true);
                helper.b(R.id.content, true);
                helper.a(R.id.v_zhe_zhao).setVisibility(View.GONE);
            }

        }
    }
}
