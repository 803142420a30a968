/*
 * Loads a channel's modules from HomeChannelApi and shows them in a pull-to-refresh module list.
 * If the first reply's ext carries tabs, a tab strip and a pager of column fragments are added
 * below the list. initData resolves cid, builds the BaseQfDelegateAdapter with the user-module
 * hook and calls load(1). Page 1 fetches the channel modules, and later pages fetch the tab data
 * with the cursor kept from the last reply. show converts the reply's top, head and feed entries
 * into the module list's own types, passes them to the list, and on page 1 sets the title and the
 * columns once. cid, cursor and columns are shared by these steps.
 */
package com.pelmevex.app173583.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.ModuleDivider;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.base.retrofit.BaseEntity;
import com.pelmevex.app173583.entity.ChannelModuleEntity;
import com.pelmevex.app173583.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app173583.fragment.BaiduNewsInfoFlowFragment;
import com.pelmevex.app173583.fragment.home.HomeForumFragment;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.HomeChannelApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A channel (cid, or channel_id): its modules and feed from the server in one module list, with
 * pull-to-refresh and the next pages of the feed; a channel with columns shows them as tabs below.
 * Besides the common modules, a user's own channel has the user's header, settings and nearby users.
 * With "channel_refresh" the channel's pull refreshes its current column too.
 */
public class ChannelFragment extends BaseHomeFragment {
    public Module skinModule;
    public TextView titleView;
    public QfPullRefreshRecycleView listView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager pager;
    public BaseQfDelegateAdapter adapter;
    public String cid;
    /**
     * Replaced by every reply and sent with the next page's request; page 1 does not send it.
     */
    public int cursor;
    /**
     * Stays null until a first page brings tabs. Once set, showColumns is not run again, and each
     * later reply keeps the list hidden when the channel has no modules of its own.
     */
    public List<ColumnEditEntity> columns;

