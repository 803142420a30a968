package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;
import user.UserManager;

/**
 * onCreateViewHolder picks holder and layout from the view type, and onBindViewHolder then picks
 * the bind method from the holder's class, so a new message kind needs a case in both.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    /**
     * Each constant is a case label in onCreateViewHolder, so two constants with the same value
     * would not compile there; some values in that switch are bare literals with no constant here.
     */
    public static final int VIEW_TYPE_RECEIVED_TEXT = 0;
    public static final int VIEW_TYPE_SENT_TEXT = 1;
    public static final int VIEW_TYPE_SENT_PICTURE = 2;
    public static final int VIEW_TYPE_RECEIVED_PICTURE = 3;
    public static final int VIEW_TYPE_SENT_LOCATION = 4;
    public static final int VIEW_TYPE_RECEIVED_LOCATION = 5;
    public static final int VIEW_TYPE_SENT_VOICE = 6;
    public static final int VIEW_TYPE_RECEIVED_VOICE = 7;
    public static final int VIEW_TYPE_SENT_VIDEO = 8;
    public static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    public static final int VIEW_TYPE_SENT_FILE = 10;
    public static final int VIEW_TYPE_RECEIVED_FILE = 11;
    public static final int VIEW_TYPE_SENT_VOICE_CALL = 12;
    public static final int VIEW_TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int VIEW_TYPE_RESERVED = 17;
    public static final int VIEW_TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int VIEW_TYPE_SENT_CMD_PAIR = 19;
    public static final int VIEW_TYPE_RECEIVED_CMD_GREET = 20;
    public static final int VIEW_TYPE_GROUP_HINT = 22;
    public static final int VIEW_TYPE_RECEIVED_GIFT = 23;
    public static final int VIEW_TYPE_RECEIVED_PACKET = 25;
    public static final int VIEW_TYPE_SENT_PACKET = 26;
    public static final int VIEW_TYPE_RED_PACKET_HINT = 27;
    public static final int VIEW_TYPE_RECEIVED_SHARE = 28;
    public static final int VIEW_TYPE_SENT_SHARE = 29;
    public static final int VIEW_TYPE_RECEIVED_SHARE_USER = 30;
    public static final int VIEW_TYPE_SENT_SHARE_USER = 31;
    public static final int VIEW_TYPE_SENT_CLASSIFY = 32;
    public static final int VIEW_TYPE_RECEIVED_CLASSIFY = 33;
    public static final int VIEW_TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int VIEW_TYPE_RECEIVED_TEXT_ALT = 35;


    public Custom2btnDialog confirmDialog;

    public ProgressDialog progressDialog;

    public final String myUserId;

    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final Handler handler;
    public final String friendAvatarUrl;
    public final String avatarUrl;
    public final String nickname;
    public final String otherUserName;

    public OnUrlClickListener callback;

    public boolean showMeetTips;

    /**
     * Hashtable is synchronized and rejects null keys and values, so any key or Timer put here
     * must be non-null.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();


    public final List<String> pendingIds = new ArrayList<String>();

    public final List<String> completedIds = new ArrayList<String>();

    public List<QfMessage> messages2 = new ArrayList<QfMessage>();

    public String copyText = "";


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every adapter position, the safety-tips row included, indexes straight into messages2,
        // so that row also needs an entry in the list or get throws IndexOutOfBoundsException.
        final QfMessage message = messages2.get(position);
        // This is a separate if rather than part of the else-if chain, so a holder matching both
        // this check and a chain branch would get both bindings.
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;
            // The warning is three font spans, grey, red and grey, so only the middle phrase is
            // highlighted; it is rebuilt on every bind because the holder keeps no state.
            Spanned spanned = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tipsText.setText(spanned);
        }

        // Only the first matching instanceof branch runs, so if one holder class ever extends
        // another, the subclass check must come before its parent's or it is bound as the parent.
        if (holder instanceof SentFailedViewHolder) {
            bindSentText(holder, position, message);
        }else if (holder instanceof ReceiveReferenceViewHolder) {
            bindReceivedText(holder, position, message);
            // markRead is called only from the received-side branches that list it; sent rows
            // never call it.
            markRead(message);
        } else if (holder instanceof SentMessageViewHolder) {
            bindSendImage(holder, position, message);
        } else if (holder instanceof ReceiveImageViewHolder) {
            bindReceiveImage(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof LocationReceiveViewHolder) {
            bindReceivedLocation(holder, position, message);
            markRead(message);
        } else if (holder instanceof RecallHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivePacketViewHolder) {//红包
            bindRedPacketViewHolder(holder, position, message);
            markRead(message);
        } else if (holder instanceof RedPacketHolder) {
            bindSentPacket(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message);
        } else if (holder instanceof ReceivedPairCardViewHolder) {
            bindEncounterReceived(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentPairCardViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupNoticeAltViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindSystemMessageViewHolder(holder, position, message);
        }  else if (holder instanceof ReceiveGiftViewHolder) {
            bindReceivedGift(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof ChatShareReceivedHolder) {
            //接收分享信息
            bindChatShareReceived(holder,position,message);
            markRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            //发送分享信息
            bindChatShareSent(holder,position,message);
        } else  if (holder instanceof ReceiveMixedViewHolder){
            //接收分享名片
            bindReceivedCard(holder,position,message);
            markRead(message);
        }else  if (holder instanceof SentCardHolder){
            //发送分享名片
            bindSentCard(holder,position,message);
        } else if (holder instanceof SentTextViewHolder2) {
            bindLocalClassifyInfo(holder, position, message);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder,position,message);
            markRead(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof ServicePushTemplateHolder) {
            bindServicePushTemplate(holder, position, message);
        } else if (holder instanceof MixedItemViewHolder) {
            bindServicePush(holder, position, message);
        }else if (holder instanceof KeywordReplyHolder){
            //关键字自动回复
            bindKeywordReply(holder,position,message);
        }else if (holder instanceof SensitiveHintHolder){
            //敏感词汇提示
            bindSensitiveHint(holder,position,message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Several view types share one holder and layout: 0 and 35 both inflate the
            // received-text row, and 3 and 36 the received-picture row.
            case VIEW_TYPE_RECEIVED_TEXT:
            case VIEW_TYPE_RECEIVED_TEXT_ALT:
                return new ReceiveReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case VIEW_TYPE_SENT_TEXT:
                return new SentFailedViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case VIEW_TYPE_SENT_PICTURE:
                return new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case VIEW_TYPE_RECEIVED_PICTURE:
            case 36:
                return new ReceiveImageViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case VIEW_TYPE_SENT_LOCATION:
                return new SentLocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case VIEW_TYPE_RECEIVED_LOCATION:
                return new LocationReceiveViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case VIEW_TYPE_SENT_VOICE:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case VIEW_TYPE_RECEIVED_VOICE:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case VIEW_TYPE_SENT_VIDEO:
                return new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case VIEW_TYPE_RECEIVED_VIDEO:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case VIEW_TYPE_SENT_FILE:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case VIEW_TYPE_RECEIVED_FILE:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case VIEW_TYPE_SENT_VOICE_CALL:
                return new SentTextWithAckViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case VIEW_TYPE_RECEIVED_VOICE_CALL:
                return new ReceiveTextAltViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceiveTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case VIEW_TYPE_RECEIVED_CMD_PAIR:
                return new ReceivedPairCardViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));//配对成功消息
            case VIEW_TYPE_SENT_CMD_PAIR:
                return new SentPairCardViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));//配对成功消息
            case VIEW_TYPE_RECEIVED_CMD_GREET:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case VIEW_TYPE_GROUP_HINT:
                return new GroupNoticeAltViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case VIEW_TYPE_RECEIVED_GIFT:
                return new ReceiveGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case VIEW_TYPE_RECEIVED_PACKET:
                return new ReceivePacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case VIEW_TYPE_SENT_PACKET:
                return new RedPacketHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case VIEW_TYPE_RED_PACKET_HINT:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case VIEW_TYPE_RECEIVED_SHARE://接收分享
                return new ChatShareReceivedHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false ));
            case VIEW_TYPE_SENT_SHARE://发送分享
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case VIEW_TYPE_RECEIVED_SHARE_USER://接收名片
                return new ReceiveMixedViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case VIEW_TYPE_SENT_SHARE_USER://发送名片
                return new SentCardHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case VIEW_TYPE_SENT_CLASSIFY://发送分类消息
                return new SentClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item,parent,false));
            case VIEW_TYPE_RECEIVED_CLASSIFY://接收分类消息
                return new ReceivedClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item,parent,false));
            case VIEW_TYPE_LOCAL_CLASSIFY_INFO:
                return new SentTextViewHolder2(inflater.inflate(R.layout.raw_local_classify_info,parent,false));
            case 37:
                return new ServicePushTemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedItemViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordReplyHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new SensitiveHintHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
        }
        // Any viewType without a case here yields null, so the item view types produced for
        // messages2 must stay within the values listed above.
        return null;
    }


    //发送分享
    public final void bindChatShareSent(final RecyclerView.ViewHolder holder, final int position,final QfMessage message) {
        // The outer catch swallows every exception, including a ClassCastException from a
        // mismatched holder, so a failed bind leaves the row partly filled instead of crashing the
        // list.
        try {
            SentShareViewHolder sentShareViewHolder = (SentShareViewHolder)holder;
            bindTimestamp(sentShareViewHolder.timestamp,position);
            bindOwnAvatar(sentShareViewHolder.avatar);
            bindNameAndTime(sentShareViewHolder.ackText, sentShareViewHolder.deliveredText, message);
            bindSendStatus(position, sentShareViewHolder.sendingProgress, sentShareViewHolder.status);
            // The inner catch covers only the JSON fields; when getString fails, the avatar and
            // long-press listeners below are still attached.
            try {
                JSONObject jsonInfo = null;
                if (message.containsKey("shareInfo")) {
                    jsonInfo = message.getJsonObjectExt("shareInfo");
                }
                if (jsonInfo != null) {
                    // Each missing key falls back to "", so an empty content is replaced with
                    // placeholder text and an empty image with the launcher icon, while an empty
                    // title is shown as is.
                    String title = jsonInfo.has("shareTitle") ? jsonInfo.getString("shareTitle") : "";
                    String content = jsonInfo.has("shareContent") ? jsonInfo.getString("shareContent") : "";
                    String image = jsonInfo.has("shareImageURL") ? jsonInfo.getString("shareImageURL") : "";
                    String directUrl = jsonInfo.has("shareDirect") ? jsonInfo.getString("shareDirect") : "";
                    String shareUrl = jsonInfo.has("shareURL") ? jsonInfo.getString("shareURL") : "";
                    // content is reassigned here, so it is not effectively final and could not be
                    // captured by the listener below; directUrl and shareUrl never change and can
                    // be.
                    if (TextUtils.isEmpty(content)) {
                        content = "点击查看详情";
                    }
                    sentShareViewHolder.shareTitle.setText(title);
                    sentShareViewHolder.shareContent.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(sentShareViewHolder.image, image, DisplayOptionsBuilder.ImageOptionsFactory.newBuilder().setError(R.color.color_c3c3c3).setPlaceholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentShareViewHolder.image, R.mipmap.ic_launcher, DisplayOptionsBuilder.ImageOptionsFactory.newBuilder().setError(R.color.color_c3c3c3).setPlaceholder(R.color.color_c3c3c3).build());
                    }
                    sentShareViewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // shareDirect wins whenever it is non-empty; shareURL is used only
                            // when shareDirect is empty or absent.
                            JumpHelper.openUrl(getAppContext(), TextUtils.isEmpty(directUrl) ? shareUrl : directUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sentShareViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // Concatenating with "" makes the extra a String whatever type getUid returns,
                    // so the receiving activity must read "uid" as a string.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            //长按事件
            sentShareViewHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent share rows use popup type 2 and add the recall item; received rows use
                    // type 1 and offer only quote and the message item.
                    ChatLongClickPopupWindow.with(getAppContext()).setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(sentShareViewHolder.pictureRow);
                    // Returning true consumes the long press, so the tap listener on the same row
                    // does not also fire when the finger lifts.
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //接收分享
    public final void bindChatShareReceived(final RecyclerView.ViewHolder holder,  final int position,final  QfMessage message) {

        try {
            // A holder of another class throws ClassCastException here, which the outer catch only
            // logs.
            ChatShareReceivedHolder receivedHolder = (ChatShareReceivedHolder)holder;
            bindTimestamp(receivedHolder.timestamp,position);
            bindAvatar(message, receivedHolder.avatar);
            bindNickname(message, receivedHolder.receiverName);
            try {
                JSONObject jsonInfo = null;
                if (message.containsKey("shareInfo")) {
                    // Same parsing as the sent side: each key falls back to "", an empty content
                    // gets the placeholder text and an empty image the launcher icon.
                    jsonInfo = message.getJsonObjectExt("shareInfo");
                }
                if (jsonInfo != null) {
                    String title = jsonInfo.has("shareTitle") ? jsonInfo.getString("shareTitle") : "";
                    String content = jsonInfo.has("shareContent") ? jsonInfo.getString("shareContent") : "";
                    String image = jsonInfo.has("shareImageURL") ? jsonInfo.getString("shareImageURL") : "";
                    String directUrl = jsonInfo.has("shareDirect") ? jsonInfo.getString("shareDirect") : "";
                    String shareUrl = jsonInfo.has("shareURL") ? jsonInfo.getString("shareURL") : "";
                    if (TextUtils.isEmpty(content)) {
                        content = "点击查看详情";
                    }
                    receivedHolder.shareTitle.setText(title);
                    receivedHolder.shareContent.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(receivedHolder.image, image, DisplayOptionsBuilder.ImageOptionsFactory.newBuilder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(receivedHolder.image, R.mipmap.ic_launcher, DisplayOptionsBuilder.ImageOptionsFactory.newBuilder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                    }
                    //点击事件
                    receivedHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.openUrl(getAppContext(),TextUtils.isEmpty(directUrl)?shareUrl:directUrl,false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //长按事件
            receivedHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .show(receivedHolder.pictureRow);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static because the click handler needs the enclosing adapter for hideSelectionMode and
     * getMessageListener; each item keeps that adapter reachable while the popup lives.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.Item


    {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is left before the quote is handed on, and nothing else
                    // happens when no message listener is set.
                    hideSelectionMode();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.Item
    {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 takes the single-chat recall; every other type,
                    // including unknown ones, goes to group recall. A null conversation makes the
                    // tap do nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallSingleChatMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupChatMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Static, unlike RecallHolder, so it holds no reference to the adapter and can be created
     * without one.
     */
    public static class SensitiveHintHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * 撤回消息
     */
    public class RecallHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;


        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Its text is set only by the separate check at the top of onBindViewHolder, never through the
     * else-if chain.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tipsText;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }


    public static class ChatShareReceivedHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public LinearLayout pictureRow;
        public ImageView image;
        public TextView shareTitle;
        public TextView shareContent;


        public ChatShareReceivedHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout lacks an id; the resulting
            // NullPointerException in bindChatShareReceived is then swallowed by its catch.
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            image = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }
}
