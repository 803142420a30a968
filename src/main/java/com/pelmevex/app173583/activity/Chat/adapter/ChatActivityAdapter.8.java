package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app173583.util.SmileUtils;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import image.ImageLoader;
import image.ImageOptions;
import limit.MessageLimitChecker;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_2 = 2;
    public static final int TYPE_16 = 16;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_26 = 26;
    public static final int TYPE_27 = 27;
    public static final int TYPE_28 = 28;
    public static final int TYPE_29 = 29;
    public static final int TYPE_30 = 30;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;

    public final AppCompatActivity activity;
    public ProgressDialog progressDialog;
    public final LayoutInflater inflater;
    public final String nickname;
    public final String myUserId;
    public static final int MAX_VOICE_LENGTH = 10;
    public static Context appContext;
    public final Handler handler;
    public final String otherUserName, avatarUrl, friendAvatarUrl;
    public boolean showMeetTips;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    /**
     * Hashtable is synchronized and throws NullPointerException on a null key or value.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    /**
     * Starts at -1, which is below zero.
     */
    public int selectedPosition = -1;

    // 长按菜单：撤回
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no conversation the recall does nothing. Type 1 uses the single-chat
                    // recall, and every other type uses the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallSingleMessage(RecallMenuItem.this.message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(RecallMenuItem.this.message);
                        }
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }
    }

    // 长按菜单：引用
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // prepareQuote runs even when no quote listener is set. The listener then
                    // receives the pressed message.
                    ChatActivityAdapter.this.prepareQuote();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(QuoteMenuItem.this.message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    public static class ReceiveMixedViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView userName;
        public LinearLayout picRow;
        public TextView messageText;

        /**
         * One holder class serves received card messages. Each view id must resolve to the cast
         * widget type, or the constructor throws ClassCastException.
         */
        public ReceiveMixedViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.smv_avatar);
            receiveNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            userName = (TextView) view.findViewById(R.id.tv_user_name);
            picRow = (LinearLayout) view.findViewById(R.id.row_recv_pic);
            messageText = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    // 接收的名片消息
    public final void bindReceivedCardMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceiveMixedViewHolder shareCardHolder = (ReceiveMixedViewHolder) holder;
            showMessageTime(shareCardHolder.timeText, position);
            showSenderAvatar(message, shareCardHolder.avatar);

            showReceiverName(message, shareCardHolder.receiveNameText);

            // Only JSON errors are caught here, so the long-click menu below is still set when the
            // share info cannot be read.
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String shareImageurl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        // A missing is_user counts as 1, so a card without the flag is shown as a
                        // personal card. Any other number shows it as an enterprise card.
                        int isUser = jsonObject.has("is_user")?jsonObject.getInt("is_user"):1;
                        if(isUser == 1){
                            shareCardHolder.messageText.setText("个人名片");
                        }else{
                            shareCardHolder.messageText.setText("企业名片");
                        }
                        String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        shareCardHolder.userName.setText(shareTitle);
                        // An empty share image falls back to the launcher icon. The grey colour is
                        // the placeholder and the error image in both cases.
                        if (!TextUtils.isEmpty(shareImageurl)) {
                            ImageLoader.INSTANCE.loadUrl(shareCardHolder.avatarImage, shareImageurl, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(shareCardHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                        }

                        shareCardHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpHelper.openUrl(getAppContext(),shareDirect,false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 设置长按事件监听
            shareCardHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    // Received cards offer quote and the message item with popup type 1. Sent
                    // cards add recall and use type 2.
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuItem(message))
                    .show(shareCardHolder.picRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 发送的名片消息
    public final void bindSentCardMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentCardHolder sentCardHolder = (SentCardHolder) holder;
            showMessageTime(sentCardHolder.timestamp, position);
            showMyAvatar(sentCardHolder.avatar);
            // 判断显示是否需要显示重发按钮并设置监听
            showSendStatus(position, sentCardHolder.sendingProgress, sentCardHolder.status);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareImageurl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    // Same defaulting as the received card: a missing is_user shows "个人名片".
                    int isUser = jsonObject.has("is_user")?jsonObject.getInt("is_user"):1;
                    if(isUser == 1){
                        sentCardHolder.messageText.setText("个人名片");
                    }else{
                        sentCardHolder.messageText.setText("企业名片");
                    }
                    String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";

                    sentCardHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageurl)) {
                        ImageLoader.INSTANCE.loadUrl(sentCardHolder.picture, shareImageurl, ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentCardHolder.picture, R.mipmap.ic_launcher, ImageOptions.Companion.builder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    sentCardHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.openUrl(getAppContext(),shareDirect,false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 长按弹出菜单
            sentCardHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(sentCardHolder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 模版消息
    public final void bindTemplateMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Unlike the card and text binders, this method has no catch, so a failed cast or showData
        // parse propagates to the caller.
        TemplateHolder viewHolder = (TemplateHolder) holder;
        showMessageTime(viewHolder.timestamp, position);

        String showDataJson = message.getStringExt("showData");
        final ServicePushTemplateEntity template = JSON.parseObject(showDataJson, ServicePushTemplateEntity.class);
        viewHolder.title.setText(template.getTitle());
        viewHolder.date.setText(template.getDate());

        // The settings list is shown only when it is non-empty. Its visibility decides the content
        // margin set below.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.getTemplateAdapter().setData(template.getSetting());
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(template.getContent());
            ((LinearLayout.LayoutParams) viewHolder.content.getLayoutParams()).topMargin = viewHolder.recyclerView.getVisibility() == View.GONE ? 0 :
                    (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }

        // The detail row, the divider and the whole-item click all depend on a non-empty URL.
        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openUrl(getAppContext(),template.getUrl(),false);
                }
            });
        } else {
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }
    }
    public final void bindReceivedTextMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceiveReferenceViewHolder receivereferenceholder = (ReceiveReferenceViewHolder) holder;

            showMessageTime(receivereferenceholder.timestamp, position);

            showSenderAvatar(message, receivereferenceholder.avatar);

            showReceiverName(message, receivereferenceholder.receiverName);

            String message_str = "";
            SpannableStringBuilder span;
            // View type 0 reads the plain text content. Every other type parses the showData JSON
            // as a ServicePushTextEntity. A non-text content object leaves message_str as "".
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    message_str = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                String showDataJson = message.getStringExt("showData");
                ServicePushTextEntity servicePushTextEntity = JSON.parseObject(showDataJson, ServicePushTextEntity.class);
                message_str = servicePushTextEntity.getContent();
            }

            // A limited message shows its limitedStr, or the fixed fallback when that is empty,
            // instead of the real text.
            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String text = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                span = SmileUtils.getSmiledText(appContext, text);
            } else {
                span = SmileUtils.getSmiledText(appContext, message_str, receivereferenceholder.content, R.color.color_15bfff);
            }
            // Links are added to the span after the smiley pass, so they apply to the final text.
            // This inner catch lets a bad "redirct" array still show the message without its
            // links.
            try {
                JSONArray jsonArray = message.getJsonArrayExt("redirct");
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> list = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : list) {
                        StringUtils.addLink(appContext, receivereferenceholder.content, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SPANNABLE keeps the buffer editable as spans, so links and smileys stay attached
            // after setText.
            receivereferenceholder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyMenu(message, receivereferenceholder.content, position, false);

            bindReference(receivereferenceholder.referenceLayout, message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSentTextMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentFailedViewHolder sentFailedViewHolder = (SentFailedViewHolder) holder;

            showMessageTime(sentFailedViewHolder.time, position);

            showMyAvatar(sentFailedViewHolder.avatar);

            // The send-status views toggle per position, and the reference block binds before the
            // text so both reflect this message.
            bindNameAndTime(sentFailedViewHolder.ackText, sentFailedViewHolder.deliveredText, message);
            showSendStatus(position, sentFailedViewHolder.sendingProgress, sentFailedViewHolder.sendFailIcon);

            bindReference(sentFailedViewHolder.referenceLayout,message);

            SpannableStringBuilder span;
            // If the content is not a QfTextMessageContent, this cast throws ClassCastException.
            // The outer catch then leaves the recycled holder's content showing whatever it held
            // before.
            String messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // String.matches treats the resource string as a regular expression and needs the
            // whole text to match it. The replace below it swaps the literal text, so a
            // placeholder holding regex metacharacters may match here yet be left unreplaced.
            if (messageText.matches(appContext.getResources().getString(R.string.chat_file))) {
                String a = messageText.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_map))) {
                String a = messageText.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String a = messageText.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String a = messageText.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_video))) {
                String a = messageText.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String a = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                span = SmileUtils.getSmiledText(appContext, a);
            } else {
                // Sent text uses a lighter link colour than the received side's 15bfff.
                span = SmileUtils.getSmiledText(appContext, messageText, sentFailedViewHolder.content, R.color.color_b0edff);
            }
            sentFailedViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyMenu(message, sentFailedViewHolder.content, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 显示消息发送时间
    public final void showMessageTime(TextView timeView, int position) {
        showTimestamp(timeView, position);
    }

    // 显示消息发送者头像并设置点击事件
    public final void showSenderAvatar(final QfMessage message, final ImageView h_z_user_avatar) {
        String avatar = message.getStringExt("from_avatar");
        // The friend avatar replaces the per-message from_avatar only when it is non-empty and
        // chat_type is 1. Concatenating with "" turns a null value into the text "null" before
        // Uri.parse.
        if(!TextUtils.isEmpty(friendAvatarUrl) && message.getChat_type() == 1){
            AvatarLoader.INSTANCE.load(h_z_user_avatar, Uri.parse("" + friendAvatarUrl));
        } else {
            AvatarLoader.INSTANCE.load(h_z_user_avatar, Uri.parse("" + avatar));
        }
        h_z_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative value from getSelectedPosition opens the sender's home page by
                // from_uid. Otherwise that same value is sent as service_id to the service detail
                // page.
                if (ChatActivityAdapter.getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    String uid = message.getStringExt("from_uid");
                    intent.putExtra("uid", uid);
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }

            }
        });
        h_z_user_avatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The nickname callback fires only for chat types other than 1. It passes from_uid
                // first and from_nickname second, and does nothing when no callback is set.
                if (message.getChat_type() != 1) {
                    String userName = message.getStringExt("from_nickname");
                    String userid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getDownloadCallback(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getDownloadCallback(ChatActivityAdapter.this).onUrlClick(userid, userName);
                    }
                }
                // Returning true consumes the long press, so the click listener above does not
                // also fire.
                return true;
            }
        });

    }
}
