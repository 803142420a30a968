package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import f4.p_2;

import fileuri.FileUriUtil;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import imageurl.ImageUrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import user.UserManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String chatTitle;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public List<QfMessage> messages;
    /**
     * Hashtable, so every single get or put on the timers map is synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final ClipboardManager clipboardManager;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    public final String avatarUrl;
    public final String nickname;
    public final String otherUserName;
    public final String friendAvatarUrl;
    public final String myUserId;
    public String copiedText;
    public final Handler handler;
    public final QfConversation conversation;
    public final ImClient.MessageListener eventListener;
    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;
    public static Context appContext;

    public List<QfMessage> messages2 = new ArrayList<>();
    public boolean showMeetTips;

    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_37 = 37;

    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    public final float maxImageWidth;
    public final float bubbleMinWidth;
    /**
     * Loaded once from the application context and shared as the placeholder for every image row.
     */
    public final Drawable cornerDrawable = AppContextHolder.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent, so the say-hi image area shows nothing while loading.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public static final int TYPE_10 = 10;
    public static final int TYPE_22 = 22;
    public static final int TYPE_32 = 32;
    public static final int TYPE_31 = 31;

    /**
     * Width and height in pixels, as floats so calcImageSize can scale them without integer
     * truncation. Callers cast back to int for layout params.
     */
    public class ImageSize {

        public float height;
        public float width;
    }

    /**
     * 图片讯息
     * ReceiveImageViewHolder
     */
    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView picture;
        public TextView timestamp;
        public TextView nameView;

        public ProgressBar progressBar;
        public TextView percentage;

        public ReceiveImageViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }

    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView notice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            notice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public class SaveMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // content is the image URL or path the item was built with, and it is passed
                    // as-is to saveImage.
                    saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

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
                    // Selection mode is closed before the quote is handed over. With no listener
                    // the quote is dropped silently.
                    hideSelectionMode();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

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
                    // Without a conversation the recall does nothing. Conversation type 1 uses the
                    // group recall call, and every other type uses the one-to-one call.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImClient.Companion.recallGroupMessage(message);
                        } else {
                            ImClient.Companion.recallMessage(message);
                        }
                    }
                }
            };
        }
    }

    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiViewHolder sayHiHolder = (SayHiViewHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            bindSendStatus(position, sayHiHolder.progressBar, sayHiHolder.statusView);
            bindNameAndTime(sayHiHolder.ackText, sayHiHolder.deliveredText, message);
            // A missing sayHi ext leaves image and redirectUrl empty, and the row still binds.
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            if (sayHi != null) {
                // org.json getString throws when a key is absent. A sayHi object lacking age,
                // distance, height, image or msg drops into the outer catch, and the rest of the
                // bind is skipped. Only redirect_url is optional.
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                redirectUrl = sayHi.has("redirect_url") ? sayHi.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // Concatenating with "" keeps a null avatarUrl from reaching Uri.parse as null.
            AvatarLoader.INSTANCE.loadAvatar(sayHiHolder.avatar, Uri.parse("" + avatarUrl));
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.image, ImageUrlUtil.format(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            String url = redirectUrl;
            sayHiHolder.sayHiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // No redirect URL opens the current user's home page with enter_type
                        // "enter_jiayou". Otherwise the URL is opened. The uid is the logged-in
                        // user's, not the other party's.
                        if (StringUtil.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpHelper.openUrl(getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Opens the same home page as 282 but without the enter_type extra.
            sayHiHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateMessage(QfMessage message) {
    }

    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder noticeHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(noticeHolder.timestamp, position);
            String content = message.getContent();
            noticeHolder.notice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coalesces refresh requests: while a what=0 message is still queued, further calls add
     * nothing, so a burst of calls costs one refresh.
     */
    public void requestRefresh() {
        // skip when a refresh is already queued
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    public final void bindReceivedImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiveImageViewHolder receiveHolder = (ReceiveImageViewHolder) holder;
        try {
            bindTimestamp(receiveHolder.timestamp, position);
            bindAvatar(message, receiveHolder.avatar);
            bindNickname(message, receiveHolder.nameView);
            // Tags the progress bar with its adapter position so it can be matched to this row
            // later.
            receiveHolder.progressBar.setTag(position);
            int width;
            int height;
            String cover;
            String url;
            // View type 3 carries an IM image content. Any other type reaching here is a pushed
            // service image, parsed from the showData ext, whose icon serves as both cover and
            // url.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                width = content.getWidth();
                height = content.getHeight();
                cover = content.getCover();
                url = content.getUrl();
                // An empty cover falls back to the full url, so the bubble always has a source.
                if (StringUtil.isEmpty(cover)) {
                    cover = url;
                }
            } else {
                ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                        ServicePushImageEntity.class);
                width = entity.getWidth();
                height = entity.getHeight();
                cover = entity.getIcon();
                url = entity.getIcon();
            }
            ImageSize size = new ImageSize();
            size.width = width;
            size.height = height;
            ImageSize scaledSize = calcImageSize(size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) scaledSize.width,
                    (int) scaledSize.height);
            receiveHolder.picture.setLayoutParams(params);
            // String concatenation turns a null cover into the text "null", so Uri.parse never
            // receives null.
            Uri uri = Uri.parse("" + cover);
            ImageLoader.INSTANCE.loadUri(receiveHolder.picture, uri, ImageOptions.Companion.builder().radius(3)
                    .placeholder(cornerDrawable).error(R.color.color_c3c3c3).build());
            String imageUrl = url;
            receiveHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(ChatActivityAdapter.this, imageUrl, message);
                }
            });
            receiveHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // URLs containing "bigface" get the face menu. Every other image gets save,
                    // quote and message items.
                    if (imageUrl.contains("bigface")) {
                        showFaceMenu(ChatActivityAdapter.this, receiveHolder.picture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.with(getAppContext()).setStyle(1).addItem(new SaveMenuItem(imageUrl))
                                .addItem(new QuoteMenuItem(message)).addItem(new MessageMenuItem(message))
                                .show(receiveHolder.picture);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the preview.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike requestRefresh this always queues a what=0 refresh, even when one is pending. The
     * what=2 message carries the target position in arg1. Both are sent with no delay, so the
     * handler takes the refresh first and the scroll second.
     */
    public void refreshAndScrollTo(int position) {
        Handler handler = uiHandler;
        handler.sendMessage(handler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentImageViewHolder imageHolder = (SentImageViewHolder) holder;
            bindTimestamp(imageHolder.timestamp, position);
            bindMyAvatar(imageHolder.avatar);
            bindNameAndTime(imageHolder.ackText, imageHolder.deliveredText, message);
            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            String localPath = content.getLocal_path();
            if (localPath != null && new File(localPath).exists()) {
                LogUtil.e("图片", "文件存在");
                // read only the bitmap bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize size = new ImageSize();
                size.width = options.outWidth;
                size.height = options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + size.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + size.height);
                // A file that cannot be decoded reports a non-positive size. It falls back to a
                // fixed 200 x 200 box instead of going through calcImageSize.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    size = calcImageSize(size);
                } else {
                    size.width = 200.0F;
                    size.height = 200.0F;
                }
                // Gravity value 5 is Gravity.RIGHT, so a sent image sits at the right edge of its
                // row.
                imageHolder.pictureLayout.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.picture.setLayoutParams(params);
                Uri uri = FileUriUtil.getUri(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(imageHolder.picture, uri, ImageOptions.Companion.builder()
                        .error(R.color.color_c3c3c3).radius(3).placeholder(cornerDrawable).build());
                imageHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(ChatActivityAdapter.this, localPath, message);
                    }
                });
                bindNameAndTime(imageHolder.ackText, imageHolder.deliveredText, message);
            } else {
                String url = content.getUrl();
                String cover = content.getCover();
                // A non-empty cover is shown in the bubble. The click at 473 still previews the
                // full url.
                String imageUrl = StringUtil.isEmpty(cover) ? url : cover;
                ImageSize size = new ImageSize();
                size.width = content.getWidth();
                size.height = content.getHeight();
                calcImageSize(size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.picture.setLayoutParams(params);
                ((j_2) ((j_2) ((j_2) com.bumptech.glide.c_2.G(imageHolder.picture).b(Uri.parse(imageUrl))
                        .A0(cornerDrawable))
                        .z(R.color.color_c3c3c3))
                        .t1(new com.bumptech.glide.request.g_2<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, p_2<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        updateTextViews(ChatActivityAdapter.this, imageHolder.ackText, imageHolder.deliveredText,
                                message);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, p_2<Drawable> target,
                            boolean isFirstResource) {
                        return false;
                    }
                }).Q0(new q3.c_2<>(new m_2(),
                        new com.bumptech.glide.load.resource.bitmap.h0_2(DensityUtil.dp2px(appContext, 3.0F)))))
                        .r1(imageHolder.picture);
                imageHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            imageHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).addItem(new MessageMenuItem(message))
                            .addItem(new QuoteMenuItem(message)).addItem(new RecallMenuItem(message))
                            .setStyle(2).show(imageHolder.picture);
                    return true;
                }
            });
            bindSendStatus(position, imageHolder.progressBar, imageHolder.statusView);
            // Only a message still sending gets a progress listener. The percentage starts at "0%"
            // until the first onProgress. Every other status hides it.
            if (message.getSend_status() == 1) {
                imageHolder.percentage.setVisibility(View.VISIBLE);
                imageHolder.percentage.setText("0%");
                // The callbacks touch views only through runOnUiThread on the adapter's activity.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentage.setVisibility(View.GONE);
                                imageHolder.statusView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                imageHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces both what=0 and what=1. Pending copies are removed and rescheduled 50 ms out, so
     * repeated calls within 50 ms keep pushing them back and only the last call fires.
     */
    public void refreshDelayed() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyHolder keywordHolder = (KeywordReplyHolder) holder;
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(keywordHolder.timestamp, position);
        bindAvatar(message, keywordHolder.avatar);
        bindNickname(message, keywordHolder.nameView);
        // A null or empty list leaves the keyword view unchanged. It gets neither new data nor a
        // click listener.
        if (list != null && list.size() > 0) {
            keywordHolder.keywordView.setData(list);
            // A tapped keyword goes through dispatchText, the same path as text the user types.
            keywordHolder.keywordView.setOnKeywordClickListener(text -> dispatchText(text));
        }
    }

    /**
     * Does nothing unless showMeetTips is set, and it never clears that flag. The probe message
     * carries only the meet_tips ext. List contains and remove go by QfMessage.equals, so an entry
     * is removed only when that equality matches the probe.
     */
    public void removeMeetTips() {
        if (!showMeetTips) {
            return;
        }

        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        if (messages2 != null && messages2.contains(message)) {
            messages2.remove(message);
        }
    }

    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        bindTimestamp(classifyHolder.timestamp, position);
        try {
            JSONObject classify;
            // Without classify_temp nothing is bound beyond the timestamp. The text, image and
            // click listener keep whatever the recycled holder last showed.
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            } else {
                classify = null;
            }
            if (classify != null) {
                // Missing keys fall back to empty strings, so only a malformed object reaches the
                // catch.
                String content = classify.has("classify_info_content")
                        ? classify.getString("classify_info_content") : "";
                String image = classify.has("classify_info_image") ? classify.getString("classify_info_image")
                        : "";
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }
                classifyHolder.content.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(classifyHolder.image, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).centerCrop().build());
                classifyHolder.sendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-click guard keeps a double tap from posting SendClassifyEvent
                        // twice.
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 is set before the send call. bindSentImage treats 1 as in progress and shows the
     * percentage text.
     */
    public final void sendMessage(QfMessage message, int position) {
        message.setSend_status(1);
        // the send call depends on the message type
        int type = message.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            ImClient.Companion.getInstance().sendFileMessage(conversation.getType(), message,
                                    eventListener);
                        }
                    } else {
                        ImClient.Companion.getInstance().sendVideoMessage(conversation.getType(), message,
                                eventListener);
                    }
                } else {
                    ImClient.Companion.getInstance().sendVoiceMessage(conversation.getType(), message,
                            eventListener);
                }
            } else {
                ImClient.Companion.getInstance().sendImageMessage(conversation.getType(), message, eventListener);
            }
        } else {
            ImClient.Companion.getInstance().sendTextMessage(conversation.getType(), message, eventListener);
        }
        // Runs after the send call for every type, so the row is redrawn with the new status and
        // brought into view.
        refreshAndScrollTo(position);
    }
}
