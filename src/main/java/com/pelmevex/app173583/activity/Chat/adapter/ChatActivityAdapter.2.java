package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app173583.util.UrlRouter;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import config.UserConfig;
import imageloader.ImageLoader;
import imageloader.ImageOptionsFactory;
import urlhelper.ImageUrlHelper;
import userdata.UserManager;

/**
 * Binds chat rows for the chat screen. Each bind method casts the holder to one concrete
 * ViewHolder type, so the view type chosen for a position must create that holder class.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    public final LayoutInflater inflater;
    public final String avatarUrl;
    public final AppCompatActivity activity;
    public final Handler handler;
    public static Context appContext;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int MAX_VOICE_LENGTH = 10;
    public static final int TYPE_22 = 22;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public boolean showMeetTips;
    public OnUrlClickListener callback;
    public String currentUserId;
    public final String userName;
    public final String otherAvatarUrl;
    public final String otherUid;
    public final String otherName;
    public final String chatId;

    /**
     * Hashtable is synchronized, so timers can be added or removed from timer threads and the UI
     * thread without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * A fully transparent placeholder, used where a grey box should not flash before an image
     * loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public String copyText = "";

    public final ClipboardManager clipboardManager;
    public String copiedText;
    public Custom2btnDialog confirmDialog;

    /**
     * Long-press menu entry that recalls the message. A conversation of type 1 is recalled through
     * the private-chat call, and any other type through the group call.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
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
                    // If there is no current conversation, the click does nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that quotes the message. Selection mode is closed before the quote
     * listener runs, and the quote is dropped if no listener is set.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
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
                    ChatActivityAdapter.this.hideSelectionMode();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Holder for a received classify card: timestamp, avatar, card image, text and the clickable
     * row.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyRow;

        public ReceivedClassifyViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.userHead = itemView.findViewById(R.id.iv_userhead);
            this.classifyImage = itemView.findViewById(R.id.sdv_classify);
            this.content = itemView.findViewById(R.id.tv_content);
            this.classifyRow = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Binds a received classify card from the "classify_info" ext object. Text, image and the
     * click target are only set when that object exists. The long-press menu is set in every case.
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedClassifyViewHolder viewHolder = (ReceivedClassifyViewHolder)holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.userHead);
            JSONObject ext = null;
            try {
                if(message.containsKey("classify_info")){
                    ext = message.getJsonObjectExt("classify_info");
                }

                String content = "";
                String src = "";
                String direct = "";
                // Each key is optional. A missing key leaves its value as an empty string.
                if (ext != null) {
                    if (ext.has("classify_info_content")) {
                        content = ext.getString("classify_info_content");
                    }
                    if (ext.has("classify_info_image")) {
                        src = ext.getString("classify_info_image");
                    }
                    if (ext.has("classify_info_direct")) {
                        direct = ext.getString("classify_info_direct");
                    }
                    viewHolder.content.setText(content);
                    // An empty image address shows the local no-image picture instead of loading a
                    // URL.
                    if (!TextUtils.isEmpty(src)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, src, ImageOptionsFactory.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptionsFactory.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    // A final copy is needed for the anonymous listener to capture the value.
                    final String finalDirect = direct;
                    viewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.jump(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Received rows use menu type 1 and offer quote and the message item, but not
                    // recall.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .showAt(viewHolder.classifyRow);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * A verify state of 1 counts as verified. Any other value does not.
     */
    public final boolean isVerifiedUser() {
        return UserConfig.getInstance().getVerifyState() == 1;
    }
    public boolean hasCurrentUserId() {
        return currentUserId != null;
    }

    /**
     * Sent counterpart of bindReceivedClassify. It also binds the read tag and the sending/failed
     * state, and the avatar opens the current user's own home page.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentClassifyViewHolder viewHolder = (SentClassifyViewHolder)holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSelfAvatar(viewHolder.userHead);
            bindNameAndTime(viewHolder.mUnreadTipsView, viewHolder.tvReadTag, message);
            bindSendStatus(position, viewHolder.progressBar, viewHolder.userFail);

            JSONObject ext = null;
            try {
                if(message.containsKey("classify_info")){
                    ext = message.getJsonObjectExt("classify_info");
                }

                String content = "";
                String src = "";
                String direct = "";
                if (ext != null) {
                    if (ext.has("classify_info_content")) {
                        content = ext.getString("classify_info_content");
                    }
                    if (ext.has("classify_info_image")) {
                        src = ext.getString("classify_info_image");
                    }
                    if (ext.has("classify_info_direct")) {
                        direct = ext.getString("classify_info_direct");
                    }
                    viewHolder.content.setText(content);
                    if (!TextUtils.isEmpty(src)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, src, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    final String finalDirect = direct;
                    viewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.jump(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // Appending "" turns the uid into the string extra PersonHomeActivity reads.
                    intent.putExtra("uid", UserManager.getInstance().getUid()+"");
                    getAppContext().startActivity(intent);
                }
            });
            viewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent rows use menu type 2 and add the recall item.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.classifyRow);

                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Binds a say-hi card into the received-picture holder layout, using the "sayHi" ext object.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedPictureViewHolder viewHolder = (ReceivedPictureViewHolder)holder;
        try {
            bindTimestamp(viewHolder.timestamp,position);
            bindAvatar(message,viewHolder.userHead);
            final JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String img验证 = "";
            String msgValue = "";
            String msgUrl = "";
            if (jsonObject != null) {
                // org.json getString throws when a key is missing. If any of age, distance,
                // height, image or msg is absent, the outer catch ends binding for this row.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                img验证 = jsonObject.getString("image");
                msgValue = jsonObject.getString("msg");
                // redirect_url is optional. Without it, a tap opens the person page instead.
                if (jsonObject.has("redirect_url")) {
                    msgUrl = jsonObject.getString("redirect_url");
                }

                if(img验证==null){
                    img验证 = "";
                }
                if(msgValue==null){
                    msgValue = "";
                }
            }
            final String finalMsgUrl = msgUrl;
            String finalImgUrl = img验证;
            // The image address is expanded to a full URL. Load failures show the friend-failure
            // icon.
            ImageLoader.INSTANCE.loadUrl(viewHolder.picture,  ImageUrlHelper.toFullUrl(finalImgUrl), ImageOptionsFactory.Companion.newBuilder().placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty redirect opens PersonHomeActivity with enter_type
                        // "enter_jiayou". Otherwise the URL is routed.
                        if (StringUtils.isEmpty(finalMsgUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getCopiedText(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            UrlRouter.jump(getAppContext(), finalMsgUrl, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", getCopiedText(ChatActivityAdapter.this)+"");
                    getAppContext().startActivity(intent);
                }
            });
            // The position is kept on the name view's tag for later lookup from the view.
            viewHolder.name.setTag(position);
            viewHolder.content.setText(msgValue);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent card from the "card" ext object. All card keys are optional and default to
     * empty strings.
     */
    public final void bindSentGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final SentGiftViewHolder viewHolder = (SentGiftViewHolder)holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSelfAvatar(viewHolder.avatar);
            bindSendStatus(position, viewHolder.sendingProgress, viewHolder.sendFailView);

            JSONObject ext = null;
            String title = "";
            String desc = "";
            String imgUrl = "";
            String 商品描述 = "";
            String btnDesc = "";
            String msgUrl = "";
            try {
                ext = message.getJsonObjectExt("card");
                if (ext.has("icon")) {
                    imgUrl = ext.getString("icon");
                }
                if (ext.has("title")) {
                    title = ext.getString("title");
                }
                if (ext.has("desc")) {
                    desc = ext.getString("desc");
                }
                if (ext.has("right")) {
                    btnDesc = ext.getString("right");
                }
                if (ext.has("bottom")) {
                    商品描述 = ext.getString("bottom");
                }
                if (ext.has("url")) {
                    msgUrl = ext.getString("url");
                }
                if (ext.has("type")) {
                    ext.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadUrl(viewHolder.giftImage, imgUrl, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            viewHolder.giftName.setText(title);
            viewHolder.giftHot.setText(desc);
            viewHolder.giftValue.setText(btnDesc);
            // A non-empty "bottom" text shows both the detail line and its divider. Otherwise both
            // are hidden, so a recycled row does not keep an old detail line.
            if (!TextUtils.isEmpty(商品描述)) {
                viewHolder.detailLine.setVisibility(View.VISIBLE);
                viewHolder.detailDivider.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setText(商品描述);
            } else {
                viewHolder.detailLine.setVisibility(View.GONE);
                viewHolder.detailDivider.setVisibility(View.GONE);
            }

            final String finalMsgUrl = msgUrl;
            viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.jump(getAppContext(), finalMsgUrl, false);
                }
            });
            viewHolder.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent cards get menu type 2 with recall. Received cards get type 1 without
                    // it.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(2)
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.messageLayout);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 打开图片预览
     */
    public final void openPhotoPreview(String from_userid, QfMessage message) {
        // Opens the image viewer over every address in completedIds, in list order. It does
        // nothing when that list is empty or the message has a negative image position.
        if (completedIds.size() > 0 && message.getImagePosition() >= 0){
            List<PhotoPreviewEntity> photoEntityList = new ArrayList<>();
            for(int j = 0; j < completedIds.size(); j++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = completedIds.get(j);
                photoEntityList.add(entity);
            }
            // Always true when reached, since one entry is built per completed id.
            if(photoEntityList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(ChatActivityAdapter.appContext, photoEntityList, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Binds a received card from the "card" ext object. Only "type" 1 shows the buy section and
     * wires its tap handler.
     */
    public final void bindReceiveGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceiveGiftViewHolder viewHolder = (ReceiveGiftViewHolder)holder;
            bindTimestamp(viewHolder.timestamp,position);
            bindAvatar(message,viewHolder.avatar);

            JSONObject ext = null;
            String title = "";
            String desc = "";
            String imgUrl = "";
            String btnValue = "";
            String 商品描述 = "";
            String msgUrl = "";
            int type = 0;
            try {
                ext = message.getJsonObjectExt("card");
                if(ext.has("icon")){
                    imgUrl = ext.getString("icon");
                }
                if(ext.has("title")){
                    title = ext.getString("title");
                }
                if(ext.has("desc")){
                    desc = ext.getString("desc");
                }
                if(ext.has("right")){
                    btnValue = ext.getString("right");
                }
                if(ext.has("bottom")){
                    商品描述 = ext.getString("bottom");
                }
                if(ext.has("url")){
                    msgUrl = ext.getString("url");
                }
                if(ext.has("type")){
                    type = ext.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(viewHolder.picture, imgUrl,ImageOptionsFactory.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            viewHolder.giftName.setText(title);
            viewHolder.detail.setText(desc);
            viewHolder.giftValue.setText(btnValue);
            // A non-empty "bottom" text shows the buy text and the detail line together. Otherwise
            // both are hidden.
            if (!TextUtils.isEmpty(商品描述)) {
                viewHolder.buyGift.setVisibility(View.VISIBLE);
                viewHolder.buyGift.setText(商品描述);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.buyGift.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalMsgUrl = msgUrl;
            viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.jump(getAppContext(), finalMsgUrl, false);
                }
            });
            // type stays 0 when the key is missing or JSON parsing fails, so the buy section is
            // hidden in those cases.
            if(type==1){
                viewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                viewHolder.giftHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleGiftClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            viewHolder.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(1)
                            .addItem(new MessageMenuItem(message))
                            .showAt(viewHolder.messageLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a read receipt only for a non-null message whose status is not 2 and whose chat type
     * is 1. All other messages are skipped.
     */
    public final void markAsRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            QfImManager.INSTANCE.sendReadReceipt(message);
        }
    }
}
