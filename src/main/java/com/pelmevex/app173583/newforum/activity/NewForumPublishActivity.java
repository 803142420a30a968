/*
 * Runs the screen for writing a forum post. init reads a ForumPublishPageParmer from the intent
 * and picks one of three load paths by its forumPublishEnterFrom code: 3 fetches existing page
 * data by forumId, 4 builds a fresh page for a board fid, and 2 parses a saved draft's JSON. Each
 * path then fetches a PublishInitConfig into the ForumPublishDataManager singleton before updataUi
 * builds the list. From then on publishForumPageData is the one model that the title watcher, the
 * toolbar pickers' callbacks and onEvent change, and every change is followed by updataUi
 * re-rendering from it. Back press either finishes directly or offers to save the post through
 * DraftHelper.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app173583.activity.My.SelectContactsActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app173583.newforum.adapter.AddImageAdapter;
import com.pelmevex.app173583.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app173583.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app173583.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app173583.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app173583.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app173583.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;

import callback.MapAddressCallback;

import config.UserConfig;

import constant.AppConstants;

import draft.DraftHelper;

import event.ForumSelectEvent;

import network.ApiClient;

import r8.PhotoSelector;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import account.UserManager;

/**
 * The bus registration in init is paired with the unregistration in onDestroy, so onEvent receives
 * ForumSelectEvent only while this page exists.
 */
