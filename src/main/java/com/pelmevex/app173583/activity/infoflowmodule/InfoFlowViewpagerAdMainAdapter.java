/*
 * Shows a single row holding an auto-scrolling, circular carousel of ad items. Each bind creates a
 * new AdPagerAdapter over this adapter's item list. It swaps in a fresh page-change listener that
 * tracks the current page, updates the title and reports each item's first view once. The static
 * accessors let the click and remove listeners read and change this adapter's items, current
 * position and host adapter lists. The restart listener saves the page that later rebuilds start
 * from.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app173583.R;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.common.util.ScreenUtils;
import lib.base.common.util.StatisticsUtils;

import java.util.List;

/**
 * 轮播广告适配器
 */
public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    /**
     * The pager adapter is handed this same list, so removals made through getItems show up in the
     * carousel.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;
    public Context context;
    /**
     * Despite the name, this value is used as the carousel's height: screen width divided by
     * 2.38095, for example 1080 becomes 453 pixels.
     */
    public int itemWidth;

    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> delegateAdapters;
    public List<QfModuleAdapter> moduleAdapters;
    /**
     * This field is overwritten by the restart listener and used as the carousel's start page on
     * each setup.
     */
    public int startPosition = 0;
    /**
     * This field holds the index into items of the last selected page, and AdRemoveClickListener
     * removes that item.
     */
    public int currentPosition;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity) {
        this.context = context;
        items = entity.getItems();
        itemWidth = (int) (ScreenUtils.getScreenWidth(context) / 2.38095);
        startPosition = 0;
    }

    /**
     * This constructor supplies the host delegate adapter and module list that the last-item
     * removal path uses to take this module off the page.
     */
    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, entity);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    public static Context getContext(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.context;
    }

    public static List<InfoFlowViewPagerAdEntity.Item> getItems(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.items;
    }

    public static int getCurrentPosition(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.currentPosition;
    }

    public static List<DelegateAdapter.Adapter> getDelegateAdapters(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.delegateAdapters;
    }

    public static List<QfModuleAdapter> getModuleAdapters(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.moduleAdapters;
    }

    public static DelegateAdapter getDelegateAdapter(InfoFlowViewpagerAdMainAdapter adapter) {
        return adapter.delegateAdapter;
    }

    public static void setupPagerFor(InfoFlowViewpagerAdMainAdapter adapter, AutoViewPager viewpager,
                                     AutoCircleIndicator circleIndicator, TextView tvTitle, int startPosition) {
        adapter.setupPager(viewpager, circleIndicator, tvTitle, startPosition);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getModuleData() {
        return items;
    }


    @Override
    public int getItemViewType(int position) {
        return 1009;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_main, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindItem(@NonNull BaseViewHolder holder, int startPosition, int activePosition) {
        final RelativeLayout rlAd = holder.getView(R.id.rl_ad);
        final AutoViewPager viewpager = holder.getView(R.id.viewpager);
        final AutoCircleIndicator circleIndicator = holder.getView(R.id.circleIndicator);
        final TextView tvAdTitle = holder.getView(R.id.tv_ad_title);
        rlAd.setVisibility(View.VISIBLE);
        // The carousel fills the row's width, and its height comes from itemWidth.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
        rlAd.setLayoutParams(layoutParams);
        setupPager(viewpager, circleIndicator, tvAdTitle, startPosition);
    }


    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * 设置广告
     */
    public final void setupPager(final AutoViewPager viewpager,
                                 final AutoCircleIndicator circleIndicator,
                                 final TextView tvTitle,
                                 final int startPosition) {

        AdPagerAdapter pagerAdapter = new AdPagerAdapter(this, context, items, viewpager, circleIndicator, tvTitle, startPosition);
        // The listener from an earlier setup on this pager is kept in a view tag and removed here,
        // so a rebound or rebuilt pager does not pile up listeners.
        Object oldListener = viewpager.getTag(R.id.viewpager);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            viewpager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager positions are reduced modulo the real item count, because the circular
                // pager can report larger positions; with 3 items, position 7 maps to item 1. The
                // item list must not be empty here.
                position = position % items.size();
                currentPosition = position;
                tvTitle.setText(items.get(position).getTitle());
                // The hasPv flag is set on the item itself, so each item reports a view only once
                // for as long as that item object lives.
                if (!items.get(position).hasPv) {
                    StatisticsUtils.trackAdView(items.get(position).getId(),
                            "4_1",
                            items.get(position).getTitle());
                    items.get(position).hasPv = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);
        // The new listener is stored in the tag so the next setup can find it and remove it.
        viewpager.setTag(R.id.viewpager, pageChangeListener);
        pagerAdapter.bindViewPager(viewpager, pagerAdapter);
        // the start page comes from the last restart, not from the bind position
        pagerAdapter.setStartPosition(this.startPosition);
        circleIndicator.setViewPager(viewpager);

        // With one real item or none, the indicator is hidden, since there is nothing to page
        // between.
        if (pagerAdapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }

        // Each restart records its position, so a later rebuild, such as after a removal, opens
        // near where the carousel was.
        viewpager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int position) {
                InfoFlowViewpagerAdMainAdapter.this.startPosition = position;
            }
        });
    }


}
