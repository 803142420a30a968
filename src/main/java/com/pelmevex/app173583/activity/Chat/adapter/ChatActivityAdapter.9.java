package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.VideoPlayActivity;
import com.pelmevex.app173583.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import dateutil.DateUtil;
import fileutil.FileSizeUtil;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import imstore.MessageManager;
import pathutil.PathUtil;

/**
 * 聊天记录adapter
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIDEO_SENT = 41;
    public static final int NO_PLAYING = 0;
    public static Context appContext;
    public static final int TYPE_2 = 2;
    public static final int MAX_VOICE_LENGTH = 10;
    public static final int TYPE_22 = 22;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static final int TYPE_33 = 33;
    public static final int TYPE_34 = 34;
    public static final int TYPE_35 = 35;
    /**
     * Static, so this list is shared by every adapter instance and outlives any one chat screen.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();
    public Custom2btnDialog confirmDialog;
    public String copiedText;
    public ProgressDialog progressDialog;
    public OnItemClickListener itemClickListener;
    /**
     * Hashtable is synchronized and rejects null keys and values, unlike the HashMaps beside it.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * One Drawable instance serves as placeholder and error image for every video row.
     */
    public final Drawable cornerDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Alpha 0, so fully transparent.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String nickname;
    public final String avatarUrl;
    public final String otherUserName;
    public final String friendAvatarUrl;
    public final Handler handler;
    public final String chatTitle;
    public final String myUserId;
    public final QfConversation conversation;
    public boolean showMeetTips;
    public final QfImCore.MessageListener eventListener;
    public final ClipboardManager clipboardManager;
    public final float bubbleMinWidth;
    public final float bubblePadding;

    /**
     * Binds a received video row: timestamp, avatar, nickname, cover, duration and size. Long
     * press offers save, quote and delete, and a tap opens VideoPlayActivity.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // In the shown code, received rows open the menu with type 1 and sent rows with
                // type 2. Only the type 2 menus include RecallMenuItem.
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .showAt(viewHolder.contentImage);
                return true;
            }
        });
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();

        content.getLocal_path();
        content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();


        float length = content.getLength();
        long size = content.getSize();
        if (length > 0) {
            // The float length is truncated before formatting, so 12.9 becomes 12. At zero or
            // below the label is not set at all.
            String durationFormat = DateUtil.formatDuration((int) length);
            viewHolder.lengthText.setText("" + durationFormat);
        }

        if (size > 0) {
            String sizeFormat = FileSizeUtil.formatFileSize(size);
            viewHolder.sizeText.setText(sizeFormat);
        }

        // Video rows always hide contentImage and show coverImage. Both are set on every bind
        // because holders are reused.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // cover must be non-null here, because Uri.parse rejects null. Received rows always use
        // the remote cover and url, never the local fields.
        Uri uri = Uri.parse(cover);
        ImageLoader.instance.displayImage(viewHolder.coverImage, uri,
                ImageOptions.factory.errorImage(cornerDrawable).placeholder(cornerDrawable).cornerRadius(3).build());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath = url;
                String coverUrl = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);

                // onVideoClick runs before the player activity starts.
                onVideoClick(ChatActivityAdapter.this, message);

                getActivity(ChatActivityAdapter.this).startActivity(intent);

            }
        });
    }

    /**
     * Binds a sent video row: timestamp, own avatar, delivery labels, cover, duration and size.
     * Long press offers quote, delete and recall, and upload progress is tracked while sending.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;

        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.head);
        bindNameAndTime(viewHolder.ackText, viewHolder.deliveredText, message);
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();

        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();

        float length = content.getLength();
        long size = content.getSize();

        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // the local cover file is shown while it is known
        Uri uri = !TextUtils.isEmpty(localCover) ? Uri.parse("file://" + PathUtil.toFilePath(localCover)) : Uri.parse(cover);
        ImageLoader.instance.displayImage(viewHolder.coverImage, uri,
                ImageOptions.factory.placeholder(cornerDrawable).failureImage(cornerDrawable).cornerRadius(3).build());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For sent videos the device copy wins over the remote url, and the local cover
                // over the remote cover. TextUtils.isEmpty treats null like "", so either falls
                // back to the remote value.
                String videoPath = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

        if (length > 0) {
            String durationFormat = DateUtil.formatDuration((int) length);
            viewHolder.lengthText.setText(durationFormat);
        }

        if (size > 0) {
            String sizeFormat = FileSizeUtil.formatFileSize(size);
            viewHolder.sizeText.setText(sizeFormat);
        }

        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.contentImage);
                return true;
            }
        });

        // Only send_status 1 gets a percentage label and a listener. The label restarts at "0%" on
        // each bind, and every callback goes through runOnUiThread because views may only be
        // touched on the main thread.
        bindSendStatus(position, viewHolder.progressBar, viewHolder.msgStatus);
        if (message.getSend_status() == 1) {
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");
            // onError hides the spinner and percentage and shows msgStatus. onSuccess hides the
            // same two but leaves msgStatus as bindSendStatus set it.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                            viewHolder.msgStatus.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // Other statuses hide the percentage explicitly, because a reused holder may still
            // show it from an uploading row.
            viewHolder.percentage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice row, registers its holder by message id, attaches a new VoicePlayer
     * for taps, and starts or reflects the download.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;

        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        // The avatar drops by 7dp when the nickname line is visible and sits at 0dp otherwise.
        // Both branches set it because holders are reused between the two cases.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }

        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            // The length shows as seconds with a quote mark, e.g. 5 gives 5". INVISIBLE rather
            // than GONE keeps the label's space, so the bubble does not shift.
            viewHolder.length.setText(length + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        // A row counts as unread until getListened() is true, and the player receives that flag
        // together with the unread icon.
        final boolean unread = !contentObject.getListened();
        VoicePlayer player = new VoicePlayer(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, unread);
        // Each bind replaces the player stored under this message id, so the map keeps only the
        // player wired to the views bound last.
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), player);
        viewHolder.voiceLayout.setOnClickListener(player);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .showAt(viewHolder.voiceLayout);
                return true;
            }
        });
        // The animated drawable starts only when getCurrentUserId() is non-null and equal to this
        // message's id; otherwise the static frame is set, so a recycled holder drops any running
        // animation. voice_from_icon must be an AnimationDrawable or the cast throws.
        boolean loadingAnim = getCurrentUserId() != null && getCurrentUserId().equals(message.getId());


        if (loadingAnim) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (contentObject.getListened()) {
            viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }

        // Status 0 and 3 both call downloadMessage on every bind, so scrolling a row back into
        // view calls it again until the status changes. Status 1 shows the spinner and 2 hides it.
        // Any other value leaves the spinner as the recycled holder had it.
        switch (contentObject.getDownload_status()) {
            case 0:
            case 3:
                viewHolder.progressBar.setVisibility(View.GONE);
                downloadMessage(message, position);
                return;
            case 1:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                return;
            case 2:
                viewHolder.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Binds a sent voice row. The bubble width follows the voice length, and the row refreshes on
     * every send callback.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.head);
        bindNameAndTime(viewHolder.ackText, viewHolder.deliveredText, message);
        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            viewHolder.length.setText(length + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }

        // The bubble width is derived from the voice length in seconds.
        setBubbleWidth(length, viewHolder.voiceLayout);

        // Sent voice rows pass msgStatus in the slot where received rows pass the unread icon,
        // with unread always false.
        VoicePlayer voicePlayer = new VoicePlayer(message, viewHolder.voiceIcon, viewHolder.msgStatus, this, false);
        downloadTasks.put(message.getId(), voicePlayer);
        viewHolder.voiceLayout.setOnClickListener(voicePlayer);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.voiceLayout);
                return true;
            }
        });
        boolean loadingAnim = getCurrentUserId() != null && getCurrentUserId().equals(message.getId());

        if (loadingAnim) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindSendStatus(position, viewHolder.progressBar, viewHolder.msgStatus);
        if (message.getSend_status() == 1) {
            // Every callback, each progress tick included, refreshes the whole voice item. Unlike
            // sent video, this row shows no percentage.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    refreshVoiceItem();
                }

                @Override
                public void onProgress(int progress) {
                    refreshVoiceItem();
                }

                @Override
                public void onSuccess() {
                    refreshVoiceItem();
                }
            });
        }
    }

    /**
     * Receives the message picked through the quote menu entry.
     */
    public interface MessageCallback {
        void onQuote(QfMessage message);
    }

    /**
     * Menu entry labelled 复制; copying is handed to callCopyText.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @Override
        public @NonNull String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callCopyText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * Menu entry labelled 保存 that saves the message's remote video url.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    // The file name carries the current time in milliseconds, so saves get
                    // distinct names unless two land in the same millisecond.
                    String filename = "qf_im_video_" + System.currentTimeMillis();
                    callSaveVideo(ChatActivityAdapter.this, url, filename);
                }
            };
        }
    }

    /**
     * Menu entry that adds the given emoji url to the user's emoji.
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

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToEmoji(ChatActivityAdapter.this, emojiUrl);
                }
            };
        }
    }

    /**
     * Menu entry labelled 保存 that passes its content string to saveImage.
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

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    /**
     * Menu entry labelled 撤回 that takes back a sent message.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens without a conversation. Type 1 conversations use
                    // recallMessage and every other type uses withdrawMessage.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImCore.instance.recallMessage(message);
                        } else {
                            QfImCore.instance.withdrawMessage(message);
                        }
                    }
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

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is closed before the quote callback, and with no callback the
                    // click only closes it.
                    hideSelectionMode();

                    if (getMessageCallback(ChatActivityAdapter.this) != null) {
                        getMessageCallback(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Menu entry labelled 删除 that removes the message from the list and from storage.
     */
    public class MessageMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public MessageMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message leaves the in-memory conversation list before the stored copy is
                    // deleted. After that, what 0 is posted, then what 2 with arg1 =
                    // getItemCount() - 1 counted after the removal: 5 rows left give 4, and an
                    // empty list gives -1. A null message still posts both. Exceptions are only
                    // printed.
                    try {
                        if (message != null) {
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageManager.instance.deleteMessage(message);
                        }
                        uiHandler.sendEmptyMessage(0);
                        Message fromMeMsg = uiHandler.obtainMessage(2);
                        fromMeMsg.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(fromMeMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url, String type);
    }

    public class FloatPair {
        public float first;
        public float second;
    }

    public class LinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    public static class SensitiveHintHolder extends BaseView {

        public TextView titleView;

        public TextView contentView;

        public SensitiveHintHolder(@NonNull View getView) {
            super(getView);
            titleView = (TextView) getView.findViewById(R.id.tv_hint_title);
            contentView = (TextView) getView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class MeetTipsHolder extends BaseView {

        public TextView tipsText;

        public MeetTipsHolder(@NonNull View getView) {
            super(getView);
            tipsText = (TextView) getView.findViewById(R.id.tv_tips1);
        }
    }

    public class RecallHolder extends BaseView {

        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View getView) {
            super(getView);
            timeText = (TextView) getView.findViewById(R.id.tv_time);
            recallText = (TextView) getView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * The keyword list's layout manager and adapter are created once per holder, not per bind, so
     * a reused holder keeps them.
     */
    public class KeywordReplyHolder extends BaseView {

        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public RelativeLayout pictureRow;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;

        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyHolder(@NonNull View getView) {
            super(getView);
            timestamp = (TextView) getView(R.id.timestamp);
            userHead = (ImageView) getView(R.id.iv_userhead);
            receiveName = (TextView) getView(R.id.tv_receive_name);
            pictureRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);

            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }
}