public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    /**
     * zhifu_tip_message and the other unbound views below live in the header inflated by
     * initHeardView. They stay null until the first updataUi creates the adapter and header.
     */
    private TextView zhifu_tip_message;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    private View heardView;
    private View line;
    private RelativeLayout topTip;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    /**
     * Replaced by a new adapter on each updataUi in which the current board has theme types.
     */
    TypesBeanAdapter typesBeanAdapter;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;

    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;

    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    /**
     * True while the emoji panel is shown. The iv_emoje click flips it, and the soft-keyboard
     * listener clears it.
     */
    private boolean isShowExpression = false;

    /**
     * Created lazily by the first updataUi, so it is null until a load path succeeds. For that
     * reason the at-contact callback checks it before use.
     */
    private ForumPublishAdapter adapter;

    //本页面所用数据
    private List<ForumItemEntity> forumItemEntities;

    /**
     * The model the whole page edits. It stays null until a load path assigns it; in path 3 that
     * happens only inside the flatMap step.
     */
    private PublishForumPageData publishForumPageData;

    /**
     * Read from the "pageParmer" intent extra in init, which dereferences it without a null check.
     * Its forumPublishEnterFrom picks the load path, and the dialog listeners read it again.
     */
    private ForumPublishPageParmer pageParmer;

    //草稿箱的保存需要用到
    Long draftId = -1L;//默认值

    private boolean isWebviewPublishForum = false; //是否是从webview进入发帖界面 默认否

    private boolean finishActiityByPublishBtn = false;

    /**
     * When true, finishing the page while it is the only activity left opens MainTabActivity
     * first.
     */
    private boolean isGoToMain = false;


    @Override
    public void init(Bundle saveInstance) {
        // The content view and ButterKnife binding must come before initView, because initView
        // already uses the bound expression_view and publishForumTitle.
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it. Every load failure turns it into
        // the failed state with the response code, and an enter-from code other than 2, 3 or 4
        // leaves it loading.
        mLoadingView.showLoading(true);

        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        if (3 == forumPublishEnterFrom) {

            // Path 3 requests page data for forumId, then chains the config request inside
            // flatMap. The fetched page data is stored via setPublishForumPageData before the
            // config request is built from its target_fid, so onSuccess can read it back.
            ApiClient.getInstance().create(ForumApi.class).getPublishForumPageData(0, pageParmer.forumId).compose(RxMainScheduler.transformer())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData);
                            LogUtil.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.transformer());
                        }
                    }).compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // Stored before refreshUi because updataUi reads the show_range list from this
                    // singleton when the range is "3".
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = getPublishForumPageData(NewForumPublishActivity.this).items_data;
                    // The board name and theme types from the config overwrite whatever the loaded
                    // page data carried.
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;

                    refreshUi(NewForumPublishActivity.this);

                }
            });

        } else if (4 == forumPublishEnterFrom) {
            // Path 4 starts an empty page whose target is the given board fid, with target_type 0.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;

            // Seeds one type-7 item with an empty attaches list. Both draft checks look for type-7
            // items, and any preselected files are uploaded into this item's attaches.
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);

            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = getPublishForumPageData(NewForumPublishActivity.this).items_data;
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;

                    refreshUi(NewForumPublishActivity.this);
                    // Upload starts only after refreshUi has built the adapter. The callback adds
                    // the uploaded files to the seeded item's attaches and refreshes again. When
                    // the two-argument launcher passed null files, nothing is uploaded.
                    if (pageParmer.files != null) {
                        PhotoSelector.upload(pageParmer.files, Position.FORUM, uploaded -> {
                            AddImageAdapter.addFiles(forumItemEntity.attaches, uploaded);
                            refreshUi(NewForumPublishActivity.this);
                        });
                    }
                }
            });

        } else if (2 == forumPublishEnterFrom) {
            // Path 2 rebuilds the page from the JSON that insertIntoMyDraft stored with
            // JSON.toJSONString. It keeps the draft id so a later save passes the same id to
            // DraftHelper.insertDraft.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();

            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                    mLoadingView.showFailed(responseCode);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = getPublishForumPageData(NewForumPublishActivity.this).items_data;
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;

                    refreshUi(NewForumPublishActivity.this);
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Wires the emoji panel so each picked emoji goes to the adapter's addEmojicon.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        //表情按钮初始化
        expression_view.initView(getSupportFragmentManager(), new MapAddressCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                LogUtil.d("" + data.getEmojiStr());
                getAdapter(NewForumPublishActivity.this).addEmojicon(data);
            }
        });

        // This listener is registered for the activity here and unregistered from the window in
        // finishForumPublishActivity.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Showing the keyboard, reported as a height above 0, hides the emoji panel so the
                // two never overlap, and isShowExpression is reset to match.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                    isShowExpression = false;
                }

            }
        });

    }


    /**
     * Static accessor so the anonymous dialog listeners can reach the private pageParmer.
     */
    public static ForumPublishPageParmer getPageParmer(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.pageParmer;
    }

    /**
     * Back never calls super. checkInputPublishContent decides between a save-draft dialog and
     * finishing the page itself.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    private Custom2btnDialog dialog;

    /**
     * A draft is offered only when some type-7 item has non-empty content. For example, a post
     * with a typed title and an empty body finishes with no dialog. If back is pressed before any
     * load path has set publishForumPageData, the loop throws and the catch falls back to a plain
     * finish().
     */
    private void checkInputPublishContent() {
        try {
            boolean isNeedSaveDraft = false;
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    if (!StringUtil.isEmpty(forumItemEntity.content)) {
                        isNeedSaveDraft = true;
                    }
                    if (forumItemEntity.getItemType() != 7) {
                        isNeedSaveDraft = true;
                    }
                }
            }
            if (isNeedSaveDraft) {

                // Kept in a field so finishForumPublishActivity can dismiss it before the activity
                // ends.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok),
                        mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the page was opened from a draft, the old draft row is deleted
                        // first. saveDraft then writes the current state with draftId still
                        // holding that draft's id, and the page closes with a toast.
                        if (2 == getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom) {
                            DraftHelper.deleteDraft(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());//删除草稿箱当前草稿记录
                        }
                        saveDraft(NewForumPublishActivity.this);//保存草稿到草稿箱
                        finishPublish(NewForumPublishActivity.this);//结束页面
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining also deletes the draft the page was opened from, so discarding
                        // removes it from the draft list.
                        if (2 == getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom) {
                            DraftHelper.deleteDraft(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());//删除草稿箱当前草稿记录
                        }
                        finishPublish(NewForumPublishActivity.this);//结束页面
                    }
                });

            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Each launcher returns without opening the page when FaceAuthLimitUtil reports a limit.
     * Otherwise it packs a ForumPublishPageParmer with its enter-from code (2 here for a draft)
     * into the "pageParmer" extra.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishDataManager = new ForumPublishPageParmer();
        forumPublishDataManager.forumPublishEnterFrom = 2;
        forumPublishDataManager.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", forumPublishDataManager);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        // Delegates with null files, so path 4 uploads nothing after loading.
        navToActivityWithFid(context, fid, null);
    }

    /**
     * The same, with files picked before: once the page has loaded they are uploaded and put in the
     * new post's picture grid as its add tile puts them.
     */
    public static void navToActivityWithFid(Context context, int fid, List<FileEntity> files) {
        // Same limit check. The fid, the files and code 4 go into the parameters, and init uses
        // them to build a fresh page for that board.
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishDataManager = new ForumPublishPageParmer();
        forumPublishDataManager.fid = fid;
        forumPublishDataManager.forumPublishEnterFrom = 4;
        forumPublishDataManager.files = files;
        intent.putExtra("pageParmer", forumPublishDataManager);
        context.startActivity(intent);
    }

    /**
     * Puts the id in forumId with code 3, which init uses to fetch existing page data before
     * loading the config.
     */
    public static void navToActivityWithTid(Context context, int forumId) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishDataManager = new ForumPublishPageParmer();
        forumPublishDataManager.forumId = forumId;
        forumPublishDataManager.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", forumPublishDataManager);
        context.startActivity(intent);
    }

    /**
     * Static accessor for callbacks and other classes. It returns null until the first updataUi.
     */
    public static ForumPublishAdapter getAdapter(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.adapter;
    }


    @Override
    public void onDestroy() {
        // Matches the register call in init, so the bus holds no reference to the destroyed
        // activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();

    }

    /**
     * Switches the post to another board. The fid arrives as a string; a non-numeric value throws
     * inside Integer.valueOf, is caught and printed, and no request is made.
     */
    public void onEvent(ForumSelectEvent data) {
        //确定选择板块
        try {
            final int fid = Integer.valueOf(data.getFid());
            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(fid, 0, 1).compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int responseCode) {
                    // A failed request only shows a toast, so the post keeps its previous board
                    // and settings.
                    Toast.makeText(mContext, "切换板块失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                    Toast.makeText(mContext, "切换板块失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // On success the target board, name and theme types are replaced, and
                    // show_range is reset to "0". The later assignments from publishInitConfig
                    // override the name and theme types copied from the event.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    publishForumPageData.target_fid = fid;
                    publishForumPageData.forum_name = data.getForumName();
                    publishForumPageData.themeTypeEntity = data.getThemeTypeEntity();
                    publishForumPageData.show_range = "0";
                    forumItemEntities = getPublishForumPageData(NewForumPublishActivity.this).items_data;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    refreshUi(NewForumPublishActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.publish_forum_title, R.id.tv_forum_preview, R.id.tv_choose_address,
            R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_huati, R.id.tv_choose_watch_limit, R.id.tv_cancel,
            R.id.iv_emoje, R.id.iv_dashang, R.id.iv_at, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                //@好友
                hideKeyboard();
                // The shared selection lists in UserConfig are cleared so the contact picker
                // starts with no preselection. A null result is ignored, and each picked contact
                // is inserted through the adapter.
                UserConfig.selectedContacts.clear();
                UserConfig.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(this, new MapAddressCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> contactsDetailEntities) {
                        if (contactsDetailEntities == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : contactsDetailEntities) {
                            if (getAdapter(NewForumPublishActivity.this) != null) {
                                getAdapter(NewForumPublishActivity.this).addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });


                break;
            case R.id.iv_delete_address:
                // Clears all three location fields to empty strings. updataUi then also shows the
                // placeholder label, because it checks only address.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置"); //显示位置
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.iv_emoje:
                // Showing the panel hides the keyboard. The keyboard listener does the reverse, so
                // the two are never shown together.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_fengmian:
                // Collects the attachments of all items in list order, skipping items whose
                // attaches are null or empty, and offers them as cover candidates. The result
                // replaces the page's attaches and show_type. updataUi then shows the selected
                // cover icon whenever show_type is not -1.
                List<CommonAttachEntity> attachEntities = new ArrayList<>();
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches == null || forumItemEntity.attaches.size() == 0) {
                        continue;
                    }
                    attachEntities.addAll(forumItemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, attachEntities, publishForumPageData.title, new ICallBack() {

                    @Override
                    public void invoke(List<? extends CommonAttachEntity> attachList, int showType) {
                        publishForumPageData.attaches = (List<CommonAttachEntity>) attachList;
                        publishForumPageData.show_type = showType;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_zaiyao:

                //摘要
                SummaryActivity.Instance.navToActivity(mContext, !StringUtil.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new IStringCallBack() {
                    @Override
                    public void invoke(String summary) {
                        publishForumPageData.summary = summary;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_yingyue:
                // 选择音乐
                final boolean isMusic = !StringUtil.isEmpty(publishForumPageData.music.url) ? true : false;
                ChooseMusicActivity.Instance.navToActivity(mContext, isMusic, publishForumPageData.music, Position.FORUM, new IBack() {

                    @Override
                    public void invoke(SongEntity songEntity) {
                        publishForumPageData.music.url = songEntity.getFileUrl();
                        updataUi();

                    }
                });


                break;
            case R.id.iv_huati:
                //话题
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new MapAddressCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        getAdapter(NewForumPublishActivity.this).addTopic(data);
                    }
                });


                break;
            case R.id.tv_choose_address:

                //显示位置
                AddressPicker.chooseAddress(this, publishForumPageData.latitude, publishForumPageData.longitude, AppConstants.Location.AddressType.FORUM, new MapAddressCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);

                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                //选择谁可以看
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, new IStringCallBack() {
                    @Override
                    public void invoke(String result) {
                        publishForumPageData.show_range = result;
                        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                        updataUi();
                    }
                });
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes. Otherwise the reason
                // from unablePublishTip(2) is shown as a toast.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    this.showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                // Opens the board selector with the current target fid and has_classify set to 0.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * Hides the soft keyboard using the list's window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    /**
     * Builds the draft-list preview from the first type-7 item: its contentWithOutHtml as text,
     * and its first attachment's type and url as publishType and coverUrl. With no type-7 item
     * they stay "", 0 and "". The whole page model is stored as JSON, which path 2 of init parses
     * back.
     */
    private void insertIntoMyDraft() {
        String content = "";
        int publishType = 0;
        String coverUrl = "";

        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                content = forumItemEntity.contentWithOutHtml;
                if (forumItemEntity.attaches.size() > 0) {
                    publishType = forumItemEntity.attaches.get(0).getType();
                    coverUrl = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        long i = DraftHelper.insertDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title,
                content, 0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, publishType, coverUrl, JSON.toJSONString(publishForumPageData),
                2);
        LogUtil.d("插入返回的resultId" + i);

    }

    /**
     * This group of static accessors and wrappers lets anonymous callbacks and other classes reach
     * the private model, list, UI refresh, finish and draft save.
     */
    public static void setPublishForumPageData(NewForumPublishActivity newForumPublishActivity, PublishForumPageData publishForumPageData) {
        newForumPublishActivity.publishForumPageData = publishForumPageData;
    }

    public static void setForumItemEntities(NewForumPublishActivity newForumPublishActivity, List<ForumItemEntity> forumItemEntities) {
        newForumPublishActivity.forumItemEntities = forumItemEntities;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.publishForumPageData;
    }

    public static void refreshUi(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.updataUi();
    }

    /**
     * The first call builds the adapter, header, drag helper and layout manager. Later calls only
     * notify a data change. After that every header and toolbar view is synced from
     * publishForumPageData, so each callback that edits the model calls this method.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();


        if (adapter == null) {
            // The touch callback gets the same forumItemEntities list as the adapter, so a drag
            // reorders the list the adapter shows.
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            heardView = initHeardView();
            adapter.addHeaderView(heardView);
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Range "3" shows the paid tip and scans the config's show_range entries. This needs
        // publishInitConfig in the singleton, which every load path and onEvent set before
        // refreshing.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            List<ShowRangeBean> showRangeBeans = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
            for (ShowRangeBean showRangeBean : showRangeBeans) {
                if ((showRangeBean.type).equals("3") && (!StringUtil.isEmpty(showRangeBean.need_cash))) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }

        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }

        publishForumTitle.setText(publishForumPageData.forum_name);

        if (StringUtil.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置"); //显示位置
        } else {
            tv_choose_address.setText(publishForumPageData.address); //显示位置
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());


        // A show_type of -1 means no cover has been chosen, so the unselected cover icon is shown.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtil.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtil.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        //绑定title
        et_title.setText(publishForumPageData.title);
        //绑定具体得标签
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean types : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == types.getTypeid()) {
                    types.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new MapAddressCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            }));
        } else {
            line.setVisibility(View.GONE);
        }

        // The title hint depends on the forum title mode; mode 1 uses forum_title_hint.
        if (UserConfig.getInstance().getForumTitleMode() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }


    }

    /**
     * Inflates the list header without a parent and looks up its views. The TextWatcher copies
     * every title edit into publishForumPageData.title, so saving or previewing needs no separate
     * read of the field.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);

        //分页收费提示
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                publishForumPageData.title = editable.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }

        });

        return heardView;
    }

    private void finishForumPublishActivity() {
        // The save dialog is dismissed first so it does not outlive the finishing activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (isGoToMain) {
            // An activity count of 1 means this page is the last one open. MainTabActivity is then
            // started with FLAG_ACTIVITY_NEW_TASK, so finishing does not leave the app with no
            // screen.
            if (1 == AppContextHolder.getActivityCount()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        // Undoes the listener registered in initView before the activity finishes.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        finish();
    }

    public static void finishPublish(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.finishForumPublishActivity();
    }

    public static void saveDraft(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.insertIntoMyDraft();
    }

}
