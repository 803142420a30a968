/*
 * Shows a list of met users in a RecyclerView, followed by one footer row that reports paging
 * state. Callers fill the list with setData, which also stores the mode that decides whether
 * online info is shown and whether messaging opens chat directly, and they append pages with
 * addData. setFooterState redraws only the footer. Each bound row wires its button to a chat
 * screen, a pay prompt or a greeting dialog, chosen by type and mode, and wires the row itself to
 * a profile screen. removeMeetRecord asks the server to drop a record and, on success, removes the
 * row at the given index, while the footer's retry view reports back through the Handler given at
 * construction.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.entity.MeetRecordListUserEntity;
import com.pelmevex.app173583.entity.pai.PaiHiEntity;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app173583.wedgit.dialog.PayTipDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ViewUtil;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import account.UserManager;
import app.api.MeetUserApi;
import callback.HttpCallback;
import config.UserConfig;
import event.UpdateEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Adapter positions 0 to size-1 map one-to-one onto entities, and position size is always the
 * footer, so an item's adapter position is also its index in entities.
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /** 列表页面条目类型 */
    private static final int TYPE_ITEM = 1204;
    /** 加载更多页脚类型 */
    private static final int TYPE_FOOTER = 1203;
    /**
     * Read only by updateFooterState, where 1103 to 1106 each make one footer view visible; any
     * other value leaves the footer views' visibility as it already was.
     */
    private int footerState = 1103;         // 用来记录上拉加载更多的状态，默认是正在加载
    private LayoutInflater inflater;                                    // Inflater用来inflate它的item
    /**
     * Backing rows, starting empty so that the list at first shows only the footer; setData
     * replaces them, addData appends to them and removeMeetRecord removes one.
     */
    private List<MeetRecordListUserEntity> entities;
    private Context context;
    /**
     * Receives message 1106 when the footer's retry view is clicked; whatever reload follows is
     * done by the owner of this Handler.
     */
    private Handler handler;

    /**
     * Created lazily by the first removeMeetRecord call and reused for every later one.
     */
    private ProgressDialog progressDialog;// 网络加载框

    /**
     * Set only through setData and 0 until then, so rows bound before the first setData hide
     * online info and send the message button to the pay prompt.
     */
    private int mode;// 为1时显示在线状态，并可直接发消息

    /**
     * Fixed at construction: 2 makes the row button send a message, any other value makes it open
     * the greeting dialog, and only 1 posts an UpdateEvent after a successful removal.
     */
    private int type;

    private Custom2btnDialog confirmDialog;

    /**
     * 15dp converted to pixels once, e.g. 45 on a screen with density 3, and passed to
     * ViewUtil.setRoundedBackground for the age badge on every bind.
     */
    private int avatarPaddingPx;

    public MyMeetFragmentAdapter(Context context, Handler handler,int type) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.type = type;
        entities = new ArrayList<>();
        avatarPaddingPx = DensityUtil.dp2px(context,15.0F);
    }

    /**
     * Appends a page without touching mode; a null list is ignored, and the full
     * notifyDataSetChanged rebinds every row, the footer included.
     */
    public void addData(List<MeetRecordListUserEntity> list) {
        if (list == null) {
            return;
        } else {
            entities.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still reports a count of 1 and shows only
        // the footer.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 entities the count is 4, positions 0 to 2
        // are items and position 3 is TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new MeetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case TYPE_ITEM:
                return new MeetItemViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                // Not reached with getItemViewType as written, since it returns only the two types
                // above.
                return null;
        }
    }

    /**
     * For each known state it makes exactly one of the four footer views visible by setting the
     * other three to GONE.
     */
    private void updateFooterState(RecyclerView.ViewHolder viewHolder) {
        MeetFooterViewHolder holder = (MeetFooterViewHolder) viewHolder;
        switch (footerState) {
            case 1103:    //正在加载
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.loadMoreText.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1104:   //点击加载更多
                holder.progressBar.setVisibility(View.GONE);
                holder.loadMoreText.setVisibility(View.VISIBLE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1105:     //没有更多
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.VISIBLE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1106:      //重试
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.VISIBLE);
                holder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the message reaches the owner; the footer state stays at retry
                        // until the owner calls setFooterState.
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
        }
    }

    /**
     * Rebinds only the footer at the last position, so item rows are not redrawn when paging state
     * changes.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MeetItemViewHolder) {
            final MeetItemViewHolder holder = (MeetItemViewHolder) viewHolder;
            // Item holders are only bound at positions below entities.size(), so position indexes
            // entities directly.
            final MeetRecordListUserEntity entity = entities.get(position);
            ImageLoader.INSTANCE.load(holder.avatar, entity.getData().getAvatar(), DisplayOptionsBuilder.create()
                    .placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build());
            // Online dot and last-login text appear only in mode 1; any other mode hides both,
            // which also clears what a recycled holder showed before.
            if (mode == 1) {//在线状态
                if (entity.getData().is_online() == 1) {
                    holder.onlineIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.onlineIcon.setVisibility(View.GONE);
                }
                // An empty or null last-login hides the text; otherwise the value is shown
                // followed by the online string resource.
                if (TextUtils.isEmpty(entity.getData().getLast_login())) {
                    holder.descText.setVisibility(View.GONE);
                } else {
                    holder.descText.setVisibility(View.VISIBLE);
                    holder.descText.setText(entity.getData().getLast_login() + context.getString(R.string.online));
                }

            } else {
                holder.onlineIcon.setVisibility(View.GONE);
                holder.descText.setVisibility(View.GONE);
            }

            holder.nameText.setText(entity.getData().getUsername());
            if (entity.getData().is_vip() == 1) {
                holder.vipBadge.setVisibility(View.VISIBLE);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
            }
            // 性别相关
            if (entity.getData().getGender() == 1) {// 男
                // Gender 1 gets the blue badge and boy icon; every other value, including 0 or
                // unknown, falls to the pink badge and girl icon.
                ViewUtil.setRoundedBackground(holder.ageContainer, Color.parseColor("#3BC9FF"), avatarPaddingPx);
                holder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ViewUtil.setRoundedBackground(holder.ageContainer, Color.parseColor("#FF6596"), avatarPaddingPx);
                holder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            // 年龄
            holder.ageText.setText(entity.getData().getAge());

            // 身高
            if (TextUtils.isEmpty(entity.getData().getHeight())) {
                // Empty height or education is hidden rather than shown blank, and each branch
                // sets visibility both ways so recycled holders are reset.
                holder.heightText.setVisibility(View.GONE);
            } else {
                holder.heightText.setVisibility(View.VISIBLE);
                holder.heightText.setText(entity.getData().getHeight());
            }
            // 学历
            if (TextUtils.isEmpty(entity.getData().getEducation())) {
                holder.educationText.setVisibility(View.GONE);
            } else {
                holder.educationText.setVisibility(View.VISIBLE);
                holder.educationText.setText(entity.getData().getEducation());
            }
            // The label depends only on type; mode changes what a click does, not what the button
            // says.
            if(type == 2){
                holder.optionButton.setText("发消息");
            }else {
                holder.optionButton.setText("打招呼");
            }
            holder.optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login in a new task and the click does nothing
                    // more.
                    if (!UserManager.getInstance().isLogin()) {
                        NavigationUtil.startLoginNewTask();
                        return;
                    }
                    if (type == 2) {// 发消息
                        // Mode 1 opens chat directly, passing the user id as a string along with
                        // name and avatar; any other mode shows a PayTipDialog instead.
                        if (mode == 1) {
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips",true);
                            intent.putExtra("uid", "" + entity.getData().getUser_id());
                            intent.putExtra("nickname", entity.getData().getUsername());
                            intent.putExtra("headimagename", entity.getData().getAvatar());
                            context.startActivity(intent);
                        } else {
                            new PayTipDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    // The callback ignores its Integer argument and opens
                                    // PayMakeFriendsActivity; returning null meets the Kotlin Unit
                                    // return type from Java.
                                    context.startActivity(new Intent(context,PayMakeFriendsActivity.class));
                                    return null;
                                }
                            }).show();
                        }
                    } else {// 打招呼 弹出打招呼的dialog
                        // The dialog is shown only after greeting data is fetched; see
                        // showGreetDialog.
                        showGreetDialog(entity);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A global setting picks the profile screen: 1 opens DatingHomeActivity with
                    // extra user_id, anything else opens PersonHomeActivity with extra uid, and
                    // both get the id as a string.
                    if(UserConfig.getInstance().getDatingHomeType() == 1){
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id",""+entity.getData().getUser_id());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    }

                }
            });
        } else if (viewHolder instanceof MeetFooterViewHolder) {
            updateFooterState(viewHolder);
        }
    }

    /**
     * 请求接口后移除指定位置的记录
     */
    public void removeMeetRecord(int userid, final int position) {
        // The dialog is shown before the request is enqueued and dismissed in onSuc, onFail and
        // onOtherRet; onAfter leaves it alone.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        ApiClient.getInstance().create(MeetUserApi.class).dropLike(userid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                // Any exception thrown while dismissing or removing, e.g. an index out of range,
                // is only printed, and the list stays as it was.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Removes by the position captured when the call was made, not by user id, so
                    // the list must not change between the request and its success.
                    entities.remove(position);
                    notifyDataSetChanged();
                    // Only type 1 posts UpdateEvent(2) on the application bus after a removal.
                    if(type == 1){
                        MyApplication.getBus().post(new UpdateEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int what) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int what) {
                // A response not handled as success only closes the dialog; the row stays in the
                // list.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 打招呼
     */
    private void showGreetDialog(MeetRecordListUserEntity entity) {
        // The user id string is parsed to int here and again for showHi, so a non-numeric id
        // throws NumberFormatException on click.
        DatingHiUtil.INSTANCE.fetchHiData(Integer.parseInt(entity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer code) {
                // Only code 0 is acted on. A non-empty list opens PaiHiDialog with the greetings
                // and the user's avatar, name and VIP flag, while a null or empty list toasts the
                // response text.
                if(code == 0){
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size()>0){
                        PaiHiDialog paiHiDialog = new PaiHiDialog(context,"MyMeetActivity");
                        paiHiDialog.showHi(Integer.parseInt(entity.getData().getUser_id()), listBaseEntity.getData(),
                                entity.getData().getAvatar(), entity.getData().getUsername(),entity.getData().is_vip() == 1);
                    }else {
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();

                    }
                }
                return null;
            }
        });
    }

    //刷新数据
    public void setData(List<MeetRecordListUserEntity> list, int mode) {
        // mode is stored even when list is null, yet no rebind is requested in that case, so the
        // new mode takes effect only on the next bind.
        this.mode = mode;
        if (list == null) {
            return;
        } else {
            // Clearing and refilling keeps the same list object and replaces all of its content.
            entities.clear();
            entities.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every row view once per holder, so onBindViewHolder only sets values and listeners.
     */
    public class MeetItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView onlineIcon;
        public TextView nameText;
        public ImageView vipBadge;
        public ImageView sexIcon;
        public LinearLayout ageContainer;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView optionButton;
        public TextView descText;

        public MeetItemViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineIcon = (ImageView) itemView.findViewById(R.id.iv_line_item_meet);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            vipBadge = (ImageView) itemView.findViewById(R.id.iv_vip_item_meet);
            ageContainer = (LinearLayout) itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = (ImageView) itemView.findViewById(R.id.iv_sex_item_meet);
            ageText = (TextView) itemView.findViewById(R.id.tv_age_item_meet);
            heightText = (TextView) itemView.findViewById(R.id.tv_height_item_meet);
            educationText = (TextView) itemView.findViewById(R.id.tv_education_item_meet);
            optionButton = (TextView) itemView.findViewById(R.id.tv_option_item_meet);
            descText = (TextView) itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Holds the footer views whose visibility updateFooterState switches according to footerState.
     */
    public class MeetFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public LinearLayout footerContainer;

        public MeetFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerContainer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

}
