/*
 * Feeds a vertical RecyclerView of short-video posts mixed with ad cards, and connects each video
 * card's buttons and gestures to network calls and other screens. onBindViewHolder fills a
 * VideoViewHolder from a PaiNewDetailEntity through the bind helpers. onViewAttachedToWindow then
 * reapplies the follow state and posts the video layout, because that layout needs measured view
 * sizes. Like, follow and reply actions write their result into the entity in dataList, so a later
 * bind shows it; a like is applied at once and rolled back in requestLike if the request fails.
 * Several fields are shared by all cards: the reward list adapter, the progress dialog, the
 * login-prompt flags, the publish-failed flag and the share listener.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.RankListActivity;
import com.pelmevex.app173583.activity.Forum.SystemPostActivity;
import com.pelmevex.app173583.activity.GiftListActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.RewardActivity;
import com.pelmevex.app173583.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app173583.entity.live.userBean;
import com.pelmevex.app173583.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.webviewlibrary.WebViewProvider;
import com.pelmevex.app173583.wedgit.GestureSimpleListener;
import com.pelmevex.app173583.wedgit.VideoLikeView;
import com.pelmevex.app173583.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app173583.wedgit.video.ExpandTextView;
import com.pelmevex.app173583.wedgit.video.JsCommentListView;
import com.pelmevex.app173583.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PaiEventHelper;
import com.qianfanyun.base.util.ScreenUtil;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.util.SystemBarUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import account.UserManager;

import imageloader.ImageLoader;

import dialog.ProgressDialogFactory;
import helper.ThumbsUpHelper;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import favorite.FavoriteManager;

import api.ForumApi;
import api.MakeFriendsApi;
import api.PaiApi;

import network.ApiClient;

import callback.MapAddressCallback;

import config.UserConfig;

import ad.GdtAdListener;
import ad.GdtAdManager;

import listener.NoDoubleClickListener;

import math.MathUtil;

import player.VideoPlayerManager;

/**
 * Adapter positions index dataList directly. The position helpers further down (getEntity,
 * isFullVideo, getVideoHeight, getPlayUrl and others) expect a position that exists and otherwise
 * throw from ArrayList.get; getAuthorDirect is the only one that catches this.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and never reassigned. setDataList, setSingleEntity, addData, removeItem
     * and deletePai change its contents and send the matching notify call. Code that changes the
     * list returned by getData has to notify the adapter itself.
     */
    public List<PaiNewDetailEntity> dataList;//数据集合
    public LayoutInflater layoutInflater;//布局加载器
    public Context context;
    /**
     * Read only in the VideoViewHolder constructor, where its visibility picks pileLayout's left
     * margin.
     */
    public CircleTaskProgress circleTaskProgress;
    /**
     * Tinted "liked" icon, built lazily in bindLikeButton and reused for every card. likeVideo and
     * requestLike tint a fresh drawable each time and do not use this cache.
     */
    public Drawable likeDrawable;
    /**
     * Source of the list width and height used by isTallVideo and bindVideoLayout, and of the
     * UI-thread queue used by postVideoBind.
     */
    public RecyclerView recyclerView;//当前页面的列表
    public String fromPage;//来源页面
    /**
     * Created by the first showProgress call and reused after that. followUser shows it and
     * dismisses it in its onAfter.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the most recent native reply input opened by onReplyClick; each call replaces the
     * reference.
     */
    public VideoCommentView videoCommentView;
    /**
     * Holds the most recent web-based reply input and its config from onReplyClick; both are
     * replaced on each call.
     */
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    /**
     * Set when a user who is not logged in taps follow and is sent to login. Read through
     * isLoginPrompted and cleared by resetLoadingFlags; the adapter itself never acts on it.
     */
    public boolean loginPrompted = false;//从关注触发的登录提示标志
    /**
     * Set only by the like button's click path. The double-tap path opens login without touching
     * this flag.
     */
    public boolean loginPromptedFromLike = false;//从点赞触发的登录提示标志
    /**
     * Replaced on every bindRewardList call, so it always points at the adapter of the card bound
     * most recently. bindRewardAvatars writes to this field, not to a given holder.
     */
    public LeaderboardAdapter rewardAdapter;//打赏列表适配器
    public FragmentManager fragmentManager;
    /**
     * A single flag for all cards. markPublishFailed sets it and nothing here clears it. The
     * interceptor's click toast reads it at click time.
     */
    public boolean publishFailed = false;//发布失败标志
    public View.OnClickListener shareClickListener;//分享按钮点击监听
    public GestureDetector gestureDetector;
    /**
     * Passed to VideoCommentListView.show when the native comment list opens from the reply icon.
     */
    public int sourceType;
    public Activity activity;
    public AdFailListener adFailListener;
    /**
     * A single LayoutParams instance that every holder's spaceView uses. It is sized once in the
     * constructor.
     */
    public LinearLayout.LayoutParams spaceLayoutParams;

    /**
     * activity must be non-null. The constructor reads its screen height, and bindCoverImage,
     * bindVideoLayout and the gift-list branch of bindRewardList use it later.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress,
                                 Activity activity, FragmentManager fragmentManager, AdFailListener adFailListener) {
        this.dataList = new ArrayList<PaiNewDetailEntity>();
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        layoutInflater = LayoutInflater.from(context);
        this.adFailListener = adFailListener;
        spaceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer is twice the screen height of the given activity, for example 4680 px on a
        // screen 2340 px tall. Its width matches the parent.
        spaceLayoutParams.height = ScreenUtil.getScreenHeight(activity) * 2;
    }

    /**
     * 绑定打赏列表
     *
     * @param holder
     * @param entity
     */
    public final void bindRewardList(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The third argument, true, reverses the horizontal layout, so the first reward item sits
        // at the trailing edge. stackFromEnd stays false.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        holder.rewardRecycler.setLayoutManager(linearLayoutManager);
        // A new LeaderboardAdapter is built per bind and stored in the shared field that
        // bindRewardAvatars writes to. These two calls must therefore stay in this order, with no
        // other card bound between them.
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardRecycler.setAdapter(rewardAdapter);
        // rewardNum is taken from reward_str when that parses as an int, so "12" gives 12. If
        // parsing throws, for example on "abc", the count falls back to the size of reward_list.
        // An empty or null reward_str skips parsing and leaves the count at 0.
        int rewardNum = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                rewardNum = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception exception) {
            if (entity.getReward_list() != null) {
                rewardNum = entity.getReward_list().size();
            }
        }
        bindRewardAvatars(entity.getReward_list(), rewardNum);
        // The "more" callback captures this entity. Only reward modes 1 and 2 open a screen; any
        // other mode returns without doing anything.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    // Target type 1 is sent as 1 in both the RewardDataEntity and the "type"
                    // extra. Every other target type is sent as 2.
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    // Mode 2 opens the gift list with the target id, the author id and a from_type
                    // of 1 for target type 1 or 2 for any other type.
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started from the activity rather than from the adapter's context, so the
                    // result for request code 564 is delivered to that activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 564);
                }
                // Function0 must return a Unit; null is returned in its place.
                return null;
            }
        });
    }

    /**
     * 绑定头像列表
     *
     * @param data
     */
    public void bindRewardAvatars(List<CommonUserEntity> data, int rewardNum) {
        // Null or empty data leaves the new adapter with no data at all, so no avatars are shown.
        if (data != null && data.size() > 0) {
            int length;
            length = data.size();
            // At most three avatars are used. For a list of five users, result gets users 0 to 2
            // and then the extra all-null bean, four entries in total.
            if (data.size() > 3) {
                length = 3;
            }
            List<userBean> result = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                CommonUserEntity tmpUserData = data.get(i);
                // user_id fills both of the first two userBean fields and the avatar fills the
                // third; the remaining fields are null.
                result.add(new userBean(
                        tmpUserData.getUser_id(),
                        tmpUserData.getUser_id(),
                        tmpUserData.getAvatar(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                ));
            }
            // After the avatars, a userBean with every field null is always appended, and then the
            // list goes to the adapter together with rewardNum.
            result.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            rewardAdapter.setData(result, rewardNum);
        }
    }


    /**
     * 设置分享监听
     *
     * @param shareClickListener 监听
     */
    public void setShareClickListener(View.OnClickListener shareClickListener) {
        // bindShareButton reads this field when a card is bound. Cards bound before this call keep
        // whatever listener they already had.
        this.shareClickListener = shareClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 501 and 127 have holders here. getItemViewType returns entity.getType(),
        // so each entity in dataList needs one of these two values to get a holder.
        switch (viewType) {
            case 501:
                return new GdtViewHolder(layoutInflater.inflate(R.layout.layout_video_detail_ad, parent, false));
            case 127:
                return new VideoViewHolder(layoutInflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Video cards run through the bind helpers in sequence. The entity is stored on the holder
        // first because onViewAttachedToWindow and the full-screen listeners read holder.entity
        // later.
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder holder1 = (VideoViewHolder) holder;
            final PaiNewDetailEntity entity = dataList.get(position);
            holder1.setEntity(entity);
            // A target_id of zero or less marks a post that is still publishing: the interceptor
            // stub covers the card and the decor layer is hidden. Otherwise hideLikeHint hides the
            // interceptor stub, which a recycled holder may still be showing.
            if (entity.getTarget_id() <= 0) {
                bindPublishingHint(holder1);
                holder1.decorLayout.setVisibility(View.GONE);
            } else {
                hideLikeHint(holder1);
                holder1.decorLayout.setVisibility(View.VISIBLE);
            }
            bindDoubleTapLike(holder1, entity);
            bindActions(holder1, entity);
            bindItem(holder1, entity);

            bindRewardButton(holder1, entity);
            bindRewardList(holder1, entity);
            bindLinkUrl(holder1, entity);
            // Sharing is offered only when status is 1. INVISIBLE rather than GONE keeps the space
            // the share views take.
            if (entity.getStatus() == 1) {
                holder1.shareLayout.setVisibility(View.VISIBLE);
                holder1.shareText.setVisibility(View.VISIBLE);
            } else {
                holder1.shareLayout.setVisibility(View.INVISIBLE);
                holder1.shareText.setVisibility(View.INVISIBLE);
            }
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                // The full-screen button appears only when the first attachment is wider than it
                // is tall. A 1920x1080 video shows it; a 1080x1920 or square video hides it.
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    holder1.fullLookImage.setVisibility(View.VISIBLE);
                    holder1.fullLookImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The flag is set first because bindVideoLayout, called at the end of
                            // this listener, checks it and then sets the container's bottom margin
                            // to 0.
                            entity.setFullVideo(true);
                            // System bars, orientation and the content root all come from
                            // AppContextHolder's current activity, not from the adapter's activity
                            // field.
                            SystemBarUtil.setNavigationBarVisible(AppContextHolder.getCurrentActivity(), false);
                            SystemBarUtil.setStatusBarVisible(AppContextHolder.getCurrentActivity(), false);
                            AppContextHolder.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            ViewGroup content = AppContextHolder.getCurrentActivity().findViewById(android.R.id.content);
                            ((VideoViewHolder) holder).outerParent.removeView(((VideoViewHolder) holder).videoBody);
                            // videoBody was removed from outerParent just before this. A View can
                            // have only one parent, and addView on a child that still has a parent
                            // throws IllegalStateException.
                            content.addView(((VideoViewHolder) holder).videoBody);
                            ((VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);

                            // While in full screen, the overlays and the full-screen button are
                            // hidden, and tinyImage is the only way back.
                            holder1.infoLayout.setVisibility(View.GONE);
                            holder1.optionListLayout.setVisibility(View.GONE);
                            holder1.bottomLayout.setVisibility(View.GONE);
                            holder1.fullLookImage.setVisibility(View.GONE);

                            ((VideoViewHolder) holder).tinyImage.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // Leaving full screen undoes the enter path: the flag,
                                    // tinyImage, the overlays, the system bars and the portrait
                                    // orientation. It then moves videoBody from the content root
                                    // back into outerParent.
                                    entity.setFullVideo(false);
                                    ((VideoViewHolder) holder).tinyImage.setVisibility(View.GONE);
                                    holder1.infoLayout.setVisibility(View.VISIBLE);
                                    holder1.optionListLayout.setVisibility(View.VISIBLE);
                                    holder1.bottomLayout.setVisibility(View.VISIBLE);
                                    holder1.fullLookImage.setVisibility(View.VISIBLE);
                                    SystemBarUtil.setNavigationBarVisible(AppContextHolder.getCurrentActivity(), true);
                                    SystemBarUtil.setStatusBarVisible(AppContextHolder.getCurrentActivity(), true);
                                    //还原竖屏状态
                                    AppContextHolder.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    ViewGroup content = AppContextHolder.getCurrentActivity().findViewById(android.R.id.content);
                                    // videoBody is removed from the content root before it is
                                    // added back to outerParent, for the same single-parent rule.
                                    content.removeView(((VideoViewHolder) holder).videoBody);
                                    ((VideoViewHolder) holder).outerParent.addView(((VideoViewHolder) holder).videoBody);
                                    // Now that the flag is false, bindVideoLayout recomputes the
                                    // bottom margin and rebinds the cover image with its scale
                                    // type.
                                    bindVideoLayout(holder1, holder1.entity);
                                }
                            });
                            // Runs right after the move, in the same click, rather than being
                            // posted like postVideoBind.
                            bindVideoLayout(holder1, holder1.entity);
                        }
                    });
                } else {
                    holder1.fullLookImage.setVisibility(View.GONE);
                }
            } else {
                // With no attachments there is no video to show full screen, so the button stays
                // hidden.
                holder1.fullLookImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            // Ad cards store their ad entity and position on the holder. The ad itself loads in
            // onViewAttachedToWindow, and this stored position is what a load failure reports.
            GdtViewHolder holder1 = (GdtViewHolder) holder;
            holder1.setAdEntity(dataList.get(position).getGdtAdEntity());
            holder1.setAdPosition(position);
        }
    }

    /**
     * 绑定其他
     *
     * @param holder
     * @param entity
     */
    public final void bindItem(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The helpers touch separate views and can run in any order. bindAvatar, bindAuthor and
        // bindFollow read entity.getAuthor() without a null check, so a video entity needs an
        // author.
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * 绑定IP归属地属性
     *
     * @param holder
     * @param entity
     */
    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ipLocation = entity.getIp_location();
        // TextUtils.isEmpty treats null and "" alike, and either one hides the label.
        if (TextUtils.isEmpty(ipLocation)) {
            holder.ipAddressText.setVisibility(View.GONE);
        } else {
            holder.ipAddressText.setVisibility(View.VISIBLE);
            holder.ipAddressText.setText(ipLocation);
        }
    }

    public final void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Only the first tag is shown, and the click jumps to that tag's direct link. A null or
        // empty tag list hides the layout.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定用户名
     *
     * @param holder
     */
    public final void bindAuthor(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The username is shown with a leading "@". Tapping it follows the author's direct link
        // through JumpHelper, the same way the avatar does.
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }


    /**
     * 绑定点赞
     *
     * @param holder
     * @param entity
     */
    public final void bindLikeButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // is_liked of 1 shows the tinted icon; any other value shows the white one.
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                        ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }
        // Goes through updateLikeNum, so a count of 0 shows the placeholder text "点赞" instead of
        // the digit.
        holder.updateLikeNum("" + entity.getLike_num());
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickable is cleared before the checks. It comes back through requestLike's
                // onAfter, or immediately when no request is sent.
                holder.likeImage.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    // When ClickUtil.isFastClick reports a fast click, nothing is sent and
                    // clickability is restored at once.
                    if (!ClickUtil.isFastClick()) {
                        //点赞或取消点赞
                        likeVideo(entity, holder, false);
                    } else {
                        holder.likeImage.setClickable(true);
                    }
                } else {
                    // Here login is opened with an explicit LoginActivity intent, unlike the
                    // double-tap path, which uses NavigationUtil.startLogin. Only this path sets
                    // loginPromptedFromLike.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    loginPromptedFromLike = true;
                }
            }
        });
        // likeEnable controls both the like pair and the reply pair below. INVISIBLE keeps their
        // space when they are hidden.
        if (!entity.likeEnable()) {
            holder.likeImage.setVisibility(View.INVISIBLE);
            holder.likeNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeNumText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.VISIBLE);
        }
        if (!entity.likeEnable()) {
            holder.replyImage.setVisibility(View.INVISIBLE);
            holder.replyNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyNumText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定分享按钮
     *
     * @param holder
     */
    public final void bindShareButton(final VideoViewHolder holder) {
        // Every card gets the same shared listener instance, with no holder or entity attached to
        // it.
        holder.shareLayout.setOnClickListener(shareClickListener);
    }

    /**
     * 绑定位置
     *
     * @param holder
     * @param entity
     */
    public final void bindLocation(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // A null location hides the label. A location whose text is null is still shown, as
        // "null", because of the string concatenation.
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            String text = "" + entity.getLocation().getString();
            holder.locationText.setText(text);
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Latitude and longitude go to AddressPicker as strings built by
                    // concatenation. The callback body is empty, so a picked address is not used
                    // here.
                    AddressPicker.open(context, "" + entity.getLocation().getLat(),
                            "" + entity.getLocation().getLng(), entity.getLocation().getString(),
                            true, "", new MapAddressCallback<MapAddressResultData>() {

                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {
                                }
                            });
                }
            });
        }
    }

    /**
     * 绑定红包
     *
     * @param holder
     * @param hasRedPacket
     */
    public void bindRedPacket(VideoViewHolder holder, int hasRedPacket) {
        // Any nonzero has_package shows the icon, including negative values; only 0 hides it.
        if (hasRedPacket != 0) {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定评论列表
     *
     * @param entity
     * @param holder
     */
    public final void bindReplyButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The hint bar opens the reply input directly through onReplyClick, while the reply icon
        // opens the comment list.
        holder.commentHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick(holder, entity, false);
            }
        });
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply_url picks the native comment list; otherwise a web-based list is
                // built from reply_url.
                if (TextUtils.isEmpty(entity.getReply_url())) {//原来的评论
                    // Stored on the holder so the list outlives this click.
                    // onViewDetachedFromWindow clears the reference.
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity replyCallBackEntity) {
                            // Each reply raises the entity's count and the label together, so 4
                            // becomes 5 and a later bind shows the same number.
                            int tempNum = entity.getReply_num();
                            tempNum++;
                            entity.setReply_num(tempNum);
                            holder.updateReplyNum("" + tempNum);
                        }
                    });
                    // The author name is sent with the suffix "(楼主)", together with the target id,
                    // reply count, source type, content, anonymous type and author.
                    holder.commentListView.show(context, fragmentManager, entity.getTarget_id(),
                            entity.getReply_num(), sourceType, entity.getContent(), entity.getReply_anonymous_type(),
                            entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    // Only the web list is guarded against fast repeat clicks; the native branch
                    // opens on every click.
                    if (!ClickUtil.isFastClick()) {
                        JsCommentListView commentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), fromPage, entity.getReply_url());
                        commentListView.setForumId(entity.getForum_id());
                        // Each time the web list opens, the whole entity is logged as JSON through
                        // fastjson.
                        LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                        commentListView.setOnReplySuccessListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int tempNum = entity.getReply_num();
                                tempNum++;
                                entity.setReply_num(tempNum);
                                holder.updateReplyNum("" + tempNum);
                                return null;
                            }
                        });
                        commentListView.show();
                    }
                }
            }
        });
        // Sets the starting count label; updateReplyNum shows the placeholder text "评论" for 0.
        holder.updateReplyNum("" + entity.getReply_num());
    }

    /**
     * 获取数据集合
     *
     * @return
     */
    public List<PaiNewDetailEntity> getData() {
        return dataList;
    }

    /**
     * 获取条目总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 获取条目的类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // A null entity at the position falls back to type 127, the video card. dataList itself is
        // assigned in the constructor and never replaced.
        if (dataList != null && dataList.get(position) != null) {
            return dataList.get(position).getType();
        }
        return 127;
    }

    /**
     * 重置登录提示标志
     */
    public void resetLoadingFlags() {
        // Clears both login-prompt flags. Callers read them through isLoginPrompted and
        // isLoginPromptedFromLike before calling this.
        loginPrompted = false;
        loginPromptedFromLike = false;
    }

    /**
     * 动态移除一条数据
     *
     * @param position 位置
     */
    public void removeItem(int position) {
        // Negative positions are ignored, so the -1 that findPositionByTargetId returns for a
        // missing id does nothing here. A position at or past the size still throws from
        // ArrayList.remove.
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 隐藏进度框
     */
    public final void dismissProgressDialog() {
        // Does nothing if showProgress was never called, because the dialog is only created there.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * post绑定视频
     *
     * @param holder
     * @param entity
     */
    public final void postVideoBind(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Posting runs bindVideoLayout later on the UI thread, after the current layout pass. That
        // way the recyclerView and bottomBarLayout sizes it reads have been measured.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                bindVideoLayout(holder, entity);
            }
        });
    }

    /**
     * 绑定封面图
     *
     * @param holder
     * @param detailEntity
     * @param viewWidth    视图宽度
     * @param viewHeight   视图高度
     */
    public final void bindCoverImage(VideoViewHolder holder, CommonAttachEntity detailEntity, int viewWidth, int viewHeight) {
        // In landscape, or for any video at least as wide as it is tall, the cover uses
        // FIT_CENTER.
        if (DensityUtil.isLandscape(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (detailEntity.getWidth() >= detailEntity.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // For a portrait video, the height it would have at full screen width is compared
                // with the screen height minus 85 dp. With a ratio of 1.5 for a 720x1280 video on
                // a 1080 px wide screen, the scaled height is 1920 px. If 1920 plus 32 dp fits,
                // the cover uses FIT_CENTER; otherwise CENTER_CROP fills the view and crops.
                int screenWidth = DensityUtil.getScreenWidth(activity);
                int activityHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85.0F);
                double videoHeight = MathUtil.INSTANCE.divide(screenWidth, detailEntity.getWidth(), 1) * detailEntity.getHeight();
                if (videoHeight + DensityUtil.dp2px(context, 32.0F) < activityHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // The image is not loaded once the activity is destroyed. Any exception from the check or
        // from the load is printed and not rethrown.
        try {
            if (!activity.isDestroyed()) {
                // Appending "" sends the text "null" for a missing thumb_url instead of a null
                // reference.
                ImageLoader.INSTANCE.load(holder.coverImage, detailEntity.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定视频layout
     *
     * @param holder
     * @param entity
     */
    public final void bindVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // In full-screen mode the container's bottom margin is only set to 0; the cover image is
        // not rebound in this branch.
        if (entity.isFullVideo()) {
            int screenWidth = DensityUtil.getScreenWidth(activity);
            int screenHeight = DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            int bottomMargin;
            // The bottom margin matches the bottom bar's height only when the list is tall
            // (height/width at least 2) or in landscape; otherwise it is 0 and the video runs
            // under the bar. getHeight returns 0 before the bar has been measured.
            if (isTallVideo() || DensityUtil.isLandscape(context)) {
                bottomMargin = holder.bottomBarLayout.getHeight();
            } else {
                bottomMargin = 0;
            }
            // setLayoutParams is skipped when the margin has not changed, which avoids a layout
            // request on every attach.
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                holder.videoContainer.setLayoutParams(layoutParams);
            }
            // Requires a non-empty attaches list. Both callers paths check this first:
            // onViewAttachedToWindow and the full-screen button, which is only wired when
            // attachments exist.
            bindCoverImage(holder, entity.getAttaches().get(0), recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
        }
    }

    /**
     * 判断列表高宽比是否不小于2
     *
     * @return
     */
    public final boolean isTallVideo() {
        // The sizes are cast to float before dividing. A 1080x2340 list gives about 2.17 and
        // counts as tall; 1080x1920 gives about 1.78 and does not. Before layout the width is 0,
        // so float division gives Infinity and the list reads as tall. If both sizes are 0 the
        // result is NaN, which does not count as tall.
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        float ratio = (float) height / width;
        return ratio >= 2;
    }

    /**
     * 关注用户
     *
     * @param entity 实体对象
     * @param holder 当前的holder对象
     */
    public void followUser(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        // The button stays disabled until onAfter re-enables it, so repeated taps do not stack up
        // requests in the meantime.
        holder.followButton.setEnabled(false);
        // isFollowed is the state to request, the opposite of the current one. A current 0
        // requests 1 and shows "关注中..."; any other value requests 0 and shows "取关中...".
        int isFollowed = 1;
        if (entity.getAuthor().getIs_followed() == 0) {
            isFollowed = 1;
            showProgress("关注中...");
        } else {
            isFollowed = 0;
            showProgress("取关中...");
        }
        ApiClient.getInstance().create(MakeFriendsApi.class).follow("" + entity.getAuthor().getUser_id(), isFollowed)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int type) {
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {

                        // Only a ret of 0 changes anything. The toast and the button text are
                        // chosen from the state before the request, which the entity still holds
                        // at this point.
                        if (data.getRet() == 0) {
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);
                            }
                            //将创建者是这个item的都统一执行取消关注或者添加关注的操作
                            int uid = entity.getAuthor().getUser_id();
                            // The new state is copied to every entity in dataList by the same
                            // author id. For example, if positions 2 and 7 share the author, both
                            // change, and their cards show it when bindFollow runs again on
                            // attach.
                            for (int i = 0; i < dataList.size(); i++) {
                                PaiNewDetailEntity eachEntity = dataList.get(i);
                                if (eachEntity.getAuthor() != null) {
                                    if (eachEntity.getAuthor().getUser_id() == uid) {
                                        if (entity.getAuthor().getIs_followed() == 1) {
                                            eachEntity.getAuthor().setIs_followed(1);
                                        } else {
                                            eachEntity.getAuthor().setIs_followed(0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int errorCode) {
                    }

                    @Override
                    public void onAfter() {
                        // The follow button is re-enabled, checked for null first, and the
                        // progress dialog is dismissed.
                        if (holder.followButton != null) {
                            holder.followButton.setEnabled(true);
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 显示发布中的拦截层
     *
     * @param holder
     */
    public final void bindPublishingHint(final VideoViewHolder holder) {
        // The listener is set before the stub is made visible. The first setVisibility(VISIBLE) on
        // a ViewStub inflates it, and the listener must already be in place to wire the click on
        // the inflated view.
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // publishFailed is read when the user clicks, so calling markPublishFailed
                        // also changes the toast for cards already on screen.
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * 设置单独的实体
     *
     * @param entity 实体
     */
    public void setSingleEntity(PaiNewDetailEntity entity) {
        // Replaces every item with this one entity and refreshes the whole list.
        dataList.clear();
        dataList.add(entity);
        notifyDataSetChanged();
    }

    /**
     * 是否从关注触发过登录
     *
     * @return
     */
    public boolean isLoginPrompted() {
        return loginPrompted;
    }

    /**
     * 从点赞触发的登录流程
     *
     * @return
     */
    public boolean isLoginPromptedFromLike() {
        return loginPromptedFromLike;
    }

    /**
     * 绑定视频手势：长按倍速、双击点赞、单击暂停或播放
     *
     * @param holder
     * @param entity
     */
    public final void bindDoubleTapLike(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The speed badge is hidden first so a recycled holder does not keep showing 2x. Gestures
        // are wired only when the entity has at least one attachment.
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            final GestureDetector detector = new GestureDetector(context, new GestureSimpleListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown claims the touch sequence. GestureDetector needs
                    // this to go on to report presses, single taps and double taps.
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                    super.onShowPress(e);
                    // A press held past the show-press delay switches playback to 2x and shows the
                    // badge. The touch listener below sets it back to 1x when the finger lifts.
                    VideoPlayerManager.INSTANCE.setSpeed(2f);
                    holder.speedLayout.setVisibility(View.VISIBLE);
                    holder.speedText.setText("2.0X");
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap does nothing when likes are disabled for the entity.
                    if (entity.likeEnable()) {
                        if (holder.likeHintStub != null) {
                            holder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserManager.getInstance().isLogin()) {
                            // The heart view is centered on the tap point by subtracting half its
                            // own size. A 200 px view tapped at (540, 900) is placed at (440,
                            // 800).
                            holder.videoLikeView.setX(e.getX() - holder.videoLikeView.getWidth() / 2);
                            holder.videoLikeView.setY(e.getY() - holder.videoLikeView.getHeight() / 2);
                            holder.videoLikeView.playAnimation();
                            // A double tap only ever likes. An already-liked video plays the heart
                            // but sends nothing. A disabled likeImage means likeVideo or
                            // requestLike has a like in progress, so no second one starts.
                            if (entity.getIs_liked() == 0) {
                                //双击未点赞时，同样要检查
                                if (holder.likeImage.isEnabled()) {
                                    likeVideo(entity, holder, false);
                                }
                            }
                        } else {
                            NavigationUtil.startLogin(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Reads the player state that NewDetailVideoFragment keeps in a static field.
                    // A value of 3 pauses and shows the play icon, 4 resumes and hides it, and
                    // other values do nothing.
                    int playerStatus = NewDetailVideoFragment.playerState;
                    if (playerStatus == 3) {
                        VideoPlayerManager.INSTANCE.pause();
                        holder.playImage.setVisibility(View.VISIBLE);
                    } else if (playerStatus == 4) {
                        VideoPlayerManager.INSTANCE.resume();
                        holder.playImage.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The 2x reset is checked before the event reaches the detector. It applies on
                    // ACTION_UP, and only while the badge is visible.
                    if (holder.speedLayout.getVisibility() == View.VISIBLE) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            VideoPlayerManager.INSTANCE.setSpeed(1f);
                            holder.speedLayout.setVisibility(View.GONE);
                        }
                    }
                    // The detector's return value becomes the touch result, so onDown's true keeps
                    // the rest of the gesture coming to this view.
                    return detector.onTouchEvent(event);
                }
            });

        }
    }

    /**
     * 点击让视频点赞/取消点赞
     *
     * @param entity 实体
     * @param holder 视图持有者
     * @param update 是否同步点赞数
     */
    public void likeVideo(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean update) {
        // Posts still being published, with a target_id of 0 or less, cannot be liked.
        if (entity.getTarget_id() <= 0) {
            return;
        }
        // The count and like state from before the click are captured first. likeNum is the value
        // requestLike restores if the request fails.
        String num = "" + entity.getLike_num();
        holder.likeImage.setEnabled(false);
        final int isLiked = entity.getIs_liked();
        final String likeNum = num;
        //设置动画
        AnimatorSet set = (AnimatorSet) AnimatorInflater
                .loadAnimator(context, R.animator.btn_like_click);
        // The click animation is started before its listener is added. The listener still gets the
        // end event because that arrives later.
        set.setTarget(holder.likeImage);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // After the animation the count is adjusted at once: a liked 10 becomes 9, an
                    // unliked 10 becomes 11, and a result below 0 is clamped to 0.
                    String realNum = entity.getLike_num() + "";
                    if (!realNum.contains("w")) {
                        int realLikeNum = entity.getLike_num();
                        if (isLiked == 1) {
                            realLikeNum--;
                        } else if (isLiked == 0) {
                            realLikeNum++;
                        }
                        if (realLikeNum < 0) {
                            realLikeNum = 0;
                        }
                        entity.setLike_num(realLikeNum);
                        holder.updateLikeNum(realLikeNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Next the icon and is_liked flip to the new state. This must happen before
                // requestLike, which reads the new state from the entity.
                if (isLiked == 1) {//去除赞
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLiked == 0) {//点赞
                    holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                            ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                //网络请求
                requestLike(entity, holder, likeNum, update);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    public final void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder,
                                  final String likeNum, final boolean update) {
        // isLiked here is the state after likeVideo's flip, which is the state being requested: a
        // video that was not liked sends 1.
        final int isLiked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        // Target type 1 goes to ForumApi.thumbsUp with the author id, target id and content. Every
        // other type goes to PaiApi.like.
        if (entity.getTarget_type() == 1) {//帖子使用帖子接口点赞
            ApiClient.getInstance().create(ForumApi.class).thumbsUp(isLiked, "" + entity.getAuthor().getUser_id(),
                    "" + entity.getTarget_id(), "" + entity.getContent(), 3)
                    .enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int type) {
                            // Network failures are passed to onOtherRet, so both kinds of failure
                            // share one rollback.
                            onOtherRet(null, type);
                        }

                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                            if (entity.getTarget_type() == 1) {
                                PaiEventHelper.notifyLike(entity.getTarget_id(), isLiked == 1);
                            } else if (update) {
                                if (data.getData() != null) {
                                    holder.updateLikeNum(likeNum);
                                    int tempLikeNum = Integer.parseInt(likeNum);
                                    tempLikeNum = tempLikeNum >= 0 ? tempLikeNum : 0;
                                    entity.setLike_num(tempLikeNum);
                                }
                            } else {
                                PaiEventHelper.notifyLike(entity.getTarget_id(), isLiked == 1);
                            }
                            // FavoriteManager records the change under the current user's uid and
                            // the target id with type "6". The action code passed depends on the
                            // new like state.
                            if (isLiked == 0) {
                                FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()),
                                        entity.getContent(), 1, "6");
                            } else {
                                FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()),
                                        entity.getContent(), 2, "6");
                            }
                            // ThumbsUpHelper receives the response data only when the new state is
                            // liked.
                            if (isLiked == 1) {
                                ThumbsUpHelper.handle(data.getData());
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int errorCode) {
                            // Rollback: the label and the entity go back to the count from before
                            // the click, so an immediate 11 returns to 10. is_liked and the icon
                            // flip back to the earlier state.
                            holder.updateLikeNum(likeNum);
                            int tempLikeNum = Integer.parseInt(likeNum);
                            tempLikeNum = tempLikeNum < 0 ? 0 : tempLikeNum;
                            entity.setLike_num(tempLikeNum);
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                        ConfigHelper.getColorMainInt(context)));
                            }
                        }

                        @Override
                        public void onAfter() {
                            // Re-enables the like button and restores the clickability that
                            // bindLikeButton's click handler cleared.
                            holder.likeImage.setEnabled(true);
                            holder.likeImage.setClickable(true);
                        }
                    });
        } else {
            // The second argument is 1 when update is true, otherwise 0, followed by a fixed 1.
            ApiClient.getInstance().create(PaiApi.class).like("" + entity.getTarget_id(), update ? 1 : 0, 1)
                    .enqueue(new HttpCallback<BaseEntity<Void>>() {
                        @Override
                        public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int type) {
                            onOtherRet(null, type);
                        }

                        @Override
                        public void onSuc(BaseEntity<Void> data) {
                            // If update is true and the response has data, the label and entity
                            // are reset to the count from before the click. Otherwise the change
                            // is broadcast with PaiEventHelper.notifyLike.
                            if (entity.getTarget_type() == 1) {
                                PaiEventHelper.notifyLike(entity.getTarget_id(), isLiked == 1);
                            } else if (update) {
                                if (data.getData() != null) {
                                    holder.updateLikeNum(likeNum);
                                    int tempLikeNum = Integer.parseInt(likeNum);
                                    tempLikeNum = tempLikeNum >= 0 ? tempLikeNum : 0;
                                    entity.setLike_num(tempLikeNum);
                                }
                            } else {
                                PaiEventHelper.notifyLike(entity.getTarget_id(), isLiked == 1);
                            }
                            if (isLiked == 0) {
                                FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()),
                                        entity.getContent(), 2, "6");
                            } else {
                                FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()),
                                        entity.getContent(), 1, "6");
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> data, int errorCode) {
                            holder.updateLikeNum(likeNum);
                            int tempLikeNum = Integer.parseInt(likeNum);
                            tempLikeNum = tempLikeNum < 0 ? 0 : tempLikeNum;
                            entity.setLike_num(tempLikeNum);
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                        ConfigHelper.getColorMainInt(context)));
                            }
                        }

                        @Override
                        public void onAfter() {
                            holder.likeImage.setEnabled(true);
                            holder.likeImage.setClickable(true);
                        }
                    });
        }

    }

    /**
     * 设置来源页面
     *
     * @param fromPage
     */
    public void setFromPage(String fromPage) {
        // Passed to JsCommentListView when the web comment list opens.
        this.fromPage = fromPage;
    }

    /**
     * 设置来源类型
     *
     * @param sourceType
     */
    public void setSourceType(int sourceType) {
        // Passed to VideoCommentListView.show when the native comment list opens.
        this.sourceType = sourceType;
    }

    /**
     * 绑定评论、点赞、分享和红包
     *
     * @param holder
     * @param entity
     */
    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Binds the reply, like and share buttons and the red-packet icon; each helper works on
        // its own views.
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * 绑定内容
     *
     * @param holder
     * @param entity
     */
    public final void bindContent(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // StringUtil.isEmpty decides visibility; with no content the text view is hidden
        // completely.
        if (StringUtil.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            // A fixed 290 dp width is passed to setContent, whatever the view's actual width is.
            int widthPix = DensityUtil.dp2px(context, 290.0F);
            // The stored expand flag is passed back in, and the last argument is true only for
            // target type 2.
            holder.contentText.setContent(StringUtils.buildContent(context, holder.contentText, "" + entity.getContent(), true,
                    entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(),
                    true, R.color.white_ffffff, false), widthPix, entity.isExpand(), entity.getTarget_type() == 2);

            //展开内容的回调
            holder.contentText.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandTextView expandTextView) {
                    // Type 2 expands in place and stores the flag, so a rebind keeps it expanded.
                    // Other types treat expand as a request to open the full thread, closing
                    // SystemPostActivity first.
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        AppContextHolder.finishActivity(SystemPostActivity.class);
                        // The deep link starts with the app_name_pinyin string as its scheme. For
                        // tid 123 it becomes that scheme followed by
                        // "://thread/?tid=123&replyid=0".
                        JumpHelper.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView expandTextView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // The click listener is replaced or cleared on every bind because holders are
            // recycled. Without the null, a card of another type would keep the jump from a type-1
            // card.
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppContextHolder.finishActivity(SystemPostActivity.class);
                        JumpHelper.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                holder.contentText.setOnClickListener(null);
            }
        }
    }

    /**
     * 显示进度框
     *
     * @param msg
     */
    public final void showProgress(String msg) {
        // The first call creates the spinner dialog; later calls only change the message and show
        // it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * 设置列表数据
     *
     * @param data 列表中的数据
     */
    public void setDataList(List<PaiNewDetailEntity> data) {
        // Copies the given elements into the adapter's own list, so later changes to data are not
        // seen here. The whole list is then refreshed.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 绑定头像
     *
     * @param holder
     * @param entity
     */
    public final void bindAvatar(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Loads the author's avatar through AvatarLoader and jumps to the author's direct link on
        // tap, the same target as bindAuthor.
        AvatarLoader.INSTANCE.load(holder.avatarImage, entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }


    /**
     * 获取当前条目
     *
     * @param position 位置
     * @return
     */
    public PaiNewDetailEntity getEntity(int position) {
        // Throws IndexOutOfBoundsException for a position outside dataList.
        return dataList.get(position);
    }

    /**
     * 获取当前条目作者的跳转地址
     *
     * @param position 位置
     * @return 跳转地址，出错时返回空串
     */
    public String getAuthorDirect(int position) {
        // Any exception, such as a bad position or a null author, returns an empty string.
        try {
            return dataList.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前条目是否全屏播放
     *
     * @param position 位置
     * @return
     */
    public boolean isFullVideo(int position) {
        // Reads the full-screen flag that the full-screen button in onBindViewHolder sets and
        // clears.
        return dataList.get(position).isFullVideo();
    }

    /**
     * 删除指定targetId的条目
     *
     * @param targetId 目标id
     */
    public void deletePai(int targetId) {
        // Removes only the first entity with this target id. An unknown id gives -1 and nothing
        // happens.
        int position = findPositionByTargetId(targetId);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 绑定关注按钮
     *
     * @param holder
     * @param entity
     */
    public final void bindFollow(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The button is hidden when is_followed is -1 or 1, or when the author is the logged-in
        // user; followBgButton is hidden with it.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 ||
                entity.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            // Shows the "not followed" look without adding a listener; the click listener is set
            // just after.
            holder.updateFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        followUser(entity, holder);
                    } else {
                        NavigationUtil.startLogin(context);
                        loginPrompted = true;
                    }
                }
            });
        }
    }

    /**
     * 根据position获取videoHeight
     *
     * @param position
     * @return 高度
     */
    public int getVideoHeight(int position) {
        // Reads the first attachment's height. A null or empty attachment list gives 0.
        List<CommonAttachEntity> attaches = dataList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    /**
     * 根据position获取videoWidth
     *
     * @param position
     * @return
     */
    public int getVideoWidth(int position) {
        // Reads the first attachment's width. A null or empty attachment list gives 0.
        List<CommonAttachEntity> attaches = dataList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    /**
     * 获取当前条目中的视频播放地址
     *
     * @param position 位置
     * @return
     */
    public String getPlayUrl(int position) {
        // Returns the first attachment's play URL. A null or empty attachment list gives an empty
        // string.
        List<CommonAttachEntity> attaches = dataList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    /**
     * 添加数据
     *
     * @param lst 数据集合
     */
    public void addData(List<PaiNewDetailEntity> lst) {
        // The new items go after the current end: 5 items plus 3 new ones notify an insert of 3
        // starting at position 5.
        int startPosition = dataList.size();
        dataList.addAll(lst);
        notifyItemRangeInserted(startPosition, lst.size());
    }

    /**
     * 找到指定targetId的条目下标
     *
     * @param targetId 目标id
     * @return 返回对应下标
     */
    public int findPositionByTargetId(int targetId) {
        // Scans from the start and returns the first match, or -1 if there is none.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up every view once, when the holder is created; binding only changes content and
     * listeners. The entity field ties the holder to the item bound last, so attach-time code can
     * rebind without a position.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by the reply icon's native branch and cleared when the holder detaches.
         */
        public VideoCommentListView commentListView;//评论列表
        public PaiNewDetailEntity entity;
        public TextView shareText;
        public RelativeLayout bottomLayout;
        public ConstraintLayout outerParent;
        public ConstraintLayout videoBody;
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView coverImage;
        public FrameLayout videoContainer;
        public ProgressBar loadingProgress;
        public AliyunRenderView videoView;
        public ConstraintLayout decorLayout;
        public ImageView likeImage;
        public TextView likeNumText;
        public ImageView replyImage;
        public TextView replyNumText;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton, followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftImage;
        public RecyclerView rewardRecycler;
        public ImageView playImage;
        public VideoLikeView videoLikeView;
        public ImageView redPacketImage;
        public ImageView fullLookImage;
        public ImageView tinyImage;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipAddressText;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;
        public LinearLayout optionListLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout bottomBarLayout;
        public TextView durationText;
        public TextView commentHintText;
        public View spaceView;
        public LinearLayout videoLinkLayout;
        public ImageView videoLinkImage;
        public TextView videoLinkText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            shareLayout = itemView.findViewById(R.id.imv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            videoBody = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while this video view is attached to a visible window.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeImage = itemView.findViewById(R.id.imv_like);
            likeNumText = itemView.findViewById(R.id.tv_like_num);
            replyImage = itemView.findViewById(R.id.imv_reply);
            replyNumText = itemView.findViewById(R.id.tv_reply_num);

            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftImage = itemView.findViewById(R.id.imv_gift);
            rewardRecycler = itemView.findViewById(R.id.rv_reward_list_player);
            playImage = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);

            redPacketImage = itemView.findViewById(R.id.imv_red_packet);
            fullLookImage = itemView.findViewById(R.id.iv_full_look);
            tinyImage = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipAddressText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            // bottomLayout and bottomBarLayout are both looked up from R.id.ll_bottom, so they
            // refer to the same view.
            bottomBarLayout = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);

            commentHintText = itemView.findViewById(R.id.ll_say_something);
            // The hint comes from UserConfig when one is set, otherwise from the built-in string.
            // It is read once per holder, so a later change only reaches holders created
            // afterwards.
            if (TextUtils.isEmpty(UserConfig.getInstance().getCommentHint())) {
                commentHintText.setText(R.string.video_comment_hint);
            } else {
                commentHintText.setText(UserConfig.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder shares the single spaceLayoutParams built in the adapter constructor.
            spaceView.setLayoutParams(spaceLayoutParams);

            //根据任务进度控件是否显示调整 pileLayout 的左边距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The margin is chosen once, when the holder is created: 44 dp when the task progress
            // view is GONE, 105 dp otherwise. Later visibility changes do not move existing
            // holders.
            if (circleTaskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 44.0F);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 105.0F);
            }
            pileLayout.setLayoutParams(layoutParams);
            videoLinkLayout = itemView.findViewById(R.id.ll_video_link);
            videoLinkImage = itemView.findViewById(R.id.imv_video_link);
            videoLinkText = itemView.findViewById(R.id.tv_video_link);

        }

        /**
         * 设置实体对象
         *
         * @param entity 实体
         */
        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * 更新关注按钮
         *
         * @param isFollowed 状态值
         * @param need       是否需要添加点击事件
         * @param detail     小视频实体
         * @param holder     VideoViewHolder 实例
         */
        public void updateFollowState(int isFollowed, boolean need, final PaiNewDetailEntity detail, final VideoViewHolder holder) {
            // Always makes the button visible, even for states bindFollow would hide; callers
            // decide when to call it.
            followButton.setVisibility(View.VISIBLE);
            if (isFollowed == 1) {
                followButton.setText("已关注");
                //已关注时降低背景透明度
                followButton.setBgColor(ColorBlendUtil.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            // With need true, a listener is attached that follows or unfollows detail through
            // holder. With need false, whatever listener the button already has stays.
            if (need) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            followUser(detail, holder);
                        } else {
                            NavigationUtil.startLogin(context);
                            loginPrompted = true;
                        }
                    }
                });
            }
        }

        /**
         * 更新点赞数
         *
         * @param likeNumStr 点赞数
         */
        public void updateLikeNum(String likeNumStr) {
            try {
                // Parses only to check for zero. "0" shows "点赞", a string that does not parse also
                // shows "点赞", and any other number is shown as passed in.
                int likeNum = Integer.parseInt(likeNumStr);
                if (likeNum == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText("" + likeNumStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * 更新评论数
         *
         * @param replyNumStr 回复数
         */
        public void updateReplyNum(String replyNumStr) {
            try {
                // Same rule as updateLikeNum, with "评论" as the text for zero or for a string that
                // does not parse.
                int replyNum = Integer.parseInt(replyNumStr);
                if (replyNum == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(replyNumStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }
    }

    /**
     * 点击评论
     *
     * @param holder
     * @param entity
     * @param update
     */
    public final void onReplyClick(final VideoViewHolder holder, final PaiNewDetailEntity entity, final boolean update) {
        // Login is checked before the face-auth limit, and either check can stop the reply input
        // from opening.
        if (!UserManager.getInstance().isLogin()) {//未登录
            NavigationUtil.startLogin(context);
            return;
        }
        // FaceAuthLimitUtil.isLimited is called with 1; when it returns true, the method returns
        // without doing anything else.
        boolean hasLimit = FaceAuthLimitUtil.INSTANCE.isLimited(1);
        if (hasLimit) {//被限制了
            return;
        }
        if (TextUtils.isEmpty(entity.getReply_url())) {//原来的评论
            videoCommentView = new VideoCommentView();
            // The native input gets the target id, the author name with the "(楼主)" suffix, the
            // content, update and the anonymous type.
            videoCommentView.show(fragmentManager, entity.getTarget_id(),
                    0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), update, entity.getReply_anonymous_type());
            videoCommentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                @Override
                public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                    // A successful native reply raises the count and also broadcasts the reply
                    // through PaiEventHelper. The web path below only raises the count.
                    int tempNum = entity.getReply_num();
                    tempNum = tempNum + 1;
                    holder.updateReplyNum(tempNum + "");
                    entity.setReply_num(tempNum);
                    PaiEventHelper.notifyReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                    return null;
                }
            });
        } else {
            jsReplyView = new JsReplyView();
            // A new ReplyConfig is built on each call, with its fields set one by one and passed
            // to jsReplyView.show unchanged. attach_options is a literal JSON string.
            replyConfig = new ReplyConfig();
            replyConfig.page_title_pre = "回复 ";
            replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
            if (TextUtils.isEmpty(UserConfig.getInstance().getCommentHint())) {
                replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
            } else {
                replyConfig.contentPlaceholder = UserConfig.getInstance().getCommentHint();
            }
            // hideUser takes the entity's reply_anonymous_type, the same value the native path
            // passes.
            replyConfig.hideUser = entity.getReply_anonymous_type();
            replyConfig.login = 0;
            replyConfig.content = 1;
            replyConfig.style = 0;
            replyConfig.emoticon = 1;
            replyConfig.at = 1;
            replyConfig.attach = 3;
            replyConfig.filter_type = 1;
            replyConfig.callBackName = "";
            replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
            // The web reply view gets a WebView from WebViewProvider, the forum id, the target id,
            // the author's uid as a string and the content.
            jsReplyView.show(fragmentManager, replyConfig,
                    WebViewProvider.get(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", entity.getAuthor().getUid() + "",
                    "0", entity.getContent(), null);
            jsReplyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity replyCallBackEntity) {
                    int tempNum = entity.getReply_num();
                    tempNum = tempNum + 1;
                    holder.updateReplyNum(tempNum + "");
                    entity.setReply_num(tempNum);
                }
            });
        }
    }

    /**
     * 绑定打赏按钮
     *
     * @param holder
     * @param entity
     */
    public final void bindRewardButton(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Reward mode 1 shows a reward button that opens RewardActivity, and mode 2 shows a gift
        // button that opens GiftDialog; any other mode hides the button. Both modes refuse, with a
        // toast, when the author is the current user.
        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity userData = entity.getAuthor();
                        if (userData.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(userData.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        // If not logged in, mode 1 starts LoginActivity directly, while mode 2
                        // below uses NavigationUtil.startLogin.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity gift = new GiftSourceEntity();
                            gift.setTargetId(entity.getTarget_id());
                            gift.setToUid(entity.getAuthor().getUser_id());
                            // Target type 1 sends gift type 1; every other target type sends 2,
                            // the same mapping used for rewards.
                            if (entity.getTarget_type() == 1) {
                                gift.setType(1);
                            } else {
                                gift.setType(2);
                            }
                            giftDialog.show(fragmentManager, gift);
                        }
                    } else {
                        NavigationUtil.startLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides interceptorStub, the cover that bindPublishingHint shows, when the holder is reused
     * for a post that has been published.
     */
    public final void hideLikeHint(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定链接地址
     *
     * @param holder
     * @param entity
     */
    public final void bindLinkUrl(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The link block appears only when link_url is set. The icon is optional, and the text is
        // set even when it is null.
        String linkUrl = entity.getLink_url();
        String linkIcon = entity.getLink_icon();
        String linkText = entity.getLink_text();
        if (TextUtils.isEmpty(linkUrl)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // linkUrl is an effectively final local, so the anonymous listener can capture
                    // it; the link opens through NavigationUtil.openWebUrl.
                    NavigationUtil.openWebUrl(context, linkUrl);
                }
            });
            if (TextUtils.isEmpty(linkIcon)) {
                holder.videoLinkImage.setVisibility(View.GONE);
            } else {
                holder.videoLinkImage.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(holder.videoLinkImage, linkIcon);
            }
            holder.videoLinkText.setText(linkText);
        }
    }

    /**
     * 标记发布失败
     */
    public void markPublishFailed() {
        // Sets the flag that the interceptor's click toast reads. Nothing in the adapter resets
        // it.
        this.publishFailed = true;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs every time a card enters the window, after it has been bound. The follow state is
        // reapplied from the entity, which followUser may have changed for this author while the
        // card was off screen. The video layout is posted only when there is an attachment.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            bindFollow(holder1, holder1.entity);
            if (holder1.entity.getAttaches() == null || holder1.entity.getAttaches().size() == 0) {
                return;
            }
            postVideoBind(holder1, holder1.entity);
        } else if (holder instanceof GdtViewHolder) {
            // Each attach loads the ad again into adContainer, using the ad id and the position
            // stored at bind time.
            GdtViewHolder holder1 = (GdtViewHolder) holder;
            // 绑定广告
            bindGdtAd(holder1, holder1.getAdEntity().getAndroid_ad_id(), holder1.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching a video card clears its comment list reference. Detaching an ad card calls
        // destroy on the shared GdtAdManager instance rather than on anything held by this holder.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            holder1.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // 关闭广告
            GdtAdManager.getInstance().destroy();
        }
    }

    /**
     * 绑定广告
     *
     * @param holder              holder
     * @param android_ad_id       ad id
     * @param realPositionInAdapt 原始位置
     */
    public final void bindGdtAd(GdtViewHolder holder, String android_ad_id, final int realPositionInAdapt) {
        holder.adContainer.removeAllViews(); // 防止重复塞入同一个view
        // Load results come back through the listener. A failure reports the stored position to
        // adFailListener, onShow makes adRoot visible, and close and click events are ignored.
        GdtAdManager.getInstance().loadAd(context, android_ad_id, holder.adContainer, new GdtAdListener() {
            @Override
            public void loadFail() {
                adFailListener.onAdFail(realPositionInAdapt);
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onShow() {
                holder.adRoot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Receives the adapter position that was recorded when an ad card failed to load.
     */
    public interface AdFailListener {
        void onAdFail(int realPositionInAdapt);
    }

    /**
     * 广点通广告ViewHolder
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        /**
         * adContainer receives the ad view; adRoot is made visible only when the ad reports
         * onShow.
         */
        public FrameLayout adContainer;
        public FrameLayout adRoot;

        public GdtAdEntity adEntity;
        /**
         * The adapter position recorded in onBindViewHolder and reported to AdFailListener when
         * loading fails.
         */
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = (FrameLayout) itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }
}