    /**
     * The flag is written into the caller's bundle, which then becomes the arguments, so the
     * bundle passed in is changed.
     */
    public static ChannelFragment newInstance(Bundle bundle, boolean isChannelModule) {
        bundle.putBoolean("is_channel_module", isChannelModule);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChannelFragment newInstance(String cid, boolean isChannelModule, String title, boolean channelRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("pagettitle", title);
        bundle.putBoolean("channel_refresh", channelRefresh);
        return newInstance(bundle, isChannelModule);
    }

    public static ChannelFragment newInstanceWithChannel(int channelId, boolean isChannelModule, String title, boolean channelRefresh) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelId);
        bundle.putString("pagettitle", title);
        bundle.putBoolean("channel_refresh", channelRefresh);
        return newInstance(bundle, isChannelModule);
    }

    /** Whether the channel holding this column refreshes it (so the column does not pull itself). */
    public static boolean isChannelRefreshEnabled(Fragment column) {
        // Only a ChannelFragment parent with the flag set counts; a column inside any other parent
        // gets false.
        Fragment parent = column.getParentFragment();
        return parent instanceof ChannelFragment && parent.getArguments() != null
                && parent.getArguments().getBoolean("channel_refresh");
    }

    public void setSkinModule(Module skinModule) {
        this.skinModule = skinModule;
    }

    /** Whether the channel shows modules of its own besides its columns. */
    public boolean hasContent() {
        // Before initData has built the adapter this is false.
        return adapter != null && !adapter.getModules().isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    /** The channel of the arguments, else the cid of the link that opened the screen. */
    public String channelId() {
        Bundle args = getArguments();
        // The sources are tried in order: the cid argument, then a non-zero channel_id, then the
        // link's cid. Arguments holding only channel_id 42 give "42". A channel_id of 0 counts as
        // absent, because getInt returns 0 for a missing key.
        String id = args.getString("cid");
        if (TextUtils.isEmpty(id) && args.getInt("channel_id") != 0) {
            id = String.valueOf(args.getInt("channel_id"));
        }
        if (TextUtils.isEmpty(id) && getActivity() instanceof BaseActivity) {
            id = ((BaseActivity) getActivity()).getValueFromScheme("cid");
        }
        return id;
    }

    @Override
    public void initData() {
        cid = channelId();
        titleView = viewRoot.findViewById(R.id.tv_channel_title);
        listView = viewRoot.findViewById(R.id.prv_channel);
        tabStrip = viewRoot.findViewById(R.id.tab_channel);
        pager = viewRoot.findViewById(R.id.vp_channel);
        setPageTitle(titleView, getArguments().getString("pagettitle"));
        // For each module item the list builds, the hook can add adapters for the user-only module
        // types.
        adapter = new BaseQfDelegateAdapter(context, listView.getRecycleView().getRecycledViewPool(), listView.getmLayoutManager()) {
            @Override
            public void onAdaptersCreated(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
                addUserModule(this, adapters, entity);
            }
        };
        listView.setLoadingView(statusLayout);
        listView.setAdapter(adapter);
        listView.addItemDecoration(new ModuleDivider(context, adapter.getModules()));
        // The list calls load with the page number for both a pull and a load-more.
        listView.setOnLoadDataListener(this::load);
        statusLayout.showLoading(false);
        load(1);
    }

    @Override
    public void onRefresh() {
        // The list is scrolled to the top first, so the refresh starts from the head of the
        // channel.
        listView.getRecycleView().scrollToPosition(0);
        listView.refresh();
    }

    public void load(final int page) {
        HomeChannelApi api = ApiClient.getInstance().create(HomeChannelApi.class);
        // Pages after the first parse cid as a number, so they need a numeric channel id.
        Call<com.qianfanyun.base.entity.BaseEntity<ChannelModuleEntity>> call = page == 1
                ? api.getChannelModules(cid, null, null)
                : api.getTabData(0, Integer.parseInt(cid), page, cursor, null, null);
        // With channel_refresh set, a page-1 load also refreshes each resumed column. Under
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT that is only the column on screen.
        if (page == 1 && getArguments().getBoolean("channel_refresh")) {
            for (Fragment column : getChildFragmentManager().getFragments()) {
                if (column instanceof BaseColumnFragment && column.isResumed()) {
                    ((BaseColumnFragment) column).refresh();
                }
            }
        }
        call.enqueue(new HttpCallback<com.qianfanyun.base.entity.BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onSuc(com.qianfanyun.base.entity.BaseEntity<ChannelModuleEntity> entity) {
                show(entity.getData(), page);
            }

            @Override
            public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<ChannelModuleEntity> entity, int ret) {
                // Server-side rejections pass the server's ret code to the list, and network
                // failures pass the HTTP code.
                listView.onLoadFailed(ret);
            }

            @Override
            public void onFail(Call<com.qianfanyun.base.entity.BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                listView.onLoadFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void show(ChannelModuleEntity data, int page) {
        // A reply can arrive after the fragment is detached; it is dropped then, before any view
        // is touched.
        if (!isAdded()) {
            return;
        }
        cursor = data.getCursor();
        ModuleDataEntity.DataEntity modules = new ModuleDataEntity.DataEntity();
        List<ModuleItemEntity> head = new ArrayList<>();
        // Top entries go first, then head entries, both into the head block; the feed is kept as a
        // separate block.
        convert(data.getTop(), head);
        convert(data.getHead(), head);
        modules.setHead(head);
        modules.setFeed(convert(data.getFeed(), new ArrayList<>()));
        BaseEntity<ModuleDataEntity.DataEntity> entity = new BaseEntity<>();
        entity.setData(modules);
        listView.setData(entity);
        // Once columns exist, each reply sets the footer state again and hides the list when it
        // has no modules, so the columns take the screen.
        if (columns != null) {
            adapter.setFooterState(1107);
            listView.setVisibility(hasContent() ? View.VISIBLE : View.GONE);
        }
        ChannelModuleEntity.ExtBean ext = data.getExt();
        // The title and tabs are handled only on page 1. The title from ext is used only when no
        // title argument was given.
        if (page == 1 && ext != null) {
            if (TextUtils.isEmpty(getArguments().getString("pagettitle"))) {
                setPageTitle(titleView, ext.getTitle());
            }
            // The columns null check stops a later refresh from rebuilding the pager.
            if (columns == null && ext.getTabs() != null && !ext.getTabs().isEmpty()) {
                showColumns(ext.getTabs());
            }
        }
    }

    /** The modules of a user's own channel: the user's header (132), settings (208), a nearby user (117). */
    public static void addUserModule(BaseQfDelegateAdapter list, List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        // Any other type, or data that fails to parse, leaves adapter null, so nothing is added
        // for that item.
        QfModuleAdapter adapter = null;
        if (entity.getType() == 132) {
            InfoFlowUserHeaderEntity header = BaseQfDelegateAdapter.parseEntity(entity.getData(), InfoFlowUserHeaderEntity.class);
            adapter = header == null ? null : new InfoFlowUserHeaderAdapter(list.getContext(), header);
        } else if (entity.getType() == 208) {
            InfoFlowUserSettingEntity setting = BaseQfDelegateAdapter.parseEntity(entity.getData(), InfoFlowUserSettingEntity.class);
            adapter = setting == null ? null : new InfoFlowUserSettingAdapter(list.getContext(), setting, list.getRecycledViewPool());
        } else if (entity.getType() == 117) {
            InfoFlowNearByPeople people = BaseQfDelegateAdapter.parseEntity(entity.getData(), InfoFlowNearByPeople.class);
            adapter = people == null ? null : new InfoFlowNearByPeopleAdapter(list.getContext(), people);
        }
        if (adapter != null) {
            // The adapter returned by setCount is the one added, carrying the item's line count.
            adapters.add(adapter.setCount(entity.getLine()));
        }
    }

    /** The modules as the module list takes them. */
    public static List<ModuleItemEntity> convert(List<com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity> items, List<ModuleItemEntity> into) {
        if (items != null) {
            for (com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity item : items) {
                ModuleItemEntity module = new ModuleItemEntity();
                module.setType(item.getType());
                module.setLine(item.getLine());
                // Data that is not a JSONObject, null included, is replaced with an empty
                // JSONObject.
                module.setData(item.getData() instanceof JSONObject ? (JSONObject) item.getData() : new JSONObject());
                into.add(module);
            }
        }
        // into is returned, so a caller can fill a new list and use it in one step, as the feed
        // does.
        return into;
    }

    public void showColumns(List<ColumnEditEntity> tabs) {
        columns = tabs;
        adapter.setFooterState(1107);
        listView.setVisibility(hasContent() ? View.VISIBLE : View.GONE);
        // The channel id is parsed once and captured for every column the pager creates.
        final int channelId = Integer.parseInt(cid);
        tabStrip.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        // The pager uses the child fragment manager so the columns are children of this fragment;
        // isChannelRefreshEnabled and load depend on that through getParentFragment and
        // getChildFragmentManager.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ColumnEditEntity column = columns.get(position);
                // A column of type "news" gets the Baidu news fragment, and every other type gets
                // HomeForumFragment.
                if ("news".equals(column.getType())) {
                    return BaiduNewsInfoFlowFragment.newInstanceForColumn(column.getTab_id(), channelId, true);
                }
                return HomeForumFragment.newInstance(column.getTab_id(), channelId, true, null);
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getTab_name();
            }
        });
        // The strip is bound after the pager has its adapter, so it can read the page titles.
        tabStrip.setViewPager(pager);
    }
}
