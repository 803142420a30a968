package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.util.JumpUtil;
import com.pelmevex.app173583.util.LatLng;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.ImageLoadHelper;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import account.UserManager;
import callback.MapAddressCallback;
import config.UserConfig;
import imageload.DisplayOptions;
import imageload.ImageLoader;

//聊天消息列表adapter,实现多种条目
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    // 定义消息UI类型
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int MAX_VOICE_LENGTH = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_22 = 22;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static Context appContext;
    public final LayoutInflater inflater;

    public final AppCompatActivity activity;
    public final ClipboardManager clipboardManager;
    public final String nickname;
    public final String avatarUrl;
    public final String otherAvatarUrl;
    public final Handler handler;
    public final String otherUserName;
    public final String myAvatarUrl;
    public final float maxHeight;
    public String currentUserId;
    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;
    public String copiedText;
    /**
     * A Hashtable, so single puts and gets are synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    /**
     * NO_POSITION means no row is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages2 = new ArrayList<>();
    public OnItemClickListener eventListener2;
    public OnUrlClickListener callback;
    public String copyText = "";
    public int initialCount;
    public boolean showMeetTips;

    /**
     * Holds the views of a received location row. Each field is found by id in the row view, so
     * those ids must exist in the inflated layout.
     */
    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeView;
        public TextView nameView;
        public RelativeLayout locationLayout;
        public TextView locationText;

        public LocationReceiveViewHolder(View rowView) {
            super(rowView);
            nameView = rowView.findViewById(R.id.tv_receive_name);
            timeView = rowView.findViewById(R.id.timestamp);
            avatar = rowView.findViewById(R.id.iv_userhead);
            locationText = rowView.findViewById(R.id.tv_location);
            locationLayout = rowView.findViewById(R.id.rel_location);

        }
    }

    /**
     * Opens the address picker at the stored coordinates. The coordinates are passed as strings
     * built from the doubles, and the picker's result callback does nothing.
     */
    public class LocationClickListener implements View.OnClickListener {
        public com.pelmevex.app173583.util.LatLng latLng;
        public String address;

        public LocationClickListener(com.pelmevex.app173583.util.LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Ignores a fast repeated tap so the picker does not open twice.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            AddressPicker.show(getAppContext(), "" + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String itemClickText);
    }

    /**
     * 引用消息事件回调
     */
    public interface MessageCallback {
        void onQuote(QfMessage message);
    }

    public interface OnUrlClickListener {
        void onUrlClick(String contentUrl, String content);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        eventListener2 = listener;
    }

    public MessageCallback messageListener;

    public void setQuoteListener(MessageCallback l) {
        messageListener = l;
    }

    public void setUrlClickListener(OnUrlClickListener l) {
        callback = l;
    }

    public void setDraftText(String value) {
        copiedText = value;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull
        String getText() {
            return "引用";
        }

        @Override
        public @NonNull
        View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is closed before quoting. The quote listener is optional and
                    // is skipped when unset.
                    hideSelectionMode();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @Override
        public @NonNull
        String getText() {
            return "复制";
        }

        @Override
        public @NonNull
        View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the text most recently reported by onTextSelected.
                    copySelectedText(ChatActivityAdapter.this);
                }
            };
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull
        String getText() {
            return "撤回";
        }

        @Override
        public @NonNull
        View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {//不加判断，会有空指针导致的闪退
                        // Conversation type 1 uses recallMessage; every other type uses
                        // revokeMessage.
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager.instance.recallMessage(message);
                        } else {
                            MessageManager.instance.revokeMessage(message);
                        }
                    }
                }
            };
        }

    }

    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, final int position,
                                           final QfMessage message) {
        // The holder must have been created for the received location type, or this cast throws.
        LocationReceiveViewHolder viewHolder = (LocationReceiveViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(message, viewHolder.avatar);
        bindNickname(message, viewHolder.nameView);
        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String address = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();
        viewHolder.locationText.setText(address);
        LatLng latlng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latlng, address));

        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Received locations offer quote and MessageMenuItem but no recall. Returning true
                // consumes the long press so the click listener does not also fire.
                ChatLongClickPopupWindow.with(getAppContext()).setStyle(1)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                        .addItem(new ChatActivityAdapter.MessageMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }

    public void setupTextSelection(QfMessage message, TextView textView, int position, boolean isSend) {
        try {
            // Attaches custom text selection to the message text and shows the chat popup instead
            // of the system one. Any exception from the builder is only printed, and the text view
            // is then left without selection support.
            new FreeCopyItem.Builder(textView)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.color_ff5964)).setCursorSize(12.0F)
                    .setUnselectedColor(ContextCompat.getColor(appContext, R.color.label_unselected)).setSelectAll(true)
                    .setScrollShow(false).setMagnifierShow(false).setFullScreen(false).setPopSpanCount(2).build()
                    .setSelectListener(new FreeCopyItem.OnSelectListener() {
                        @Override
                        public void onShowCustomPop() {
                            // Style 2 is used for sent messages and 1 for received ones, the same
                            // as in the location bubbles.
                            ChatLongClickPopupWindow window = ChatLongClickPopupWindow.with(getAppContext())
                                    .setStyle(isSend ? 2 : 1)
                                    .addItem(new CopyMenuItem())
                                    .addItem(new QuoteMenuItem(message))
                                    .addItem(new MessageMenuItem(message));
                            // 自己发送的消息才可撤回
                            if (isSend) {
                                window.addItem(new RecallMenuItem(message));
                            }
                            window.show(textView);
                        }

                        @Override
                        public void onDismissCustomPop() {
                            LogUtil.d("====", "onDismissCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            LogUtil.d("====", "onClickUrl--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String text) {
                            // A null selection is passed on as the text "null".
                            updateSelectedText(ChatActivityAdapter.this, "" + text);
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.d("====", "onSelectAllShowCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View view, FreeCopyItem item) {
                            LogUtil.d("====", "onLongClick--" + getFreeCopyItems().size());
                            // Each long-pressed item is recorded in the shared list; onReset
                            // clears it.
                            getFreeCopyItems().add(item);
                        }

                        @Override
                        public void onScrolling() {
                            LogUtil.d("====", "onScrolling--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onReset() {
                            LogUtil.d("====", "onReset--" + getFreeCopyItems().size());
                            getFreeCopyItems().clear();
                        }

                        @Override
                        public void onClick(@Nullable View view, @Nullable String text) {
                            LogUtil.d("====", "onClick--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onDismiss() {
                            LogUtil.d("====", "onDismiss--" + getFreeCopyItems().size());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSentLocation(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        // The holder must have been created for the sent location type, or this cast throws.
        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.head);
        bindReadStatus(viewHolder.unreadView, viewHolder.readView, message);
        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String address = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();

        viewHolder.location.setText(address);
        LatLng latlng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latlng, address));


        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Sent locations add recall and use style 2. Returning true keeps the tap listener
                // from firing after a long press.
                ChatLongClickPopupWindow.with(getAppContext()).setStyle(2)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                        .addItem(new ChatActivityAdapter.MessageMenuItem(message))
                        .addItem(new ChatActivityAdapter.RecallMenuItem((message)))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        // Runs last so the progress bar and status icon reflect the message's current send status.
        bindSendStatus(position, viewHolder.progressBar, viewHolder.msgStatus);
    }

    /**
     * Sets the voice bubble width from the clip length. Up to 2 it stays at 60dp; from 3 to 60 it
     * is 60dp plus 2dp per unit; above 60 it is capped at 180dp. For example, length 10 gives 80dp
     * and length 60 gives 180dp, so the cap meets the linear part without a jump. A zero or
     * negative length keeps the 60dp minimum.
     */
    public final void setBubbleWidth(int length, RelativeLayout view) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int textWidth = DensityUtil.dp2px(appContext, 60.0F);
        int unitWidth = DensityUtil.dp2px(appContext, 2.0F);

        if (length <= 2) {//2s以内保持最小宽度

        } else if (length <= 60) {//60s
            textWidth = textWidth + unitWidth * length;

        } else {
            //最大宽度180dp
            textWidth = DensityUtil.dp2px(appContext, 180.0F);

        }
        // The params object is changed in place, but setLayoutParams must still be called so the
        // view lays itself out again.
        param.width = textWidth;
        view.setLayoutParams(param);
    }

    /**
     * Delegates unchanged to bindSendStatus2.
     */
    public final void bindSendStatus(int position, ProgressBar bar, ImageView view) {
        bindSendStatus2(position, bar, view);
    }

    /**
     * Reads the message from messages2 by position, so position must be an index into that list.
     * Only messages with direct 1 are touched; for any other message the views keep whatever a
     * recycled holder last showed.
     */
    public final void bindSendStatus2(int position, ProgressBar bar, ImageView view) {
        QfMessage qfMessage = messages2.get(position);
        if (1 == (qfMessage.getDirect())) {
            int status = qfMessage.getSend_status();
            // Status 3 shows the retry icon and 2 hides both views. Every other value, including
            // unknown ones, is shown as still sending.
            switch (status) {
                case 3://发送失败,点击重发
                    bar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    // The listener keeps the message and position from this bind; the next bind of
                    // the holder replaces it.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resendMessage(ChatActivityAdapter.this, qfMessage, position);
                        }
                    });
                    break;
                case 2://发送成功
                    bar.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);

                    break;
                default://发送中
                    bar.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * Binds a service push card. The first entry fills the cover and the title; the remaining
     * entries go to the nested list.
     */
    public final void bindServicePushMixed(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedItemViewHolder viewHolder = (MixedItemViewHolder) holder;
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTimestamp(viewHolder.timestampView, position);
        String serviceMessageId = message.getStringExt("service_message_id");
        // Copies the message's service id onto every entry so each one carries it for click
        // reporting.
        for (ServicePushMixedEntity entity : list) {
            entity.setService_message_id(serviceMessageId);
        }
        // With an empty list nothing below runs, so a recycled holder keeps the previous card's
        // views and listeners.
        if (list.size() > 0) {
            ServicePushMixedEntity first = list.get(0);
            ImageLoader.instance.loadImage(viewHolder.coverView, first.getIcon(),
                    DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).crossFade(true).build());
            // The cover and the single title both report the first entry's id and jump to its
            // direct target.
            viewHolder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    JumpUtil.jump(getAppContext(), first.getDirect(), false);
                }
            });
            // With exactly one entry, only the single title is shown and the nested list is
            // hidden.
            if (list.size() == 1) {
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.singleTitleView.setVisibility(View.VISIBLE);
                viewHolder.singleTitleView.setText(first.getTitle());
                viewHolder.singleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        JumpUtil.jump(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.listView.setVisibility(View.GONE);
            } else {
                viewHolder.singleTitleView.setVisibility(View.GONE);
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(first.getTitle());
                viewHolder.listView.setVisibility(View.VISIBLE);
                // subList is a view backed by list, so the nested adapter gets entries from the
                // second onward without a copy.
                viewHolder.getAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    public final void bindReceivedEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedEncounterViewHolder viewHolder = (ReceivedEncounterViewHolder) holder;
            String nickName = otherUserName;
            bindTimestamp(viewHolder.timestampView, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String avatar = message.getStringExt("from_avatar");
            String age;
            String height;
            String redirectUrl;
            if (encounter != null) {
                // JSONObject.getString throws when a key is absent, so age, distance and height
                // are all required. If one is missing, the outer catch skips the rest of the bind
                // and leaves the holder partly updated.
                age = encounter.getString("age");
                // The value is not used; the call only makes the distance key required.
                encounter.getString("distance");
                height = encounter.getString("height");
                // When present, the encounter fields override the chat-wide nickname and the
                // from_avatar extra.
                if (encounter.has("from_nickname")) {
                    nickName = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    avatar = encounter.getString("from_avatar");
                }
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                redirectUrl = "";
                age = "";
                height = "";
            }
            ImageLoadHelper imageLoadHelper = ImageLoadHelper.instance;
            // Prefixing an empty string turns a null URL into the text "null", so Uri.parse never
            // receives null.
            imageLoadHelper.display(viewHolder.myAvatarView, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.otherAvatarView, Uri.parse("" + avatar));
            // In the received card, headView shows the other user's avatar and opens that user's
            // home page.
            imageLoadHelper.display(viewHolder.headView, Uri.parse("" + otherAvatarUrl));
            viewHolder.headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getOtherUid(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            String url = redirectUrl;
            viewHolder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This runs later on click, outside the outer try, so it needs its own catch.
                    try {
                        // Without a redirect URL, the action opens the other user's home page with
                        // enter_type enter_jiayou. Otherwise the URL goes to JumpUtil.
                        if (StringUtil.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getOtherUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtil.jump(getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An age of "0岁" or an empty age hides both the label and its icon.
            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.ageIcon.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.ageIcon.setVisibility(View.GONE);
            }
            // The nickname is HTML-escaped before Html.fromHtml so any markup in it shows as plain
            // text. A null name becomes "null".
            Spanned spanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode(String.valueOf(nickName))
                    + "</font></b> 互相喜欢了对方");
            viewHolder.tipsView.setText(spanned);
            viewHolder.heightView.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the sent version of the match card. Read and send status are bound first. The header
     * avatar and its click refer to the current user, while the action button still opens the
     * other user. The tips line always uses otherUserName.
     */
    public final void bindSentEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentEncounterViewHolder viewHolder = (SentEncounterViewHolder) holder;
            bindTimestamp(viewHolder.timestampView, position);
            bindReadStatus(viewHolder.unreadView, viewHolder.readView, message);
            bindSendStatus(position, viewHolder.progressBar, viewHolder.statusView);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age;
            String height;
            String redirectUrl;
            if (encounter != null) {
                // As in the received card, a missing age, distance or height key throws and aborts
                // the rest of the bind.
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                redirectUrl = "";
                age = "";
                height = "";
            }
            // The other side's avatar comes from the to_avatar extra, not from the encounter
            // object.
            String toAvatar = message.getStringExt("to_avatar");
            ImageLoadHelper imageLoadHelper = ImageLoadHelper.instance;
            imageLoadHelper.display(viewHolder.headView, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.myAvatarView, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.otherAvatarView, Uri.parse("" + toAvatar));
            viewHolder.headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            String url = redirectUrl;
            viewHolder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtil.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getOtherUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtil.jump(getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.ageIcon.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.ageIcon.setVisibility(View.GONE);
            }
            Spanned spanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode(String.valueOf(otherUserName))
                    + "</font></b> 互相喜欢了对方");
            viewHolder.tipsView.setText(spanned);
            viewHolder.heightView.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 单聊且发送成功时按开关显示已读/未读
    public final void showReadStatus(TextView unreadView, TextView readView, QfMessage message) {
        // The indicators show only when the read-status switch is 1, the chat type is 1 and the
        // send status is 2. Message status 1 means read; any other status is shown as unread.
        // Either view may be null.
        if (UserConfig.getInstance().getShowReadStatus() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            if (message.getStatus() != 1) {
                if (readView != null) {
                    // INVISIBLE rather than GONE keeps the space reserved, so the row does not
                    // shift between read and unread.
                    readView.setVisibility(View.INVISIBLE);
                }
                if (unreadView != null) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (unreadView != null) {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
            if (readView != null) {
                readView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
