/*
 * Shows one user's dating profile inside a scrolling fragment, with its photos, declaration, voice
 * note, tags, badges and basic info, and controls how much of it the viewer may see. The user id
 * comes from the arguments in onCreate, and onRetry calls initViews, which builds fresh lists,
 * dialogs and adapters and then calls loadData. A successful load copies the server's status
 * fields into this fragment, calls updateTipsStatus to derive maskStatus and tipsStatusCode, and
 * uses those values to decide which sections are shown. Photo taps and the more-info link go
 * through openPhotoViewer, which recomputes the same codes and then opens a viewer or shows a
 * matching dialog. The fragment listens on the app event bus from onCreate to onDestroy, and
 * refresh or login events clear the viewer list and reload.
 */
package com.pelmevex.app173583.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.EditPersonInfoActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app173583.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app173583.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app173583.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app173583.fragment.adapter.LikerAdapter;
import com.pelmevex.app173583.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app173583.wedgit.TipDialog;
import com.pelmevex.app173583.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollChild;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import app.api.PaiFriendApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;

import bus.DistanceEvent;

import callback.HttpCallback;

import api.MakeFriendsApi;

import network.ApiClient;

import event.RefreshEvent;
import event.ReviewStatusEvent;

import config.UserConfig;

import retrofit2.Call;

public class DataListFragment extends BaseScrollFragment implements ScrollChild {

