/*
 * Shows a paged news feed from an external info-flow service inside a pull-to-refresh list. Each
 * feed load passes through three asynchronous steps: base settings are fetched, a
 * SettingsTokenLoader picks a stored or freshly requested access token, and loadPage requests the
 * feed with that token. When the fragment is built for a column, the column data is fetched first
 * to get the content type, the header modules and the floating entrance, and that cached result
 * supplies the head of each first page. Feed items are converted into module items so the shared
 * module adapter can render them, and each shown item's display tracking URLs are reported.
 */
package com.pelmevex.app173583.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.ModuleDivider;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.base.retrofit.BaseEntity;
import com.pelmevex.app173583.base.retrofit.QfCallback;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoVideo;
import com.pelmevex.app173583.entity.baiduflow.BaseResult;
import com.pelmevex.app173583.entity.home.InfoFlowEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app173583.fragment.channel.ChannelFragment;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import shared.app.core.api.BaiduFlowService;
import api.ColumnService;
import shared.app.core.event.infoflow.FloatEntranceEvent;
import shared.app.core.event.infoflow.RefreshInfoFlowEvent;
import shared.app.core.manager.BaseSettingManager;
import shared.app.core.util.floatentrance.FloatEntranceUtils;
import shared.base.net.ServiceCreator;
import shared.base.util.ContextHolder;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class BaiduNewsInfoFlowFragment extends BaseColumnFragment {
    /**
     * Non-zero only when the fragment comes from newInstanceForColumn; it decides whether a page-1
     * load starts with the column request.
     */
    private int columnId;
    private int channelId;

    private BaseQfDelegateAdapter adapter;
    /**
     * Last successful column response; its head modules are placed above the feed on page 1. It
     * stays null in source mode.
     */
    private BaseEntity<ModuleDataEntity.DataEntity> cachedEntity;


    @BindView(R.id.prv_list)
    public QfPullRefreshRecycleView pullRefreshRecycleView;
    /**
     * When true, pull-to-refresh is disabled, the floating entrance is posted on the bus, and an
     * empty first page stays hidden if the parent ChannelFragment already has content.
     */
    private boolean isInChannel;
    /**
     * Content type sent with every feed request; it is read from the sourceType argument or from
     * the column's content_type and stays -1 until one of those is set.
     */
    private int sourceType = -1;
    List<QfModuleAdapter> moduleAdapterList = new ArrayList<>();

    @Override
    public void initViews() {
        // The guard prevents a second registration if initViews runs again; onDestroy unregisters
        // behind the same check so that RefreshInfoFlowEvent is delivered to onEvent only while
        // the fragment is alive.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadingView.showLoading(false);
        if (getArguments() != null) {
            columnId = getArguments().getInt("colId");
            isInChannel = getArguments().getBoolean("is_in_channel");
            channelId = getArguments().getInt("channel_id", 0);
            // Arguments from newInstanceForSource carry no colId, so getInt returns 0 and the feed
            // loads directly; e.g. newInstanceForColumn(5, 2, false) gives 5, so the column is
            // fetched first.
            if (columnId != 0) {
                loadColumnData();
            } else {
                sourceType = getArguments().getInt("sourceType");
                loadWithSettings(pullRefreshRecycleView.getmPage());
            }
        }

        pullRefreshRecycleView.setLoadingView(loadingView);
        // Feed results arrive through enqueued Retrofit callbacks, so this adapter is in place
        // before setData is called.
        adapter = new BaseQfDelegateAdapter(ContextHolder.getContext(), pullRefreshRecycleView.getRecycleView().getRecycledViewPool(), pullRefreshRecycleView.getmLayoutManager()) {
            @Override
            public void onAdaptersCreated(List<QfModuleAdapter> list, ModuleItemEntity mie) {
            }
        };
        pullRefreshRecycleView.setAdapter(adapter);
        pullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Page 1 is a full refresh: in column mode the column data is fetched again and
                // then loads the feed, and in source mode sourceType is read again from the
                // arguments. Later pages skip both and only load the feed.
                if (page == 1) {
                    if (columnId != 0) {
                        loadColumnData();
                    } else {
                        sourceType = getArguments().getInt("sourceType");
                        loadWithSettings(pullRefreshRecycleView.getmPage());
                    }

                }else {
                    loadWithSettings(page);
                }

            }
        });
        // The divider reads the adapter's module list, so it has to be added after the adapter is
        // created.
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(context, adapter.getModules()));
        if (isInChannel) {
            pullRefreshRecycleView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    public void onFirstShow() {
    }

    /**
     * Bus callback that resets the list to page 1 and reloads it without refetching the column data.
     */
    public void onEvent(RefreshInfoFlowEvent event) {
        // The page must be reset first, because loadPage and buildFeedEntity check the list's
        // current page, not the page argument, to detect page 1. cachedEntity is kept, so the
        // column head is reused.
        pullRefreshRecycleView.resetPage();
        loadWithSettings(1);
    }


    @Override
    public void applyModule(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }


    @Override
    public void finishRefresh() {
        pullRefreshRecycleView.refresh();
    }

    @Override
    public int getContentHeight() {
        return pullRefreshRecycleView.getMeasuredHeight();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * Fetches the column's module data. On success it records the content type, caches the
     * response for page-1 heads, sets up the floating entrance and only then loads the feed. Any
     * failure or other ret code goes to the list's failure display, and no feed request is made.
     */
    private void loadColumnData() {
        ServiceCreator.createService(ColumnService.class).getColumnData(columnId, channelId, 1, 0, "").enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                pullRefreshRecycleView.onFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                pullRefreshRecycleView.onFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // content_type becomes the sourceType for this and every later feed request,
                // including later pages.
                sourceType = baseEntity.getData().getExt().getContent_type();
                cachedEntity = baseEntity;
                // floatEntrance is inherited and is also what getFloatEntrance returns.
                floatEntrance = FloatEntranceUtils.parse(baseEntity.getData().getExt().getFloat_btn(), context);
                // Inside a channel the entrance is posted as an event for the parent; standalone
                // it is shown on this fragment's root view.
                if (isInChannel) {
                    MyApplication.getBus().post(new FloatEntranceEvent(floatEntrance));
                } else {
                    FloatEntranceUtils.show(floatEntrance, rootView);
                }
                loadWithSettings(pullRefreshRecycleView.getmPage());
            }
        });
    }

    /**
     * Builds a fragment that loads column data before the feed. A columnId of 0 makes initViews
     * fall back to source mode, reading the absent sourceType as 0.
     */
    public static BaiduNewsInfoFlowFragment newInstanceForColumn(int columnId, int channelId, boolean isInChannel) {
        Bundle args = new Bundle();
        args.putInt("colId", columnId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        BaiduNewsInfoFlowFragment fragment = new BaiduNewsInfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment that loads the feed straight away with the given content type; channel_id
     * is not stored and reads as 0.
     */
    public static BaiduNewsInfoFlowFragment newInstanceForSource(int sourceType, boolean isInChannel) {
        Bundle args = new Bundle();
        args.putInt("sourceType", sourceType);
        args.putBoolean("is_in_channel", isInChannel);
        BaiduNewsInfoFlowFragment fragment = new BaiduNewsInfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point for each feed load: the loader waits for base settings, then resolves a token
     * and calls loadPage with this same page.
     */
    private void loadWithSettings(int page) {
        BaseSettingManager.getInstance().getBaseSetting(new BaiduNewsInfoFlowFragment$SettingsTokenLoader(this, page));
    }

    /**
     * Requests one feed page with the given token and the current sourceType. In this code it is
     * reached only through SettingsTokenLoader and its token callback.
     */
    public void loadPage(int page, String token) {
        BaiduInfoFlowParameter parameter = new BaiduInfoFlowParameter();
        parameter.setParmer(MyApplication.mContext, page, sourceType, 10);
        ServiceCreator.createExternalService(BaiduFlowService.class).getInfoFlow(token, parameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {
            @Override
            public void onResponse(final retrofit2.Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
                // The loading view is dismissed for any HTTP response, before the status is
                // checked.
                loadingView.dismiss();
                if (response.code() == 200) {
                    BaiduInfoData data = response.body().data;
                    // Empty is judged only on the list's page 1. An empty later page falls to the
                    // else branch and is passed on as an empty feed.
                    if (pullRefreshRecycleView.getmPage() == 1 && (((BaiduInfoData) response.body().data).getItems() == null || ((BaiduInfoData) response.body().data).getItems().size() == 0)) {
                        loadingView.dismiss();
                        if (isInChannel) {
                            // If the parent channel already shows other content, the empty view is
                            // not shown.
                            if (((ChannelFragment) getParentFragment()).hasContent()) {
                                return;
                            }
                            loadingView.showEmpty(false);
                            // Tapping the empty view reloads the list's current page.
                            loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadWithSettings(pullRefreshRecycleView.getmPage());
                                }
                            });

                            return;
                        } else {
                            loadingView.showEmpty(false);
                            loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadWithSettings(pullRefreshRecycleView.getmPage());

                                }
                            });

                        }
                    } else {
                        loadingView.dismiss();
                        // Display tracking is reported for the items before they are converted and
                        // shown.
                        reportShowDc(data.getItems());
                        BaseEntity entity = buildFeedEntity(data.getItems());
                        pullRefreshRecycleView.setData(entity);
                    }

                } else {
                    // A non-200 status and a network failure both go to the same failure display.
                    pullRefreshRecycleView.onFailed(200);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BaseResult<BaiduInfoData>> call, Throwable t) {
                pullRefreshRecycleView.onFailed(200);
            }
        });

    }

    /**
     * Sends one report request for each non-empty URL in each item's showDc list, e.g. two items
     * with three and zero URLs send three requests. A null list is skipped, and responses and
     * failures are ignored.
     */
    private void reportShowDc(List<BaiduInfoItem> items) {
        if (items != null) {
            for (BaiduInfoItem i : items) {
                List<String> showDc = i.showDc;
                if (showDc != null) {
                    for (String url : showDc) {
                        if (!StringUtils.isEmpty(url)) {
                            ServiceCreator.createExternalService(BaiduFlowService.class).report(url).enqueue(new Callback<Void>() {

                                @Override
                                public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {

                                }

                                @Override
                                public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                                    t.getMessage();
                                }
                            });
                        }
                    }
                }

            }
        }
    }

    /**
     * Wraps the items in the same entity shape the column API returns, with ret 0, so the list
     * renders them through the module adapter.
     */
    private BaseEntity<ModuleDataEntity.DataEntity> buildFeedEntity(List<BaiduInfoItem> items) {

        BaseEntity<ModuleDataEntity.DataEntity> entity = new BaseEntity<>();
        entity.setRet(0);
        entity.setText("success");

        ModuleDataEntity.DataEntity dataEntity = new ModuleDataEntity.DataEntity();
        // Only page 1 gets the head modules from the cached column response, so they appear once
        // above the feed; in source mode there is no cache and no head.
        if (pullRefreshRecycleView.getmPage() == 1) {
            if (cachedEntity != null) {
                dataEntity.setHead(cachedEntity.getData().getHead());
            }
        }

        List<ModuleItemEntity> feedItems = new ArrayList<>();
        if (items != null) {
            for (BaiduInfoItem item : items) {
                ModuleItemEntity itemEntity = new ModuleItemEntity();
                itemEntity.setLine(2);
                int type = -1;
                InfoFlowListEntity infoEntity = null;

                // Item types map to module types: 9999 to 111, 9998 to 112, 9996 to 113, 9995 to
                // 114. Each branch fills the category name as tag, the title, the source as
                // description and the update time.
                if (item.getItemType() == 9999) {
                    type = 111;
                    infoEntity = new InfoFlowListEntity();
                    infoEntity.setInfo_flow_id(item.id);
                    infoEntity.setTitle_tag_text(item.catInfo.getName());
                    infoEntity.setTitle(item.title);
                    infoEntity.setDesc(item.source);
                    // The read count gets the 阅读 suffix, e.g. 120 becomes "120阅读".
                    infoEntity.setPublishState(item.readCounts + "阅读");
                    infoEntity.setTime_text(item.getUpdateTime());

                }

                if (item.getItemType() == 9998) {
                    type = 112;
                    infoEntity = new InfoFlowListEntity();
                    infoEntity.setInfo_flow_id(item.id);
                    infoEntity.setTitle_tag_text(item.catInfo.getName());
                    infoEntity.setTitle(item.title);
                    infoEntity.setDesc(item.source);
                    infoEntity.setPublishState(item.readCounts + "阅读");
                    infoEntity.setTime_text(item.getUpdateTime());
                    // The attachment count and the attachment list both come from images, one
                    // attachment per URL; e.g. three URLs give attach_num 3 and three attachments.
                    infoEntity.setAttach_num(item.images.size());
                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();

                    for (String url : item.images) {
                        InfoFlowEntity.AttacheEntity attach = new InfoFlowEntity.AttacheEntity();
                        attach.setUrl(url);
                        attaches.add(attach);
                    }

                    infoEntity.setAttaches(attaches);
                }

                if (item.getItemType() == 9996) {
                    type = 113;
                    infoEntity = new InfoFlowListEntity();
                    infoEntity.setInfo_flow_id(item.id);
                    infoEntity.setTitle_tag_text(item.catInfo.getName());
                    infoEntity.setTitle(item.title);
                    infoEntity.setDesc(item.source);
                    infoEntity.setPublishState(item.readCounts + "阅读");
                    infoEntity.setTime_text(item.getUpdateTime());
                    infoEntity.setAttach_num(item.images.size());

                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
                    for (String url : item.images) {
                        InfoFlowEntity.AttacheEntity attach = new InfoFlowEntity.AttacheEntity();
                        attach.setUrl(url);
                        attaches.add(attach);
                    }
                    infoEntity.setAttaches(attaches);
                }

                //视频 大图
                if (item.getItemType() == 9995) {
                    type = 114;
                    infoEntity = new InfoFlowListEntity();
                    infoEntity.setInfo_flow_id(item.id);
                    infoEntity.setTitle_tag_text(item.catInfo.getName());
                    infoEntity.setTitle(item.title);
                    infoEntity.setDesc(item.source);
                    // Video items show the play count with the 播放 suffix instead of the read
                    // count.
                    infoEntity.setPublishState(item.extend.video.play_counts + "播放");
                    infoEntity.setTime_text(item.getUpdateTime());

                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
                    BaiduInfoVideo video = item.extend.video;
                    InfoFlowEntity.AttacheEntity attach = new InfoFlowEntity.AttacheEntity();
                    // The single attachment is the large picture, with width and height set to 0.
                    attach.setUrl(item.getBigPicUrl());
                    attach.setWidth(0);
                    attach.setHeight(0);
                    attaches.add(attach);
                    infoEntity.setAttaches(attaches);
                    infoEntity.setPlay_button(1);
                    // The duration gets an s suffix, e.g. 65 becomes "65s".
                    infoEntity.setVideo_time(video.duration + "s");
                }
                // The flag, the detail URL and both tracking lists are set on every converted
                // item, so they travel with the item data.
                infoEntity.setFromBaiduFlow(true);
                infoEntity.setBaidu_flow_url(item.detailUrl);
                infoEntity.setClickDc(item.clickDc);
                infoEntity.setShowDc(item.showDc);
                itemEntity.setType(type);
                // The entity is turned into a fastjson JSONObject because module items hold their
                // data in that form.
                itemEntity.setData((JSONObject) JSON.toJSON(infoEntity));
                feedItems.add(itemEntity);
            }
        }
        dataEntity.setFeed(feedItems);
        entity.setData(dataEntity);
        return entity;
    }
}
