package com.pelmevex.app173583.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.VideoPlayActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.util.MessageSummaryUtil;
import com.pelmevex.app173583.util.SmileUtils;
import com.pelmevex.app173583.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;

import download.DownloadListener;
import download.VoiceDownloader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import api.ExpressionService;
import user.UserManager;
import network.ApiClient;
import http.HttpCallback;
import location.MapAddressCallback;
import media.MediaHelper;
import retrofit2.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_2 = 2;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_31 = 31;
    public static final int MAX_VOICE_LENGTH = 10;
    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final String myUserId;
    public final String friendAvatarUrl;
    public final String nickname;
    public final String avatarUrl;
    public final float baseSize;
    /**
     * A Hashtable, so single get and put calls on the timers are synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    /**
     * Keyed by message id. A reference voice click reuses the player stored here instead of
     * downloading again.
     */
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    public final ClipboardManager clipboardManager;
    /**
     * Loaded once from the application context when the adapter is created, and shared by every
     * row that uses it.
     */
    public final Drawable cornerDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public Custom2btnDialog confirmDialog;
    public boolean showMeetTips;
    public final Handler handler;
    public final String chatTitle;
    public final String otherUserName;

    /**
     * A long-press menu entry that collects the given emoji URL for the current user.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String emojiUrl;
        public AddEmojiMenuItem(String emojiUrl) {
            this.emojiUrl = emojiUrl;
        }
        @Override
        public @NonNull String getText() {
            return "添加到表情";
        }
        @Override
        public @NonNull View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.addToEmoji(ChatActivityAdapter.this, AddEmojiMenuItem.this.emojiUrl);
                }
            };
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "引用";
        }

        @Override
        public @NonNull View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is left before quoting. The quote is passed on only when a
                    // message listener is set; otherwise the click just ends selection mode.
                    ChatActivityAdapter.this.hideSelectionMode();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * A menu entry that saves the given content, used with the emoji URL as the image to save.
     */
    public class SaveMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;
        public SaveMenuItem(String content) {
            this.content = content;
        }
        @Override
        public @NonNull String getText() {
            return "保存";
        }
        @Override
        public @NonNull View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.requestSaveImage(ChatActivityAdapter.this, SaveMenuItem.this.content);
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
        public @NonNull String getText() {
            return "撤回";
        }
        @Override
        public @NonNull View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a conversation the recall is a no-op. Conversation type 1 uses the
                    // private recall, and every other type uses the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }

                }
            };
        }
    }

    /**
     * Holds the title and description shown for a sensitive-content hint row.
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

    /***
     * 显示长按表情菜单
     * @param anchor
     */
    public final void showExpressionMenu(View anchor, String emojiUrl, QfMessage message) {
        // Whether the emoji is already collected is checked on the server first, and the menu
        // appears only when that request succeeds with data. On failure or any other return code,
        // a long press shows nothing.
        ApiClient.getInstance().create(ExpressionService.class).checkCollected(emojiUrl).enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                new ArrayList<>();
                if (data.getData() != null) {
                    // A status of 0 adds the "add to emoji" item at the top. Any other status
                    // omits it. Items appear in the order they are added.
                    if (data.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.with(getAppContext())
                                .setStyle(1)
                                .addItem(new AddEmojiMenuItem(emojiUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveMenuItem(emojiUrl))
                                .addItem(new MessageMenuItem(message))
                                .showAt(anchor);
                    } else {
                        ChatLongClickPopupWindow.with(getAppContext())
                                .setStyle(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveMenuItem(emojiUrl))
                                .addItem(new MessageMenuItem(message))
                                .showAt(anchor);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errorCode) {

            }
        });

    }

    public final void bindRedPacket(final RecyclerView.ViewHolder holder, int position, QfMessage msg) {
        try {
            RedPacketHolder redHolder = (RedPacketHolder) holder;
            bindTimestamp(redHolder.timestamp, position);
            bindAvatar(redHolder.avatar);
            bindSendStatus(position, redHolder.sendingProgress, redHolder.status);
            JSONObject redPacket = null;
            String remark = "";
            int statusInt = 0;
            try {
                // If a field is missing, the remark stays empty and the status stays 0, so the
                // bubble falls to the default branch below.
                if (msg.containsKey("red_packet")) {
                    redPacket = msg.getJsonObjectExt("red_packet");
                }

                if (redPacket.has("red_packet_msg")) {
                    remark = redPacket.getString("red_packet_msg");
                }

                if (redPacket.has("red_packet_status")) {
                    statusInt = redPacket.getInt("red_packet_status");
                }

                LogUtil.debug("绑定红包状态 -->"+redPacket.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            redHolder.messageText.setText(remark);
            //红包状态
            switch (statusInt) {
                case 2:
                    redHolder.statusText.setText("已领取");
                    redHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    redHolder.statusText.setText("红包已领完");
                    redHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    redHolder.statusText.setText("红包已失效");
                    redHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    redHolder.statusText.setText("查看红包");
                    redHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            redHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openRedPacket(ChatActivityAdapter.this, msg);
                }
            });

            redHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setStyle(2)
                            .addItem(new MessageMenuItem(msg))
                            .addItem(new RecallMenuItem(msg))
                            .showAt(redHolder.pictureRow);
                    // Returning true consumes the long press, so the click listener set above does
                    // not also open the red packet.
                    return true;
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * One dialog is created lazily and reused. Both button listeners are set again on every call,
     * so they act on the message and position passed most recently.
     */
    public final void showResendDialog(final QfMessage message, final int pos) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the resend starts, so it does not stay on screen
                // while the message is resent.
                ChatActivityAdapter.getConfirmDialog(ChatActivityAdapter.this).dismiss();
                ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, pos);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivityAdapter.getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    public final void bindReference(ViewGroup root, QfMessage message) {
        if (message.containsKey("reference_message")) {
            // The quoted message is stored as a JSON string in the extension map and parsed back
            // into a full QfMessage. That lets the summary and the click handling below treat it
            // like any other message.
            final QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            root.setVisibility(View.VISIBLE);
            TextView tvReference = root.findViewById(R.id.tv_reference);
            String info = reference.getStringExt("from_nickname") + "：" + MessageSummaryUtil.getMessageSummary(reference);
            tvReference.setText(SmileUtils.getSmiledText(appContext, info, tvReference, R.color.color_15bfff));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click action depends on the quoted message's type. Types 2, 4 and 5 cast
                    // getContentObject() to the image, video and location content classes, so the
                    // stored type and content class have to match. Any unlisted type does nothing
                    // on click.
                    switch (reference.getType()) {
                        case 1:
                            // For type 1, classify_info takes priority over shareInfo, and plain
                            // text is used only when neither key is present. Any field absent from
                            // classify_info falls back to an empty string before the jump.
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject classify_info = reference.getJsonObjectExt("classify_info");
                                    if (classify_info != null) {

                                        String classifyInfoContent = "";
                                        String classifyInfoImage = "";
                                        String direct = "";
                                        try {
                                            if (classify_info.has("classify_info_content")) {
                                                classifyInfoContent = classify_info.getString("classify_info_content");
                                            }
                                            if (classify_info.has("classify_info_image")) {
                                                classifyInfoImage = classify_info.getString("classify_info_image");
                                            }
                                            if (classify_info.has("classify_info_direct")) {
                                                direct = classify_info.getString("classify_info_direct");

                                            }
                                            JumpHelper.jump(getAppContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                com.alibaba.fastjson.JSONObject shareInfo = reference.getFastJsonObjectExt("shareInfo");
                                // A share of type 5 jumps straight to shareDirect, or to an empty
                                // target if that key is missing.
                                if ((shareInfo.getInteger("shareType") == 5 ? true : false)) {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject shareExtJson = reference.getJsonObjectExt("shareInfo");
                                        try {
                                            String directInfo = (shareExtJson.has("shareDirect")) ? shareExtJson.getString("shareDirect") : "";
                                            JumpHelper.jump(getAppContext(), directInfo, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                } else if (reference.containsKey("shareInfo")) {
                                    JSONObject shareExtJson = reference.getJsonObjectExt("shareInfo");
                                    if (shareExtJson != null) {
                                        String shareTitle = "";
                                        String shareCon = "";
                                        String shareImage = "";
                                        String shareDirect = "";
                                        String shareUrl = "";
                                        try {
                                            if (shareExtJson.has("shareTitle")) {
                                                shareTitle = shareExtJson.getString("shareTitle");
                                            }
                                            if (shareExtJson.has("shareContent")) {
                                                shareCon = shareExtJson.getString("shareContent");
                                            }
                                            if (shareExtJson.has("shareImageURL")) {
                                                shareImage = shareExtJson.getString("shareImageURL");
                                            }
                                            if (shareExtJson.has("shareDirect")) {
                                                shareDirect = shareExtJson.getString("shareDirect");
                                            }
                                            if (shareExtJson.has("shareURL")) {
                                                shareUrl = shareExtJson.getString("shareURL");
                                            }
                                            if (TextUtils.isEmpty(shareCon)) {
                                                // 为空
                                            }
                                            // Other shares prefer shareDirect and fall back to
                                            // shareURL. For example, an empty shareDirect with
                                            // shareURL "a" jumps to "a".
                                            String pingurl = TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect;

                                            JumpHelper.jump(getAppContext(), pingurl, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            } else {
                                DisplayTextDialog textDialog = new DisplayTextDialog();
                                textDialog.setContent(reference.getContent());
                                textDialog.show(ChatActivityAdapter.getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) reference.getContentObject();
                            String path = imageMessageContent.getUrl();
                            List<PhotoPreviewEntity> photoItems = new ArrayList<>();
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = path;
                            photoItems.add(photoPreviewEntity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), photoItems, 0, true);
                            break;
                        case 3:
                            // 下载并播放
                            if (downloadTasks.containsKey(reference.getId())) {
                                VoicePlayer voicePlayer = downloadTasks.get(reference.getId());
                                voicePlayer.setAutoPlay(true);
                                voicePlayer.play();
                            } else {
                                VoiceDownloader.INSTANCE.download(reference,
                                        new DownloadListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onSuccess(@NonNull String path) {
                                                // Any audio that is already playing is stopped
                                                // before the new player starts, so two clips never
                                                // play at once from this path.
                                                MediaHelper.INSTANCE.stopPlaying(AppContextHolder.getCurrentActivity());
                                                final MediaPlayer player = new MediaPlayer();

                                                //设置数据源
                                                try {
                                                    player.setDataSource(path);
                                                    player.prepare();
                                                    player.start();
                                                    // The player is released once playback completes, so
                                                    // each finished clip frees its MediaPlayer.
                                                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            // 播放完毕
                                                            player.release();
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull String message) {
                                            }
                                        });
                            }
                            break;
                        case 5:
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) reference.getContentObject();
                            String address = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            // Latitude is passed before longitude, and both are turned into
                            // strings. The callback ignores the result, so the picker is only used
                            // to view the location.
                            AddressPicker.open(getAppContext(), "" + lat, "" + lng, address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) reference.getContentObject();
                            // The quoted video opens without looping and without the long-press
                            // dialog. The cover, width and height are passed so the preview can be
                            // laid out before playback.
                            Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            //视频预览大图
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // Views are recycled, so a row that once showed a quote must be hidden again here, or
            // a stale quote from another message would stay visible.
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the list in place in ascending send time, so the oldest message comes first. Comparing
     * rather than subtracting avoids the overflow that casting a difference of two large times to
     * int could cause. Collections.sort is stable, so messages with equal send times keep their
     * current relative order; for times 5, 3, 5 the result is 3, 5, 5 with the two 5s in their
     * original order.
     */
    public void sortMessages(List<QfMessage> messageList) {
        Collections.sort(messageList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    public final void bindAvatar(ImageView view) {
        // Appending "" turns a null avatarUrl into the text "null" instead of passing null to
        // Uri.parse.
        ImageLoader.INSTANCE.loadImage(view, Uri.parse(avatarUrl + ""));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                // The uid comes from UserManager, not from the message, so the page opened is
                // always the current user's own.
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Only success is reported to the user. Failures and other return codes end quietly with no
     * toast.
     */
    public final void collectExpression(String emojiUrl) {
        ApiClient.getInstance()
                .create(ExpressionService.class)
                .addCollection(emojiUrl)
                .enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
                    @Override
                    public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                        Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errorCode) {

                    }
                });
    }

    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintHolder sensitiveHintHolder = (SensitiveHintHolder) holder;
        // The hint is stored as a JSON string with "title" and "des" fields.
        com.alibaba.fastjson.JSONObject sensitive_content = JSON.parseObject(message.getStringExt("sensitive_hint"));
        sensitiveHintHolder.titleView.setText(sensitive_content.getString("title"));
        sensitiveHintHolder.contentView.setText(sensitive_content.getString("des"));
    }

    public final void saveImage(String url) {
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                // The error text from ImageSaveUtil is shown to the user as it is.
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