    /**
     * The scroll view that getScrollableView returns and canScrollVertically asks, so an enclosing
     * scroll layout can tell whether this page still has room to scroll.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    /**
     * Its background switches between the play_audio_anim drawable while audio plays and the
     * static icon_yuyin3 image when playback ends, pauses or the fragment is destroyed.
     */
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.line_constellation)
    View lineConstellation;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    /**
     * Holds the inflated badge layout when badges belong to the basic-info area; it is chosen when
     * the info block is hidden.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    /**
     * Holds the inflated badge layout when the dating info block is shown; at most one badge
     * layout is added to each container.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    /**
     * Stub for the detailed info rows, inflated the first time fillUserInfo runs; afterwards the
     * rows are reached through infoView.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;

    /**
     * The profile being shown, read from the "uid" argument; it is compared with myUid to detect
     * the viewer's own profile.
     */
    private int userId;
    /**
     * Null whenever nothing is loaded; playAudio creates a new player each time, and completion,
     * onPause and onDestroy release it and set it back to null.
     */
    private MediaPlayer mediaPlayer;//音频播放
    private TipDialog tipDialog;
    private Custom2btnDialog customDialog;
    /**
     * Backing list of photoAdapter: the returned photos followed by empty placeholder entries up
     * to the total photo count.
     */
    private ArrayList<PhotoInfoEntity> photos2;
    /**
     * Holds only the returned photos, converted for the full-size viewer; loadData appends to it
     * without clearing, so callers that reload clear it first.
     */
    private ArrayList<AttachesEntity> photoAttachesList;
    private int tipsStatus = -1;//交友资料页中的审核状态。 0:审核中，2：审核未通过，默认值是-1
    private HorizontalPhotoAdapter photoAdapter;
    private AnimationDrawable playAnimation;
    /**
     * Set by updateTipsStatus to 1, 2 or 3, where 3 unlocks the full photo list and the detailed
     * info rows; a branch that sets no value leaves the previous one in place.
     */
    private int maskStatus;//蒙层状态
    /**
     * Chooses the reaction in openPhotoViewer and in loadData: 0 opens the viewer, 1 and 2 show
     * notices, 3 sends the viewer to edit their own profile, 4 asks for login, 5 hides the gated
     * sections and 6 leads to the paid membership screen.
     */
    private int tipsStatusCode = -1;//提示状态码
    private int isFriend;
    private int privacyStatus;
    private int myUid;
    private int joinStatus;
    private int joinStatusMe;
    private boolean authInInfo;
    /**
     * Starts null and is set only in a successful loadData; updateTipsStatus unboxes it, so that
     * method may run only after a load has set it.
     */
    private Boolean adminNeedVip;//后台需要vip
    /**
     * Set together with adminNeedVip; read only in the VIP-required branch of updateTipsStatus,
     * where true unlocks the profile.
     */
    private Boolean meetVip;//vip 用户

    /**
     * One adapter and one layout manager serve whichever badge container loadData picks;
     * levelRecyclerView points at the RecyclerView inside that container.
     */
    PersonLevelAdapter levelAdapter;
    RecyclerView levelRecyclerView;
    AutoLineFeedLayoutManager autoLineLayoutManager;

    /**
     * Per-field visibility flags from the server; a flag of 0 hides the matching row in
     * fillUserInfo, and constellation needs a flag of 1 to show.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    private MakeFriendsData makeFriendsData;
    private int pendingStatus;
    private int pendingCount;
    private boolean hasPendingUpdate;
    /**
     * Keeps the view inflated from vs_info, since the stub can be inflated only once and later
     * calls must reuse the result.
     */
    private View infoView;

    private List<MakeFriendsData.Liker> likers;
    private LikerAdapter likerAdapter;

    /**
     * Message 1 refreshes the liker list and passes the "COUNT" value from its data bundle to
     * loadPaiFriends; any other message is ignored. This handler is the only caller of
     * loadPaiFriends.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                likerAdapter.notifyDataSetChanged();
                int count = data.getInt("COUNT");
                loadPaiFriends(count);
            }
        }
    };

    /**
     * 标签颜色
     */
    private static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165,
            R.color.color_ff961b};

    /**
     * 标签背景
     */
    private static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};


    /**
     * Puts the loading view back into its loading state, then rebuilds everything through
     * initViews, which also starts a new request.
     */
    @Override
    public void onRetry() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initViews();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onSkinChanged(Module module) {

    }

    @Override
    public void onSkinRefresh() {

    }

    /**
     * Stores the id under "uid", the key onCreate reads back into userId.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment dataListFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        dataListFragment.setArguments(bundle);
        return dataListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        prepareContentView();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Registers on the app bus so the onEvent methods receive refresh and login events; onDestroy
     * undoes this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        // The viewer's own uid is read once here and later compared with userId to detect one's
        // own profile.
        myUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
    }

    /**
     * A refresh event clears the big-image list and reloads the data.
     */
    public void onEvent(RefreshEvent event) {
        // loadData appends photos to this list without clearing it, so clearing here keeps a
        // reload from showing every photo twice in the viewer.
        if (photoAttachesList != null) {
            photoAttachesList.clear();
        }
        loadData();
    }

    public static int[] getLabelColors() {
        return labelColors;
    }

    public static int[] getLabelDrawables() {
        return labelDrawables;
    }

    /**
     * Both callbacks do nothing, so setting this listener ignores all scroll events.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Delegates to the root scroll view, so this fragment can scroll further in a direction
     * exactly when svRoot can.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    /**
     * Handles taps on the voice bar, the photo area and the more-info link, dispatching on the
     * view id.
     */
    @OnClick({2131300717, 2131299389, 2131298674})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_yuyintiao:
                // A tap while audio is playing only logs a message, so playback is never restarted
                // halfway through.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                } else {
                    playAudio();
                }
                break;
            case R.id.rl_photo:
                intent = new Intent(mContext, MakeFriendPhotoActivity.class);
                // Sends photos2, including placeholders, together with the current gating values,
                // so the photo screen can apply the same mask and notices.
                intent.putExtra("PHOTO_DETAIL", photos2);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatusCode);
                intent.putExtra("review_status_me", tipsStatus);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // Position -1 never equals 0, so the more-info link always takes the gated
                    // path in openPhotoViewer; any exception it throws is ignored.
                    openPhotoViewer(-1);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Starts the playing animation, replaces any earlier player with a new one, and prepares the
     * voice URL asynchronously; playback starts in onPrepared, and completion releases the player
     * and restores the static icon.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        playAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        playAnimation.start();

        if (mediaPlayer != null) {
            // Releasing the old player first means two voice notes never play over each other and
            // no native player is left behind.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mContext, Uri.parse(makeFriendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The field is checked rather than mp because onPause or onDestroy may release the
                // player and null it before preparation finishes.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // Nulling the field lets the next tap pass the isPlaying check and keeps onPause
                // and onDestroy from releasing the player a second time.
                mediaPlayer = null;
                if (playAnimation != null) {
                    playAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Stops sound and animation when the page leaves the foreground and resets the button icon, so
     * a return shows the idle state and a tap plays again from the start.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Repeats the playback cleanup from onPause in case the player is still held, then unregisters
     * from the bus that onCreate joined.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    //查看大图
    private void openPhotoViewer(int position) {
        // Recomputes the codes before deciding, so a change in login state since the last load is
        // taken into account.
        updateTipsStatus();
        if (position == 0) {
            ArrayList<AttachesEntity> photoList = new ArrayList<>();
            // When the profile is masked, only the first photo is handed over; with maskStatus 3
            // the viewer gets every returned photo.
            if (maskStatus != 3) { //有蒙层时只看第一张
                photoList.add(photoAttachesList.get(0));
            } else {
                photoList.addAll(photoAttachesList);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", photoList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        } else {
            // The review check applies only to a masked profile when the viewer's own review state
            // is known; a guest has tipsStatus -1 after updateTipsStatus, so the check is skipped
            // and case 4 asks for login.
            if (maskStatus == 1 && tipsStatus != -1) {
                if (tipsStatus == 2) {//交友资料审核未通过
                    customDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            // Enterprise accounts get a toast instead of the profile editor.
                            if (UserConfig.getInstance().getIsEnterprise() == 1) { //1代表企业帐号
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent;
                                intent = new Intent(mContext, EditPersonInfoActivity.class);
                                // The type 2 extra is sent only from this rejected-review path;
                                // case 3 below opens the same editor without it.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (tipsStatus == 0) {//交友资料审核中
                    tipDialog.setTwoTexts("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }

            //根据状态码弹出对应弹窗
            switch (tipsStatusCode) {
                case 0:
                    Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", photoAttachesList);
                    // The tapped position is passed on unchanged, so the value from the more-info
                    // link reaches the viewer as -1.
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                    break;
                case 1:
                    tipDialog.setTwoTexts("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.setTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    customDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            if (UserConfig.getInstance().getIsEnterprise() == 1) { //1代表企业帐号
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent;
                                intent = new Intent(mContext, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:
                    customDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            Intent intent;
                            intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 6:
                    customDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            Intent intent;
                            intent = new Intent(mContext, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Creates new lists, dialogs and adapters on every call and binds photoAdapter to photos2, so
     * loadData only has to change photos2 and notify the adapter. levelAdapter starts with null
     * groups and receives real groups in bindAuthGroups.
     */
    private void initViews() {

        photoAttachesList = new ArrayList<>();
        tipDialog = new TipDialog(mContext);
        customDialog = new Custom2btnDialog(mContext);

        //左右滑动图片列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photos2 = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(mContext, photos2);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        // The liker list is handed to LikerAdapter here; the handler refreshes that adapter when
        // it receives message 1.
        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(mContext, likers);

        levelAdapter = new PersonLevelAdapter(mContext, null);
        autoLineLayoutManager = new AutoLineFeedLayoutManager();

        // The request runs asynchronously, and all section visibility is set in its callback.
        loadData();

        setPhotoClickListener();

    }

    /**
     * Requests the profile data for userId. On ret 0 with non-null data it stores the status
     * fields, derives the gating codes and lays out every section. Other ret values only remove
     * the loading view, and a network failure shows a retry screen that calls this method again.
     */
    private void loadData() {
        ApiClient.getInstance().create(MakeFriendsApi.class).getMakeFriendsData(userId).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                // The loading view is dismissed before ret is checked, so a response that is not 0
                // also removes it and leaves the page as it was.
                mLoadingView.dismissLoadingView();
                if (entity.getRet() == 0) {
                    makeFriendsData = entity.getData();
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        tipsStatus = makeFriendsData.getReview_status_me();
                        // Posts the viewer's own review state so other bus subscribers can react
                        // to it.
                        MyApplication.getBus().post(new ReviewStatusEvent(tipsStatus));
                        // The server sends these flags as integers; only 1 counts as true.
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            meetVip = true;
                        } else {
                            meetVip = false;
                        }
                        // Must run after every status field above is assigned, because it reads
                        // all of them to set maskStatus and tipsStatusCode, which the layout code
                        // below depends on.
                        updateTipsStatus();

                        //标签数据
                        List<UserTagEntity.GroupsBean> groups = null;
                        if (makeFriendsData.getAuths() != null) {
                            groups = makeFriendsData.getAuths().getGroups();
                        }
                        // Example: isFriend 0 with joinStatus 1 shows the dating info block and
                        // puts badges in the dating container; joinStatus 0, joinStatus 2 or
                        // isFriend 2 hides that block and puts the badges in the basic-info
                        // container.
                        if (isFriend != 2 && joinStatus != 2 && joinStatus != 0) {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                // The badge layout is inflated only when its RecyclerView is
                                // missing, so repeated loads reuse it instead of stacking copies.
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_jiaoyou.addView(view);
                                }

                                levelRecyclerView = (RecyclerView) vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                // Records where the badges went; the divider check after the
                                // basic-info section reads it.
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                bindAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_info.addView(view);
                                }

                                levelRecyclerView = (RecyclerView) vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                bindAuthGroups(groups, vs_auth_info);
                            }
                        }

                        // Only the adapter list is cleared here; photoAttachesList is cleared by
                        // the event handlers before they call this method.
                        if (photos2 != null)
                            photos2.clear();
                        // Code 5 hides the photos, declaration, voice note and tags entirely.
                        if (tipsStatusCode == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);//隐藏签名
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);//隐藏语音调
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);//隐藏标签
                        } else if (tipsStatusCode == 6) {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity model = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    model.setUrl(photoInfoEntity.getUrl());
                                    model.setBig_url(photoInfoEntity.getBig_url());
                                    model.setWidth(photoInfoEntity.getWidth());
                                    model.setHeight(photoInfoEntity.getHeight());
                                    model.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttachesList.add(model);//大图查看
                                }
                                photos2.addAll(photos);
                                try {
                                    // Example: photos_num 9 with 3 returned photos adds 6 empty
                                    // entries, so the strip shows 9 items while the viewer list
                                    // holds 3.
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {//补足未返回照片的占位
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photos2.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            tv_declaration.setVisibility(View.GONE);//隐藏签名
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);//隐藏语音调
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);//隐藏标签
                        } else {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                if (photoAttachesList == null) {
                                    photoAttachesList = new ArrayList<>();
                                }
                                if (photos2 == null) {
                                    photos2 = new ArrayList<>();
                                }

                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity model = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    model.setUrl(photoInfoEntity.getUrl());
                                    model.setBig_url(photoInfoEntity.getBig_url());
                                    model.setWidth(photoInfoEntity.getWidth());
                                    model.setHeight(photoInfoEntity.getHeight());
                                    model.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttachesList.add(model);//大图查看
                                }
                                photos2.addAll(photos);
                                try {
                                    // Same placeholder padding as in the code 6 branch; any
                                    // exception during padding is ignored and the photos already
                                    // added stay.
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {//补足未返回照片的占位
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photos2.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }

                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(mContext, photos2);
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            if (StringUtil.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);//隐藏签名
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);//显示签名
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            // An empty audio URL hides the voice bar, its row and its divider;
                            // otherwise the length in seconds is shown with a '' suffix and sets
                            // the bar width.
                            if (StringUtil.isEmpty(audio.getUrl())) {//没有语音
                                ll_yuyintiao.setVisibility(View.GONE);//隐藏语音调
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);//显示语音调
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                resizeAudioBar(audio.getAttach_time());
                            }
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                // Colours and backgrounds cycle through the four entries by index:
                                // the fifth tag (i = 4) gets the first colour again, and text
                                // colour and background always come from the same slot.
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tag = makeFriendsData.getTags().get(i);
                                    tag.setTextColor(getLabelColors()[i % 4]);
                                    tag.setBackground(getLabelDrawables()[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }

                        //填充基本信息
                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                        if (userInfo != null) {

                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // The age row is hidden only when the age text is exactly "0岁"; any
                            // other text is shown as given.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());

                            // The more-info link is hidden under code 5 or when joinStatus is 0 or
                            // 2, even if the code 6 branch made it visible above.
                            if (tipsStatusCode == 5 || joinStatus == 2 || joinStatus == 0) {//不显示更多详细资料
                                tv_more.setVisibility(View.GONE);
                            }

                            // The constellation row shows only for flag 1; when no flags came
                            // back, the row keeps whatever visibility it already had.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {//显示
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {//隐藏
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Detailed rows are filled only for an unmasked profile; fillUserInfo
                            // also hides the more-info link.
                            if (maskStatus == 3) {//无蒙层时
                                fillUserInfo(userInfo);
                            }
                        }
                        // The constellation divider is dropped when the more-info link is gone and
                        // non-empty badges sit right below in the basic-info container.
                        if (tv_more.getVisibility() == View.GONE && authInInfo && levelAdapter.getItemCount() > 0) {
                            lineConstellation.setVisibility(View.GONE);
                        }

                        // A non-empty distance is posted as a DistanceEvent with type 3 for other
                        // bus subscribers; an empty one posts nothing.
                        String distance = makeFriendsData.getDistance();
                        if (!StringUtil.isEmpty(distance)) {
                            DistanceEvent distanceEvent = new DistanceEvent();
                            distanceEvent.setType(3);
                            distanceEvent.setDistance(distance);
                            MyApplication.getBus().post(distanceEvent);
                        }
                    }
                }

            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errorCode) {
                // Shows the failure view with the error code; tapping it returns to the loading
                // state and repeats the same request.
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Same steps as the refresh handler; the reload runs updateTipsStatus again, which now sees
     * the new login state.
     */
    public void onEvent(LoginEvent event) {
        if (photoAttachesList != null) {
            photoAttachesList.clear();
        }
        loadData();
    }

    /**
     * levelRecyclerView must already point at the RecyclerView inside parent. The container is
     * shown only when the adapter reports items, so groups that yield no items leave it hidden.
     */
    private void bindAuthGroups(List<UserTagEntity.GroupsBean> groups, View parent) {
        levelRecyclerView.setLayoutManager(autoLineLayoutManager);
        levelRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setGroups(groups);

        if (levelAdapter.getItemCount() > 0) {
            parent.setVisibility(View.VISIBLE);
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Each row is hidden when its value is empty. Otherwise a flag of 0 in userInfoStatus hides
     * it, and if no flags came back it is shown. Height ignores the flags and shows whenever it
     * has a value. Any exception stops filling and is ignored, leaving later rows unchanged.
     */
    private void fillUserInfo(MakeFriendsData.UserInfo userInfo) {

        tv_more.setVisibility(View.GONE);// 隐藏详细资料点击
        try {
            // A ViewStub inflates only once, so the inflated view is kept and reused on later
            // calls.
            if (vs_info.getParent() != null) {
                infoView = vs_info.inflate();
            }
            RelativeLayout rl_stature = (RelativeLayout) infoView.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) infoView.findViewById(R.id.tv_stature);
            if (StringUtil.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = (RelativeLayout) infoView.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) infoView.findViewById(R.id.tv_weight);
            if (StringUtil.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getWeight() == 0) {
                        rl_weight.setVisibility(View.GONE);
                    } else {
                        rl_weight.setVisibility(View.VISIBLE);
                        tv_weight.setText(userInfo.getWeight());
                    }
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }

            RelativeLayout rl_education = (RelativeLayout) infoView.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) infoView.findViewById(R.id.tv_education);
            if (StringUtil.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getEducation() == 0) {
                        rl_education.setVisibility(View.GONE);
                    } else {
                        rl_education.setVisibility(View.VISIBLE);
                        tv_education.setText(userInfo.getEducation());
                    }
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }

            RelativeLayout rl_profession = (RelativeLayout) infoView.findViewById(R.id.rl_profession);
            TextView tv_profession = (TextView) infoView.findViewById(R.id.tv_profession);
            if (StringUtil.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getJob() == 0) {
                        rl_profession.setVisibility(View.GONE);
                    } else {
                        rl_profession.setVisibility(View.VISIBLE);
                        tv_profession.setText(userInfo.getJob());
                    }
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }
            RelativeLayout rl_income = (RelativeLayout) infoView.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) infoView.findViewById(R.id.tv_income);
            if (StringUtil.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getIncome() == 0) {
                        rl_income.setVisibility(View.GONE);
                    } else {
                        rl_income.setVisibility(View.VISIBLE);
                        tv_income.setText(userInfo.getIncome());
                    }
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }
            RelativeLayout rl_addr = (RelativeLayout) infoView.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) infoView.findViewById(R.id.tv_addr);
            if (StringUtil.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getHouse() == 0) {
                        rl_addr.setVisibility(View.GONE);
                    } else {
                        rl_addr.setVisibility(View.VISIBLE);
                        tv_addr.setText(userInfo.getHouse());
                    }
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }
            RelativeLayout rl_car = (RelativeLayout) infoView.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) infoView.findViewById(R.id.tv_car);
            if (StringUtil.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getCar() == 0) {
                        rl_car.setVisibility(View.GONE);
                    } else {
                        rl_car.setVisibility(View.VISIBLE);
                        tv_car.setText(userInfo.getCar());
                    }
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }
            RelativeLayout rl_feeling = (RelativeLayout) infoView.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) infoView.findViewById(R.id.tv_feeling); //感情状态
            if (StringUtil.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null) {
                    if (userInfoStatus.getMarital_status() == 0) {
                        rl_feeling.setVisibility(View.GONE);
                    } else {
                        rl_feeling.setVisibility(View.VISIBLE);
                        tv_feeling.setText(userInfo.getMarital_status());
                    }
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {
        }

    }

    //调整语音调长度
    private void resizeAudioBar(int time) {
        //动态设置语音调长度
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        // Under 60 seconds the width is 78dp plus 2dp for each second after the first: 10 seconds
        // gives 78 + 18 = 96dp. From 60 seconds on it is capped at 78 + 120 = 198dp.
        int tempTime = time;
        if (time < 60) {//小于一分钟
            tempTime -= 1;
            linearParams.width = DensityUtil.dp2px(mContext, 78) + (DensityUtil.dp2px(mContext, 2) * tempTime);
        } else {
            linearParams.width = DensityUtil.dp2px(mContext, 78) + (DensityUtil.dp2px(mContext, 2) * 60);
        }
        ll_yuyintiao.setLayoutParams(linearParams);
    }

    //图片左右滑动点击事件
    private void setPhotoClickListener() {
        // Every tap in the photo strip goes to openPhotoViewer with the tapped index, so index 0
        // opens the viewer directly and other indices pass the gate.
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                openPhotoViewer(position);
            }
        });
    }

    /**
     * 请求成员列表，结果不做处理
     *
     * @param pages
     */
    private void loadPaiFriends(int pages) {
        // The request is fired with type 1 and the given count as times. Every callback is empty,
        // so success and failure have the same effect.
        ApiClient.getInstance().create(PaiFriendApi.class).choice(userId, 1, pages, 0)
                .enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errorCode) {


                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    /**
     * 根据资料状态更新蒙层状态和提示状态码
     */
    private void updateTipsStatus() {
        if (!adminNeedVip) {
            if (UserManager.getInstance().isLogin()) {//登录情况下
                // The target's join state is checked before the viewer's: joinStatus 0 or 2 gives
                // code 5 unless joinStatusMe is 2, and that case falls through to the next test,
                // giving mask 2 and code 3.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatusCode = 5;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatusCode = 3;
                } else {
                    if (myUid == userId) {//请求的资料是自己本人
                        maskStatus = 3;
                        tipsStatusCode = 0;
                    } else {
                        // While the viewer's own review is pending (0) or rejected (2), only the
                        // mask is set and tipsStatusCode keeps its old value; openPhotoViewer then
                        // shows the review dialogs because maskStatus is 1.
                        if (tipsStatus == 0 || tipsStatus == 2) {
                            maskStatus = 1;
                            return;
                        }
                        // isFriend 2 hides the gated sections through code 5 even when the privacy
                        // settings would allow viewing.
                        if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                            maskStatus = 1;
                            tipsStatusCode = 5;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                            maskStatus = 1;
                            tipsStatusCode = 1;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                            maskStatus = 1;
                            tipsStatusCode = 2;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                            maskStatus = 3;
                            tipsStatusCode = 0;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                            maskStatus = 3;
                            tipsStatusCode = 0;
                        } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                            maskStatus = 2;
                            tipsStatusCode = 3;
                        }
                    }
                }
            } else {//非登录情况下
                if (joinStatus == 2) {
                    tipsStatusCode = 5;
                } else {
                    maskStatus = 1;
                    tipsStatusCode = 4;
                    // Resetting tipsStatus to -1 makes openPhotoViewer skip its review check for
                    // guests so the login prompt appears.
                    tipsStatus = -1;
                }
            }
        } else {
            if (UserManager.getInstance().isLogin()) {//登录情况下
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatusCode = 5;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatusCode = 3;
                } else {
                    // With VIP required, a VIP viewer or the profile owner sees everything; any
                    // other logged-in viewer whose membership passed the earlier checks gets
                    // maskStatus 1 and code 6.
                    if (meetVip) {
                        maskStatus = 3;
                        tipsStatusCode = 0;
                    } else {
                        if (myUid == userId) {//请求的资料是自己本人
                            maskStatus = 3;
                            tipsStatusCode = 0;
                        } else {
                            maskStatus = 1;
                            tipsStatusCode = 6;
                        }
                    }
                }
            } else {//非登录情况下
                // Guest handling matches the non-VIP branch, except that tipsStatus is not reset
                // to -1 here.
                if (joinStatus == 2) {
                    tipsStatusCode = 5;
                } else {
                    maskStatus = 1;
                    tipsStatusCode = 4;
                }
            }
        }
    }
}
