/*
 * Drives a vlayout DelegateAdapter that turns server module entities into a list of
 * QfModuleAdapter sections and adds one footer row after them. Each ModuleItemEntity goes through
 * addModule into createAdapters. That method switches on the entity's type code, binds its data
 * with fastjson through parseEntity, builds the matching section with its line count and appends
 * it to the modules list. setDelegateAdapters then hands that list to vlayout, and
 * notifyDataSetChanged redraws. The modules list is shared state: callbacks from the ad-removal
 * and countdown sections edit it and call update. The footer row is handled here, not by a
 * section; its look follows footerState and its clicks go out through OnFooterClickListener, while
 * subclasses supply onAdaptersCreated.
 */
package com.pelmevex.app173583.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app173583.base.retrofit.BaseEntity;
import com.pelmevex.app173583.entity.BaiduInfolEntity;
import com.pelmevex.app173583.entity.GdtAdEntity;
import com.pelmevex.app173583.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app173583.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app173583.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app173583.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app173583.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app173583.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app173583.entity.weather.HomeWeatherEntity;

import com.wangjing.utilslibrary.StringUtils;
import lib.base.common.util.ScreenUtils;
import common.core.app.util.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that a subclass supplies onAdaptersCreated and may override isModuleEnabled. All
 * rendering apart from the footer row is passed on to the QfModuleAdapter sections held in
 * modules.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Holds the views of R.layout.item_footer. onBindViewHolder shows one of the text, progress or
     * empty-reply views for each footer state, or none of them for state 1107.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;

        public TextView againText;

        public TextView loadMoreText;
        
        public TextView loadAllText;

        public ProgressBar progressBar;
        
        public RelativeLayout replyEmptyLayout;
        
        public FrameLayout rootLayout;

        /**
         * Looks each footer view up by id. onBindViewHolder calls setVisibility and click setters
         * on these views without null checks, so the footer layout has to contain every id used
         * there.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllText=itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout ll_footer = itemView.findViewById(R.id.ll_footer);
            replyEmptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * May be null; each footer click handler checks it before calling.
     */
    public OnFooterClickListener footerClickListener;
    /**
     * When null, no long-click handler is installed on section rows during binding.
     */
    public OnItemLongClickListener longClickListener;
    /**
     * Section adapters in display order. This list is what setDelegateAdapters hands to vlayout,
     * so a direct edit to it shows only after update, removeModule or a similar republish.
     */
    public List<QfModuleAdapter> modules = new ArrayList<>();
    public Context context;
    /**
     * Replaces the footer's no-more text when non-empty; null or empty leaves whatever text the
     * view already holds.
     */
    public String footerText;
    /**
     * Shared with several section adapters; createAdapters raises per-view-type caps on it before
     * building those sections.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Starts at 1107, the all-hidden state, so the footer row shows no content until another state
     * is set.
     */
    public int footerState = 1107;
    /**
     * Holds a color resource id; -1 means the footer keeps its layout's own background.
     */
    public int backgroundColorRes = -1;

    /**
     * Built once in the constructor and handed to each section of type 501. Its callback edits
     * modules by index, so the indexes it receives have to match positions in modules.
     */
    public InfoFlowGdtAdapter.OnItemRemovedListener gdtListener;

    /**
     * The true flag given to DelegateAdapter is passed on unchanged. Context, pool and layout
     * manager are all kept for the adapter's lifetime.
     */
    public BaseQfDelegateAdapter(Context context, final RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
        gdtListener = new InfoFlowGdtAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(int position, int lineCount) {
                // Removes the module after position first when lineCount is positive. For position
                // 3 and lineCount 2 it drops index 4 and then index 3. Removing 3 first would
                // shift the neighbour down to index 3, and the wrong module would be removed
                // second.
                if (lineCount > 0) {
                    modules.remove(position + 1);
                }
                modules.remove(position);
                // Republishes modules to vlayout and redraws so the removal shows on screen.
                update();
            }
        };
    }

    /**
     * Only empties the list. vlayout still holds the old sections until setDelegateAdapters,
     * update or another republish runs.
     */
    public void clearModules() {
        modules.clear();
    }

    /**
     * Each entity may yield zero, one or several sections. A null list still republishes and
     * redraws with the existing modules.
     */
    public void appendItems(List<ModuleItemEntity> entitys) {
        if (entitys != null) {
            for (int i = 0; i < entitys.size(); i++) {
                addModule(entitys.get(i));
            }
        }
        // Republishes the whole list, not just the new sections, because setDelegateAdapters
        // clears vlayout's adapters first.
        setDelegateAdapters(modules);
        notifyDataSetChanged();
    }

    /**
     * Clearing before appending drops every earlier section, so the result holds only the sections
     * built from entitys.
     */
    public void replaceItems(List<ModuleItemEntity> entitys) {
        modules.clear();
        appendItems(entitys);
    }

    /**
     * Copies into a List of DelegateAdapter.Adapter because setAdapters takes that element type,
     * and a List of QfModuleAdapter cannot be assigned to it. clear runs first so sections from an
     * earlier call are not kept alongside the new ones.
     */
    public void setDelegateAdapters(List<QfModuleAdapter> adapters) {
        clear();
        List<DelegateAdapter.Adapter> setAdapters = new ArrayList<>();
        setAdapters.addAll(adapters);
        setAdapters(setAdapters);
    }

    /**
     * Counts one row more than all sections together. With sections totalling 10 rows this returns
     * 11, and position 10 is the footer.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;    // +1：底部footer view
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, even with no sections at all, when position 0 is
        // the footer.
        if (position == getItemCount() - 1) {
            return 9999;   // 底部footer view
        } else {
            // Other positions get the view type that vlayout assigns for the section owning them.
            return super.getItemViewType(position);
        }
    }

    /**
     * The id is read through getColor at the next footer bind; a footer already on screen keeps
     * its color until it is rebound.
     */
    public void setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
    }

    /**
     * Stores the state, then notifies the last section so the RecyclerView redraws. With no
     * sections nothing is notified, and the new state shows only at the footer's next bind.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        if (modules.size() > 0) {
            modules.get(modules.size() - 1).notifyDataSetChanged();
        }
    }

    /**
     * Footer rows are drawn here from footerState; every other row goes to the section that owns
     * its position. Click and long-click listeners are set again on each bind, replacing those
     * left on a reused holder from its previous bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The footer is recognised by holder type, not by position.
        if (holder instanceof FooterViewHolder) {    // footer view
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each known case sets every footer view it uses, so a reused holder keeps no
            // visibility from its earlier state. An unknown state changes nothing and leaves the
            // views as they were.
            switch (getFooterState()) {
                case 1107:      // everything hidden
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    break;
                case 1103:      // loading
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1105:      // no more data
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    // When footerText is empty, the layout's default text or a custom text from an
                    // earlier bind stays in place.
                    if(!TextUtils.isEmpty(this.footerText)){
                        footerHolder.noMoreText.setText(footerText);
                    }
                    footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1106:      // error, tap to retry
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1104:      // load more
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1108:      // empty reply list
                    footerHolder.replyEmptyLayout.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1109:      // load all
                    footerHolder.loadAllText.setVisibility(View.VISIBLE);
                    footerHolder.replyEmptyLayout.setVisibility(View.GONE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Each click reports the state constant of the view tapped, not the current
            // footerState. The listener can therefore tell retry, load-all, empty-reply and
            // no-more taps apart.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1106);
                    }
                }
            });
            footerHolder.loadAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(footerClickListener!=null){
                        footerClickListener.onFooterClick(1109);
                    }
                }
            });
            footerHolder.replyEmptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1108);
                    }
                }
            });
            footerHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(footerClickListener!=null){
                        footerClickListener.onFooterClick(1105);
                    }
                }
            });
            // Applied only when a color was set. Once applied, the holder keeps that color even if
            // backgroundColorRes later goes back to -1.
            if (backgroundColorRes != -1) {
                footerHolder.rootLayout.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
            }
        } else {
            // Calls the two-argument bind, so the payloads passed in are not forwarded to the
            // section.
            super.onBindViewHolder(holder, position);
            if (longClickListener != null) {
                // position is the value at bind time. If rows move without being rebound, a long
                // click still reports the old position.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // findAdapterByPosition returns a pair whose second element is the section
                        // that owns the position. It is cast to QfModuleAdapter because every
                        // section published through setDelegateAdapters here is one.
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second, position);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * View type 9999 is reserved for the footer, so no section may use it; every other type is
     * created by vlayout through the section that registered it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 9999) {
            // Inflated with attachToRoot false so the RecyclerView adds the view itself.
            View itemFooter = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(itemFooter);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer holder is kept away from super, which routes these callbacks to sections; the
        // footer belongs to no section.
        if (holder instanceof FooterViewHolder) {    // footer view

        } else {
            super.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {    // footer view

        } else {
            // Any exception thrown by the section's detach handling is caught and its stack trace
            // printed, so the detach callback returns normally.
            try {
                super.onViewDetachedFromWindow(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // As with attach and detach, the footer bypasses super, and nothing is released for it
        // when it is recycled.
        if (holder instanceof FooterViewHolder) {    // footer view

        } else {
            super.onViewRecycled(holder);
        }
    }

    // 更新adapter
    public void update() {
        // Has to be called after modules is edited directly. The ad-removal and countdown
        // callbacks depend on it to make their removals visible.
        setDelegateAdapters(modules);
        notifyDataSetChanged();
    }

    /**
     * Builds sections from the head entities first and then from the feed entities, so head
     * sections always come before feed sections added in the same call. A null head or feed list
     * is skipped, but data itself has to be non-null.
     */
    public void addDataItems(ModuleDataEntity.DataEntity data) {
        List<ModuleItemEntity> top = data.getTop();
        List<ModuleItemEntity> head = data.getHead();
        List<ModuleItemEntity> feed = data.getFeed();
        if (top != null && top.size() > 0) {
            ModuleItemEntity entity = top.get(0);
        }
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addModule(head.get(i));
            }
        }
        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addModule(feed.get(i));
            }
        }
        // The republish and redraw cover every module, both old and new.
        setDelegateAdapters(modules);
        notifyDataSetChanged();
    }

    /**
     * Drops all sections before rebuilding from data, so a refresh shows only sections from the
     * new data.
     */
    public void replaceDataItems(ModuleDataEntity.DataEntity data) {
        modules.clear();
        addDataItems(data);
    }

    /**
     * True only for state 1104, the load-more footer.
     */
    public boolean isFooterLoadMore() {
        return footerState == 1104;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Returns the live list, not a copy, so callers that change it have to call update afterwards.
     */
    public List<QfModuleAdapter> getModules() {
        return modules;
    }

    /**
     * Appends to adapters the sections built from one entity, then calls onAdaptersCreated with
     * the same list and entity. A null entity returns at once without that callback. An unknown
     * type code, or isModuleEnabled returning false, adds nothing but still triggers the callback.
     * Data that fails to parse is skipped without an error.
     */
    public void createAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        if (entity == null) {
            return;
        }
        // When disabled, the whole switch is skipped and only the callback at the end runs.
        if (!isModuleEnabled()) {

        } else {
            switch (entity.getType()) {
                case 111: {
                    InfoFlowListEntity parseObject = parseEntity(entity.getData(), InfoFlowListEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowNoImageAdapter(context, parseObject, this,modules);
                        // getLine sets the section's count. Most cases below do the same; case 115
                        // uses fixed counts instead.
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 112: {
                    InfoFlowListEntity parseObject = parseEntity(entity.getData(), InfoFlowListEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowOneImageAdapter(context, parseObject, this,adapters);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 109: {
                    InfoFlowListEntity parseObject = parseEntity(entity.getData(), InfoFlowListEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new LeftPictureAdapter(context, parseObject,this,modules);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 113: {
                    InfoFlowListEntity parseObject = parseEntity(entity.getData(), InfoFlowListEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowThreeImageAdapter(context, parseObject, this,modules);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 114: {
                    InfoFlowListEntity parseObject = parseEntity(entity.getData(), InfoFlowListEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowBannerAdapter(context, parseObject,this,modules);
                        adapter.setCount(entity.getLine());
                        modules.add(adapter);
                    }
                }
                break;
                case 115: {
                    InfoFlowSpecialEntity parseObject = parseEntity(entity.getData(), InfoFlowSpecialEntity.class);
                    if (parseObject != null) {
                        // Fixed counts are used here: 1 on the top section and, further down, 3 on
                        // the foot section, not the entity's line value.
                        QfModuleAdapter adapter = new InfoFlowSpecialTopAdapter(context, parseObject);
                        adapter.setCount(1);
                        adapters.add(adapter);
                        // Nested items go through addModule, which appends to modules, not to
                        // adapters. When adapters is modules, as it is when called from addModule,
                        // the nested sections land between the top and foot sections. Each nested
                        // item also triggers its own onAdaptersCreated call before the one for
                        // this entity.
                        for (ModuleItemEntity itemBean : parseObject.getItems()) {
                            addModule(itemBean);
                        }
                        adapter = new InfoFlowSpecialFootAdapter(context, parseObject);
                        adapter.setCount(3);
                        adapters.add(adapter);
                    }
                }
                break;
                case 201:{
                    InfoFlowIconEntranceEntity parseObject = parseEntity(entity.getData(), InfoFlowIconEntranceEntity.class);
                    if (parseObject != null) {
                        // Raises the shared pool's cap on stored recycled views of type 1000 to
                        // 30, then builds the section that receives the pool. The other
                        // setMaxRecycledViews calls below follow the same order, each with its own
                        // type and cap.
                        recycledViewPool.setMaxRecycledViews(1000, 30);
                        QfModuleAdapter adapter = new InfoFlowIconEntranceAdapter(context, parseObject, recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 202:{
                    InfoFlowPictureSlipEntity parseObject = parseEntity(entity.getData(), InfoFlowPictureSlipEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1001, 100);
                        QfModuleAdapter adapter = new InfoFlowPictureSlipAdapter(context, parseObject, recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 203:{
                    InfoFlowPictureMixEntity parseObject = parseEntity(entity.getData(), InfoFlowPictureMixEntity.class);
                    // Needs a parsed entity with a non-null item list of at least three entries;
                    // with two or fewer items no section is added. Cases 205 and 214 apply the
                    // same minimum.
                    if (parseObject != null && parseObject.getItems() != null && parseObject.getItems().size() >= 3) {
                        QfModuleAdapter adapter = new InfoFlowPictureMixAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 204:{
                    InfoFlowCardEntity parseObject = parseEntity(entity.getData(), InfoFlowCardEntity.class);
                    if (parseObject!=null){
                        recycledViewPool.setMaxRecycledViews(1002, 5);
                        QfModuleAdapter adapter = new InfoFlowCardAdapter(context, parseObject, recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 205:{
                    InfoFlowTxtEntranceEntity parseObject = parseEntity(entity.getData(), InfoFlowTxtEntranceEntity.class);
                    if (parseObject!=null && parseObject.getItems() != null && parseObject.getItems().size() >= 3){
                        QfModuleAdapter adapter = new InfoFlowTxtEntranceAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 207:{
                    InfoFlowWeatherEntity parseObject = parseEntity(entity.getData(), InfoFlowWeatherEntity.class);
                    if (parseObject!=null){
                        QfModuleAdapter adapter = new InfoFlowWeatherAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 101:{
                    InfoFlowViewPagerAdEntity parseObject=parseEntity(entity.getData(), InfoFlowViewPagerAdEntity.class);
                    // An entity with zero items adds nothing. Only entity types 1 through 5 build
                    // a section: 1, 4 and 5 build the main pager section, 2 and 3 the narrower
                    // one, and any other type adds nothing.
                    if (parseObject!=null && parseObject.getItems().size()>0){
                        if (parseObject.getType()==1||parseObject.getType()==4||parseObject.getType()==5) {
                            QfModuleAdapter adapter = new InfoFlowViewpagerAdMainAdapter(context, parseObject,this,modules);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        } else if (parseObject.getType()==2){
                            // Item width is the screen width divided by 3.3023 and truncated to
                            // int. A 1080-pixel screen gives 1080 / 3.3023 ≈ 327.04, so 327; type
                            // 3 below uses the same formula.
                            int width= (int)(ScreenUtils.getScreenWidth(context)/3.3023);
                            QfModuleAdapter adapter = new InfoFlowViewpagerAdPaiAdapter(context, parseObject,width,this,modules);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        }else if (parseObject.getType()==3){
                            int width= (int)(ScreenUtils.getScreenWidth(context)/3.3023);
                            QfModuleAdapter adapter = new InfoFlowViewpagerAdPaiAdapter(context, parseObject,width,this,modules);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        }
                    }
                }
                break;
                case 206:{
                    InfoFlowRollNoticeEntity parseObject=parseEntity(entity.getData(), InfoFlowRollNoticeEntity.class);
                    if (parseObject!=null){
                        QfModuleAdapter adapter = new InfoFlowRollNoticeAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 210: {
                    // Uses a TypeReference so fastjson keeps the generic item type, which
                    // parseEntity's plain Class parameter cannot carry. The data goes through
                    // JSON.toJSONString first, so this case does not need it to be a JSONObject.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity2 = JSON.parseObject(JSON.toJSONString(entity.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                    });
                    if (entity2 != null) {
                        QfModuleAdapter adapter = new InfoFlowPictureMixGridAdapter(context, entity2);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 211:{
                    InfoFlowMasterEntity parseObject = parseEntity(entity.getData(), InfoFlowMasterEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1003,5);
                        QfModuleAdapter adapter = new InfoFlowMasterAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 212:{
                    InfoFlowTopicRecommendEntity parseObject = parseEntity(entity.getData(), InfoFlowTopicRecommendEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1004,5);
                        QfModuleAdapter adapter = new InfoFlowTopicRecommendAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 214:{
                    InfoFlowSectionRecommendEntity parseObject = parseEntity(entity.getData(), InfoFlowSectionRecommendEntity.class);
                    if (parseObject != null && parseObject.getItems() != null && parseObject.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005,7);
                        QfModuleAdapter adapter = new InfoFlowSectionRecommendAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 215:{
                    InfoFlowGoodsEntity parseObject = parseEntity(entity.getData(), InfoFlowGoodsEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1006,7);
                        QfModuleAdapter adapter = new InfoFlowGoodsAdapter(context, parseObject, recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 216:{
                    InfoFlowTasksEntity parseObject = parseEntity(entity.getData(), InfoFlowTasksEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowTasksAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 213: {
                    InfoFlowPaiHotEntity parseObject = parseEntity(entity.getData(), InfoFlowPaiHotEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1011,10);
                        QfModuleAdapter adapter = new InfoFlowPaiHotAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 141:{
                    InfoFlowPraiseEntity parseObject = parseEntity(entity.getData(), InfoFlowPraiseEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowPraiseAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2104:{
                    InfoFlowCountDownEntity parseObject = parseEntity(entity.getData(), InfoFlowCountDownEntity.class);
                    if (parseObject != null) {
                        // When the countdown section reports it has finished, the adapter it
                        // passes back is removed from modules, and update republishes and redraws
                        // the list.
                        InfoFlowCountDownAdapter.OnCountDownFinishListener countDownFinishListener=new InfoFlowCountDownAdapter.OnCountDownFinishListener() {
                            @Override
                            public void onCountDownFinish(Adapter adapter) {
                                modules.remove(adapter);
                                update();
                            }
                        };
                        // The listener is created for each section, but it removes whichever
                        // adapter the section hands to it.
                        QfModuleAdapter adapter = new InfoFlowCountDownAdapter(context, parseObject, countDownFinishListener);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 122: {
                    InfoFlowFriendRecommendEntity parseObject = parseEntity(entity.getData(), InfoFlowFriendRecommendEntity.class);
                    if (parseObject != null) {
                        // Adds the empty section only when adapters holds none yet, matched by
                        // exact class. Repeated entities of type 122 therefore share one empty
                        // section, placed just before the first recommend section.
                        List<InfoFlowFriendRecommendEmptyAdapter> emptyAdapters = filterModules(adapters, InfoFlowFriendRecommendEmptyAdapter.class);
                        if (emptyAdapters.isEmpty()) {
                            QfModuleAdapter adapter = new InfoFlowFriendRecommendEmptyAdapter(context);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        }
                        QfModuleAdapter adapter = new InfoFlowFriendRecommendAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                }
                case 2103:{
                    InfoFlowBigPicBannerEntity parseObject = parseEntity(entity.getData(), InfoFlowBigPicBannerEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowBigPicBannerAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 218:{
                    InfoFlowMakeFriendEntity parseObject = parseEntity(entity.getData(), InfoFlowMakeFriendEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1033,100);
                        QfModuleAdapter adapter = new InfoFlowMakeFriendAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2042:{
                    InfoFlowSmallPicCardEntity parseObject = parseEntity(entity.getData(), InfoFlowSmallPicCardEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1032,100);
                        QfModuleAdapter adapter = new InfoFlowSmallPicCardAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 219:{
                    InfoFlowHotVideoEntity parseObject = parseEntity(entity.getData(), InfoFlowHotVideoEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowHotVideoAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2201:{
                    ContentListEntiy parseObject = parseEntity(entity.getData(), ContentListEntiy.class);
                    if (parseObject != null) {
                        // Style 1 builds a grid section and style 2 a list section, each with its
                        // own recycled view type; any other style adds nothing.
                        if (parseObject.getStyle()==1){
                            recycledViewPool.setMaxRecycledViews(1028,5);
                            QfModuleAdapter adapter = new ContentGridAdapter(context, parseObject,recycledViewPool);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        }else if(parseObject.getStyle()==2){
                            recycledViewPool.setMaxRecycledViews(1027,5);
                            QfModuleAdapter adapter = new ContentListAdapter(context, parseObject,recycledViewPool);
                            adapter.setCount(entity.getLine());
                            adapters.add(adapter);
                        }
                    }
                }
                break;
                case 2041:{
                    AbovePictureEntiy parseObject = parseEntity(entity.getData(), AbovePictureEntiy.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1025,5);
                        QfModuleAdapter adapter = new AbovePictureAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2106:{
                    InfoFlowTextGridEntity parseObject = parseEntity(entity.getData(), InfoFlowTextGridEntity.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new InfoFlowTextGridAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2105:{
                    EventCalendarEntiy parseObject = parseEntity(entity.getData(), EventCalendarEntiy.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1029,5);
                        QfModuleAdapter adapter = new EventCalendarAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2101:{
                    InfoFlowPicNavigationEntity parseObject = parseEntity(entity.getData(), InfoFlowPicNavigationEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1031,100);
                        QfModuleAdapter adapter = new InfoFlowPicNavigationAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2102:{
                    HeadlineBannerEntiy parseObject = parseEntity(entity.getData(), HeadlineBannerEntiy.class);
                    if (parseObject != null) {
                        QfModuleAdapter adapter = new HeadlineAdapter(context, parseObject);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 217:{
                    TextTopicEntiy parseObject = parseEntity(entity.getData(), TextTopicEntiy.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1026,5);
                        QfModuleAdapter adapter = new TextTopicAdapter(context, parseObject,recycledViewPool);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 2202:{
                    BaiduInfolEntity parseObject = parseEntity(entity.getData(), BaiduInfolEntity.class);
                    if (parseObject != null) {
                        recycledViewPool.setMaxRecycledViews(1036,10);
                        QfModuleAdapter adapter = new InfoFlowBaiduInfoAdapter(context, parseObject,recycledViewPool,this);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 501: {
                    GdtAdEntity parseObject = parseEntity(entity.getData(), GdtAdEntity.class);
                    // Needs parsed data and the boolean resource open_gdt set to true. The line
                    // count goes both to the constructor and to setCount, and gdtListener lets the
                    // section remove modules by index through the callback in the constructor.
                    if (parseObject != null && ScreenUtils.getBoolean(R.bool.open_gdt)) {
                        QfModuleAdapter adapter = new InfoFlowGdtAdapter(context, parseObject, "5_5", entity.getLine(), gdtListener);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
                case 510: {
                    // Parsed through JsonUtils instead of parseEntity, so this case does not
                    // depend on parseEntity's JSONObject cast.
                    SmartCloudAdEntity parseObject = JsonUtils.parseObject(entity.getData(), SmartCloudAdEntity.class);
                    // A position_type of 0 adds no section.
                    if (parseObject != null && parseObject.getPosition_type() != 0) {
                        QfModuleAdapter adapter = new SmartCloudAdapter(context, parseObject, this);
                        adapter.setCount(entity.getLine());
                        adapters.add(adapter);
                    }
                }
                break;
            }
        }
        // Runs after every non-null entity, whether or not a section was added.
        onAdaptersCreated(adapters, entity);
    }

    /**
     * Always true here. A subclass may return false so that createAdapters builds no sections
     * while onAdaptersCreated is still called.
     */
    public boolean isModuleEnabled() {
        return true;
    }

    /**
     * Receives the list that was passed to createAdapters, including any sections just appended to
     * it, together with the entity that produced them.
     */
    public abstract void onAdaptersCreated(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity);

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Unlike clearModules, this also pushes the empty list to vlayout and redraws, leaving the
     * footer as the only row.
     */
    public void resetModules() {
        modules.clear();
        setDelegateAdapters(modules);
        notifyDataSetChanged();
    }

    /**
     * position is an index into modules, not a RecyclerView position. An index outside the list
     * throws IndexOutOfBoundsException from List.remove before anything is republished.
     */
    public void removeModule(int position) {
        getModules().remove(position);
        setDelegateAdapters(getModules());
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Always targets modules, so the new sections exist but are not shown until
     * setDelegateAdapters runs.
     */
    public void addModule(ModuleItemEntity itemEntity) {
        createAdapters(getModules(), itemEntity);
    }

    /**
     * Updates only the first weather section found, editing its entity in place. Tips change only
     * for a non-empty weather string, while city, weather type and icon are always copied. The
     * notify runs whenever a weather section exists, even when weatherEntiy or the section's
     * entity is null.
     */
    public void updateWeather(HomeWeatherEntity weatherEntiy) {
        List<InfoFlowWeatherAdapter> adapters = findModules(InfoFlowWeatherAdapter.class);
        if (adapters != null && !adapters.isEmpty()) {
            InfoFlowWeatherAdapter adapter = adapters.get(0);
            InfoFlowWeatherEntity bean = adapter.getEntity();
            if (weatherEntiy != null && bean != null) {
                if (!StringUtils.isEmpty(weatherEntiy.getWeather())){
                    bean.setTips(weatherEntiy.getWeather());
                }
                bean.setCity(weatherEntiy.getCity_name());
                bean.setWeather_type(weatherEntiy.getWeather_type());
                bean.setIcon(weatherEntiy.getWeather_pic());
            }
            // Passes the section's index in modules as the item position for notifyItemChanged.
            notifyItemChanged(modules.indexOf(adapter));
        }
    }

    /**
     * A null response, or a feed that is null or empty, sets 1105 (no more data); a feed with at
     * least one entry sets 1104 (load more). A non-null response has to carry non-null data.
     */
    public void updateFooterState(BaseEntity<ModuleDataEntity.DataEntity> response) {
        if (response == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> data = response.getData().getFeed();
            if (data == null || data.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }
    }

    /**
     * Takes effect at the footer's next bind in state 1105; an empty value leaves the current
     * text.
     */
    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    // 接口
    public interface OnFooterClickListener {
        /**
         * Receives the state constant tied to the view that was tapped: 1106, 1109, 1108 or 1105.
         */
        void onFooterClick(int footerState);
    }

    // 设置footer条目点击监听事件
    public void setFooterClickListener(OnFooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    // 接口
    public interface OnItemLongClickListener {
        /**
         * position is the RecyclerView position at bind time, not an index within the section.
         */
        void onItemLongClick(@NonNull QfModuleAdapter adapter, int position);
    }

    // 设置item条目长按监听事件
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    // 查找Adapter
    public <E extends QfModuleAdapter> List<E> findModules(@NonNull Class<E> t) {
        // Searches the live modules list. The returned list is new, so changing it does not change
        // modules.
        return filterModules(getModules(), t);
    }

    // filter
    @SuppressWarnings("unchecked")
    public <E extends QfModuleAdapter> List<E> filterModules(@NonNull List<QfModuleAdapter> adapters,
                                                             @NonNull Class<E> t) {
        // Matches by exact class through getClass().equals, so subclasses of t are not returned,
        // and results keep the order of adapters. The unchecked cast holds because only instances
        // whose class is exactly t are added.
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (adapter.getClass().equals(t)) {
                result.add((E) adapter);
            }
        }
        return result;
    }

    /**
     * Turns the value into a JSON string and back so fastjson can bind it to clazz. A value that
     * is not a fastjson JSONObject, such as an array, fails the cast and yields null; each caller
     * in this adapter treats null as skip.
     */
    public static <T> T parseEntity(Object jsonObject, Class<T> clazz) {
        try {
            String jsonString = ((JSONObject) jsonObject).toJSONString();
            return JSON.parseObject(jsonString, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Takes a raw Class and matches by exact class, returning indexes in ascending order, or an
     * empty array when none match. The indexes point into modules, so they suit removeModule, and
     * they are not RecyclerView positions.
     */
    public int[] findModuleIndexes(@NonNull Class t) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < getModules().size(); i++) {
            QfModuleAdapter adapter = getModules().get(i);
            if (adapter.getClass().equals(t)) {
                result.add(i);
            }
        }
        int[] indexes = new int[result.size()];
        for (int i = 0; i < result.size(); i++) {
            indexes[i] = result.get(i);
        }
        return indexes;
    }
}
