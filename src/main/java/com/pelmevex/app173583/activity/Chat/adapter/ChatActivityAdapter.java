package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaveUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import config.AppConfig;

import dialogs.ProgressDialogFactory;

import downloader.DownloadListener;
import downloader.FileDownloader;

import imstore.MessageStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import msgfile.DownloadCallback;
import msgfile.MessageDownloader;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int NO_PLAYING = 0;
    public final static int VIEW_TYPE_1 = 1;
    public final static int VIEW_TYPE_2 = 2;
    public final static int VIEW_TYPE_37 = 37;
    public final static int VIEW_TYPE_38 = 38;
    public final static int VIEW_TYPE_39 = 39;
    public final static int VIEW_TYPE_40 = 40;
    public final static int TYPE_VIDEO_SENT = 41;
    public final static int VIEW_TYPE_42 = 42;

    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int MAX_VOICE_LENGTH = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;
    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;
    public static final int TYPE_27 = 27;
    public static final int TYPE_28 = 28;
    public static final int TYPE_29 = 29;
    public static final int TYPE_30 = 30;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static final int TYPE_33 = 33;
    public static final int TYPE_34 = 34;
    public static final int TYPE_35 = 35;
    public static final int TYPE_36 = 36;
    /**
     * Static, so it is shared by every adapter instance. hideSelectionMode and clearCopyItems act
     * on helpers registered from any of them.
     */
    public static List<FreeCopyHelper> freeCopyItems = new ArrayList<>();
    public static Context appContext;
    public String currentUserId;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String myUserId;
    public final String nickname;
    public final String friendAvatarUrl;
    public final String avatarUrl;
    public final Handler handler;
    public final ClipboardManager clipboardManager;
    public final float baseSize;
    public final float maxImageWidth;
    public final float maxHeight;
    public final float bubbleMinWidth;
    public final float bubblePadding;
    public final ImCore.MessageListener eventListener;
    public final Drawable cornerDrawable = AppContextHolder.getContext()
            .getDrawable(com.pelmevex.app173583.R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>(); // Image URLs or local paths, in message order

    public int selectedPosition = -1;
    public boolean isLoading = false;

    public VoicePlayer currentPlayer = null;
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages; // List of unplayed voice messages
    public List<QfMessage> messages2 = new ArrayList<>();  // Full dataset
    public final String chatTitle;
    public final String otherUserName;
    public final QfConversation conversation;
    public boolean showMeetTips;
    public int initialCount;
    public OnItemClickListener eventListener2;
    public MessageCallback messageListener;
    public Custom2btnDialog confirmDialog;
    public String copiedText;
    public String copyText = "";
    public OnUrlClickListener callback;
    public ProgressDialog progressDialog;
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadMessages();
                    break;
                case 1: // Scroll to the most recent message
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            // Keeps the offset scroll from receiving -1 when the list is empty.
                            if (messages2.size() > 0) {
                                layoutManager.scrollToPositionWithOffset(messages2.size() - 1, 0);    // Scroll to position
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        int scrollToIndex = msg.arg1; // The message position to scroll to
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            layoutManager.scrollToPosition(scrollToIndex);    // Scroll to position
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        private void loadMessages() {
            try {
                // Both lists are cleared so image indices restart at 0 on every reload.
                pendingIds.clear();
                completedIds.clear();
                // Rebuilt as a fresh list on every reload. It ends up holding only received voice
                // messages not yet listened to.
                messages = new ArrayList<>();
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    sortMessages(messages2);
                    // Read marking is skipped once the activity is destroyed, but the list is
                    // still rebuilt and redrawn.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(MessageStore.INSTANCE.getCurrentUid()); // Mark as read
                    }
                }
                addMeetTips(messages2);
                for (QfMessage entity : messages2) {
                    if (entity.getType() == 2) {
                        // Add to the image list in message order
                        QfImageMessageContent body = (QfImageMessageContent) entity.getContentObject();

                        // Received images, and sent images with send status 2, are shown from the
                        // remote URL. Any other sent image is shown from its local file.
                        if (entity.getDirect() == 0 || (entity.getDirect() == 1 && entity.getSend_status() == 2)) {
                            completedIds.add(body.getUrl()); // Remote URL
                        } else {
                            completedIds.add(body.getLocal_path()); // Local file
                        }
                        // The stored index is the image's place in completedIds. The list must
                        // therefore be filled in the same order as messages2, and sorting before
                        // this loop keeps the indices in display order.
                        entity.setImagePosition(completedIds.size() - 1);
                    }
                    if (entity.getType() == 1) {
                        if (entity.containsKey("showType") && entity.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity1 = JSON.parseObject(entity.getStringExt("showData"), ServicePushImageEntity.class);
                            completedIds.add(entity1.getIcon());
                        }
                        // For type 1 this runs whether or not an image was added. A text message
                        // without showType 200 takes the index of the latest preceding image, or
                        // -1 when there is none yet.
                        entity.setImagePosition(completedIds.size() - 1);
                    }

                    // Collect unplayed voice messages
                    if (entity.getType() == 3) {
                        if (entity.getDirect() == 0) { // Received
                            QfVoiceMessageContent body = (QfVoiceMessageContent) entity.getContentObject();
                            boolean played = body.getListened(); // Whether it has been played
                            if (!played) {
                                messages.add(entity);
                            }
                        }
                    }

                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public ChatActivityAdapter(Context context, String currentUserId, String nickname, String friendNickname, String friendAvatarUrl, String avatarUrl, int bizType
            , String chatTitle, Handler handler, ImCore.MessageListener eventListener, boolean showMeetTips) {
        this.inflater = LayoutInflater.from(context);
        this.appContext = context;
        this.activity = (AppCompatActivity) context;
        this.myUserId = currentUserId;
        this.nickname = nickname;
        this.friendAvatarUrl = friendAvatarUrl;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.otherUserName = friendNickname;
        this.chatTitle = chatTitle;
        this.conversation = ConversationManager.INSTANCE.getConversation(currentUserId, bizType);
        this.showMeetTips = showMeetTips;
        if (conversation != null) {
            conversation.markAllMessageRead(MessageStore.INSTANCE.getCurrentUid());
        }
        this.eventListener = eventListener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Set image view sizes
        this.baseSize = DensityUtil.dp2px(context, 145.0F);
        // All bubble limits derive from baseSize. With baseSize 290 px: max width about 317.3, max
        // height 362.5, minimum wide-image height about 126.9, minimum tall-image width 145.
        this.maxImageWidth = 1.094f * baseSize;
        this.maxHeight = baseSize * 1.25f;
        this.bubbleMinWidth = maxImageWidth / 2.5f;
        this.bubblePadding = maxHeight / 2.5f;

        // initialCount is taken before the tip is added, so it counts only messages.
        List<QfMessage> messages = conversation.getMessageList();
        if (messages == null) {
            messages = new ArrayList<>();
            initialCount = 0;
        } else {
            initialCount = messages.size();
        }
        addMeetTips(messages);
    }

    private void dispatchText(String url) {
        if (eventListener2 != null) {
            eventListener2.onItemClick(url);
        }
    }

    /**
     * Clear the list
     */
    public void clearCopyItems() {
        if (!freeCopyItems.isEmpty()) {
            freeCopyItems.clear();
        }
    }

    /**
     * Copies the selected text to the clipboard
     */
    public final void copyText() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(null, "" + copyText);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        // Any open text selection is closed after copying, even when no clipboard service was
        // available.
        hideSelectionMode();
    }

    /**
     * Delete a message
     */
    public final void deleteMessage(QfMessage entity, int pos) {
        try {
            if (entity != null) {
                // pos must be a valid index into the conversation's message list. Otherwise the
                // exception is caught, and nothing is deleted from storage or refreshed.
                conversation.getMessageList().remove(pos);

                // Also delete from local storage
                MessageStore.INSTANCE.deleteMessage(entity);
            }
            // What 0 rebuilds the list and what 2 scrolls. Both go on the same handler queue, so
            // the rebuild runs before the scroll. arg1 is computed now, before the rebuild. The
            // refresh also runs when entity is null.
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            hideSelectionMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveVideo(String url, String fileName) {
        String totalPathName = AppConfig.VIDEO_SAVE_DIR + fileName + ".mp4";
        final File file = new File(totalPathName);
        // An existing file with this name counts as already saved, and no download starts.
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is created once and reused by later saves.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在下载中0%");
            FileDownloader.getInstance().download(url, new DownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    // Each callback posts its UI work with runOnUiThread, so dialog and toast
                    // calls run on the main thread whatever thread the downloader calls from.
                    ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideoSaveUtil.saveToAlbum(appContext, path, new VideoUtils.SaveCallback() {
                                @Override
                                public void onFail() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onDownloadProgress(final long current, final long total, boolean isCompleted) {
                    ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: 512 of 2048 bytes shows 25%. The float multiply keeps
                            // integer division from truncating the fraction to 0.
                            progressDialog.setMessage("正在下载中" + ((int) (current * 1f / total * 100)) + "%");
                        }
                    });
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDownloadFailure(String msg) {
                    ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onStartDownload(Call call) {
                    ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The dialog is shown only while the activity is not finishing, so no
                            // window is added to an activity that is going away.
                            if (!ChatActivityAdapter.this.activity.isFinishing()) {
                                progressDialog.show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Downloads the message's file and refreshes its item once done
     */
    public final void downloadMessage(QfMessage message, int pos) {
        MessageDownloader.INSTANCE.download(message, new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(String filePath) {
                // pos is the position captured when the download was requested. If items shift
                // before it finishes, whatever item now sits at that position is refreshed.
                notifyItemChanged(pos);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public QfMessage getFirstMessage() {
        // Throws when messages2 is empty.
        return messages2.get(0);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Calculate the image size
     *
     * @return the given size, scaled to fit the bubble
     */
    public ImageSize calcImageSize(ImageSize mSize) {
        // Scales an image to bubble size and writes the result back into the same object it
        // returns. A zero side is replaced by baseSize, so the ratio never divides by zero; if
        // both sides are zero the result is a baseSize square. With baseSize 290 px, a 400x100
        // image has ratio 4. Its width becomes maxImageWidth (about 317) and its height 79, which
        // is raised to bubbleMinWidth (about 127). A 300x200 image becomes 290 by about 193.
        float imgWidth = mSize.width;
        float imgHeight = mSize.height;
        float width;
        float height;
        if (imgWidth == 0f) {
            imgWidth = baseSize;
        }
        if (imgHeight == 0f) {
            imgHeight = baseSize;
        }
        if (imgWidth > imgHeight) {
            float n = imgWidth / imgHeight;
            // Wide images up to 2:1 keep baseSize as width. A square image goes to the else branch
            // with n = 1 and comes out baseSize on both sides.
            if (n <= 2) {
                width = baseSize;
                height = width / n;
            } else {
                width = maxImageWidth; // Layout's max width
                height = width / n;
                if (height < bubbleMinWidth) {
                    height = bubbleMinWidth;
                }
            }
        } else {
            float n = imgHeight / imgWidth;
            // Here an exact 2:1 image takes the capped branch, unlike the wide case, where 2:1
            // still uses baseSize.
            if (n < 2) {
                height = baseSize;
                width = height / n;
            } else {
                height = maxHeight;
                width = height / n;
                if (width < bubblePadding) {
                    width = bubblePadding;
                }
            }
        }
        mSize.height = height;
        mSize.width = width;

        return mSize;
    }

    public VoicePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * Add the introductory tip item
     */
    public final synchronized void addMeetTips(List<QfMessage> messages) {
        // Locks the list as well as the adapter, so the remove and the insert act as one step for
        // other code synchronized on the same list.
        synchronized (messages) {
            try {
                if (showMeetTips) {
                    QfMessage entity = new QfMessage();
                    entity.putExt("meet_tips", "tips");
                    // Any earlier tip is removed first so repeated reloads never add a second one.
                    // Matching depends on QfMessage equality.
                    if (messages.contains(entity)) {
                        messages.remove(entity);
                    }
                    // The tip goes at initialCount, the message count seen when the adapter was
                    // built, so it sits after the messages that existed then. If the list is
                    // shorter than that, add throws and the exception is printed. The tip removed
                    // just above is then not put back.
                    messages.add(initialCount, entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hide action items
     */
    public void hideSelectionMode() {
        try {
            if (!freeCopyItems.isEmpty()) {
                if (freeCopyItems.size() > 0) {
                    for (FreeCopyHelper helper : freeCopyItems) {
                        helper.hideSelectView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindNameAndTime(@Nullable TextView tvName, @Nullable TextView timestampText, QfMessage message) {
        updateReadStatus(tvName, timestampText, message);
    }

    public final void bindNickname(QfMessage message, TextView tvName) {
        // The nickname is hidden for chat type 1
        if (message != null && message.getChat_type() == 1) {
            tvName.setVisibility(View.GONE);
        } else if (message != null) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(message.getStringExt("from_nickname"));
        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url, String text);
    }

    /**
     * Callback with a message
     */
    public interface MessageCallback {
        void onQuote(QfMessage message);
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public class ImageSize {
        public float width;
        public float height;
    }
}
