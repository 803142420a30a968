/*
 * Shows one conversation's messages in a RecyclerView from messages2, which the uiHandler reload
 * (what 0) refills from the conversation, sorts by send time, gives a meet-tips row and scans for
 * preview images and unread voices. getItemViewType turns each message's type, direction and
 * extension keys into a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder picks a bind method by holder class. Long-press menus built from the inner
 * MenuItem classes delete, recall, quote, copy or save a message. Deletes and sends change the
 * conversation first, then queue a reload and a scroll on uiHandler, which run in that order.
 */
package com.pelmevex.app173583.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.VideoPlayActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app173583.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.util.JumpUtil;
import com.pelmevex.app173583.util.LatLng;
import com.pelmevex.app173583.util.MessageSummaryUtil;
import com.pelmevex.app173583.util.SmileUtils;
import com.pelmevex.app173583.util.TimeUtils;
import com.pelmevex.app173583.util.UrlRouter;
import com.pelmevex.app173583.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app173583.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app173583.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.ImageLoadHelper;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.RedPacketUtils;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.util.VideoSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import account.UserManager;

import api.ExpressionService;

import callback.MapAddressCallback;

import listener.NoDoubleClickListener;

import config.AppConfig;
import config.UserConfig;

import dateutil.DateUtil;

import dialog.ProgressDialogFactory;


import downloader.DownloadListener;
import downloader.FileDownloader;

import fileuri.FileUriUtil;

import fileutil.FileSizeUtil;

import callback.HttpCallback;

import imageload.DisplayOptions;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import imageloader.ImageOptionsFactory;

import imageurl.ImageUrlUtil;

import imstore.MessageStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import limit.MessageLimitChecker;

import media.MediaHelper;

import msgfile.DownloadCallback;
import msgfile.MessageDownloader;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pathutil.PathUtil;

import retrofit2.Call;

import urlhelper.ImageUrlHelper;

//聊天消息列表adapter,实现多种条目
/**
 * Binds chat rows for the chat screen. Each bind method casts the holder to one concrete
 * ViewHolder type, so the view type chosen for a position must create that holder class.
 *
 * RecyclerView adapter over messages2. getItemViewType picks one layout per message from its type,
 * its direction and its extension keys.
 *
 * onCreateViewHolder picks holder and layout from the view type, and onBindViewHolder then picks
 * the bind method from the holder's class, so a new message kind needs a case in both.
 *
 * 聊天记录adapter
 *
 * Each holder looks up its child views once, when it is created, so binding a recycled row can
 * skip findViewById. findViewById returns null for an id that is missing from the inflated layout,
 * so every holder must be built on a layout that has the ids it reads. For example, the location,
 * voice and sent video holders read R.id.tv_time and R.id.sdv_head, while most of the others read
 * R.id.timestamp and R.id.iv_userhead.
 *
 * Adapter for chat rows. Each nested holder caches the child views of one row layout, so binding
 * does not repeat findViewById. A holder field is null when its id is absent from the inflated
 * layout, and it fails only when first used.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType and onCreateViewHolder use the bare literals 37 to 42 rather than the names
     * in this group, so these values must stay equal to those literals if the names are to
     * describe the same rows.
     */
    public static final int NO_PLAYING = 0;
    public final static int VIEW_TYPE_1 = 1;
    public final static int VIEW_TYPE_2 = 2;
    public final static int VIEW_TYPE_37 = 37;
    public final static int VIEW_TYPE_38 = 38;
    public final static int VIEW_TYPE_39 = 39;
    public final static int VIEW_TYPE_40 = 40;
    public final static int TYPE_VIDEO_SENT = 41;
    public final static int VIEW_TYPE_42 = 42;

    /**
     * onCreateViewHolder switches on these names, while getItemViewType returns the same numbers
     * as bare literals. A value changed here without changing the matching literal there splits a
     * message from its layout. For example, getItemViewType returns 5 for a received location, and
     * onCreateViewHolder reaches the location layout through VIEW_TYPE_RECEIVED_LOCATION, which is
     * also 5.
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

    public static final String TAG = "ChatActivityAdapter";

    // 定义消息UI类型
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
    public static final int TYPE_10 = 10;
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
    public static final int TYPE_COUNT = 2;
    /**
     * Static, so it is shared by every adapter instance. A FreeCopyItem is added on its long press
     * and the list is cleared on its reset, both in showFreeCopyMenu; hideSelectionMode walks it
     * to hide every open selection, and clearCopyItems empties it.
     */
    public static List<FreeCopyHelper> freeCopyItems = new ArrayList<>();
    /**
     * Static and overwritten by each constructor with the context it receives, so after two
     * adapters are built getAppContext returns the second one's activity. Listeners, menu items
     * and holders read it through getAppContext.
     */
    public static Context appContext;
    /**
     * getCurrentUserId returns this value, and both voice binders compare it with each message id;
     * a match makes that row start its playing animation.
     */
    public String currentUserId;
    public final LayoutInflater inflater;
    /**
     * The constructor casts its context to AppCompatActivity, so the adapter must be built with an
     * activity. It is used for runOnUiThread, the fragment manager of the quote dialog,
     * isDestroyed and isFinishing checks, and starting the video player.
     */
    public final AppCompatActivity activity;
    /**
     * The constructor copies its id parameter into myUserId, otherUid and chatId, the nickname
     * parameter into nickname and userName, the friend nickname into otherName and otherUserName,
     * avatarUrl into avatarUrl and myAvatarUrl, and friendAvatarUrl into friendAvatarUrl and
     * otherAvatarUrl; the binders read different copies of the same values.
     */
    public final String myUserId;
    public final String nickname;
    public final String friendAvatarUrl;
    public final String avatarUrl;
    public final String userName;
    public final String otherAvatarUrl;
    public final String otherUid;
    public final String otherName;
    public final String chatId;
    public final String myAvatarUrl;
    /**
     * The activity's handler, not uiHandler. The adapter sends it what 2 from sendRefreshMessage,
     * what 3 from a gift buy tap and what 4 before a red packet opens; what each one does is
     * decided where that handler was made.
     */
    public final Handler handler;
    public final ClipboardManager clipboardManager;
    /**
     * All five sizes are pixels computed once in the constructor from 145dp; calcImageSize reads
     * them to fit image bubbles, so a density change after construction does not resize them.
     */
    public final float baseSize;
    public final float maxImageWidth;
    public final float maxHeight;
    public final float bubbleMinWidth;
    public final float bubblePadding;
    public final ImCore.MessageListener eventListener;
    /**
     * Placeholder behind rounded image and video-cover loads, and the error image for video
     * covers; it is loaded from the application context when the adapter is created.
     */
    public final Drawable cornerDrawable = AppContextHolder.getContext()
            .getDrawable(com.pelmevex.app173583.R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent placeholder for the greeting images, so the card shows nothing in that
     * spot until its image arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    /**
     * loadMessages rebuilds this list on every reload and stores each message's index into it with
     * setImagePosition; openPhotoPreview hands the whole list to the viewer and opens it at that
     * index.
     */
    public final List<String> completedIds = new ArrayList<>(); // Image URLs or local paths, in message order

    /**
     * Negative by default. A value of 0 or more changes avatar taps in bindAvatar to open
     * ServiceDetailActivity with this value as service_id instead of the sender's home page.
     */
    public int selectedPosition = -1;
    public boolean isLoading = false;

    public VoicePlayer currentPlayer = null;
    /**
     * Maps a message id to the VoicePlayer created by the last bind of that voice row.
     * bindReference looks a quoted voice up here to replay it without downloading again.
     */
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    /**
     * Maps a message id to the received-voice holder that last displayed it; bindReceivedVoice
     * fills it on each bind.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages; // List of unplayed voice messages
    /**
     * Reassigned on each reload to the list the conversation returns. Every position handed to the
     * bind methods, bindTimestamp and bindSendStatus2 indexes this list, so it must match what the
     * RecyclerView was last told.
     */
    public List<QfMessage> messages2 = new ArrayList<>();  // Full dataset
    public final String chatTitle;
    public final String otherUserName;
    public final QfConversation conversation;
    public boolean showMeetTips;
    /**
     * Size of the conversation's list when the adapter was built. addMeetTips inserts the tip at
     * this index, so the tip sits after the messages that existed when the screen opened and
     * before later ones.
     */
    public int initialCount;
    /**
     * Receives the text of a tapped keyword reply through dispatchText; set with
     * setItemClickListener.
     */
    public OnItemClickListener eventListener2;
    public OnItemClickListener itemClickListener;
    /**
     * Receives the message chosen by a QuoteMenuItem; set with setQuoteListener.
     */
    public MessageCallback messageListener;
    /**
     * Created lazily by showResendDialog and reused for later resend prompts.
     */
    public Custom2btnDialog confirmDialog;
    public String copiedText;
    /**
     * Holds the text the free-copy selection last reported through onTextSelected; copyText puts
     * it on the clipboard.
     */
    public String copyText = "";
    /**
     * Called from bindAvatar's long press in non-private chats with the sender's uid and nickname;
     * set with setUrlClickListener.
     */
    public OnUrlClickListener callback;
    /**
     * Built by saveVideo on first use and reused, so only one download dialog exists per adapter.
     */
    public ProgressDialog progressDialog;
    /**
     * Built with the no-argument Handler constructor, so it delivers to the looper of the thread
     * that constructs the adapter. what 0 reloads the list, 1 scrolls to the last row, 2 scrolls
     * to arg1; messages run in the order they were queued, which lets callers queue a reload and a
     * scroll back to back.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Rebuilds messages2, the image list and the unread-voice list, then redraws
                    // everything.
                    loadMessages();
                    break;
                case 1: // Scroll to the most recent message
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            // Skipped for an empty list, where messages2.size() - 1 would be -1.
                            if (messages2.size() > 0) {
                                // Offset 0 puts the top of the last row at the top edge of the
                                // list.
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
                            // arg1 is used as given; callers such as deleteMessage and
                            // MessageMenuItem set it to getItemCount() - 1 measured when they
                            // queued the message.
                            layoutManager.scrollToPosition(scrollToIndex);    // Scroll to position
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Runs only on uiHandler's thread through what 0. It resets the derived lists, pulls and
        // sorts the conversation's messages, reinserts the meet tip, then walks the list once to
        // assign image indices and collect unplayed voices, and ends with a full redraw.
        private void loadMessages() {
            try {
                // Clearing first restarts image indices at 0, so each message's image position
                // matches its place in completedIds after this pass.
                pendingIds.clear();
                completedIds.clear();
                // A new list each reload, so voices played since the last reload drop out instead
                // of staying from earlier passes.
                messages = new ArrayList<>();
                // Without a conversation messages2 keeps its previous contents, and the scan below
                // runs over them again.
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    // Sorted before the scan so that image indices follow send-time order, which
                    // is the order the rows show.
                    sortMessages(messages2);
                    // Read marking is skipped once the activity is destroyed.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(MessageStore.INSTANCE.getCurrentUid()); // Mark as read
                    }
                }
                // The tip is inserted after sorting and at index initialCount, so its place is
                // fixed by that count, not by any send time.
                addMeetTips(messages2);
                for (QfMessage entity : messages2) {
                    // Type 2 is an image message; its content object is cast to
                    // QfImageMessageContent.
                    if (entity.getType() == 2) {
                        // Add to the image list in message order
                        QfImageMessageContent body = (QfImageMessageContent) entity.getContentObject();

                        // Received images (direct 0) and sent images with send_status 2 preview
                        // from the remote URL; any other sent image, for example one still
                        // uploading with status 1, previews from its local file.
                        if (entity.getDirect() == 0 || (entity.getDirect() == 1 && entity.getSend_status() == 2)) {
                            completedIds.add(body.getUrl()); // Remote URL
                        } else {
                            completedIds.add(body.getLocal_path()); // Local file
                        }
                        // Stores the index just added: the third image collected gets 2.
                        entity.setImagePosition(completedIds.size() - 1);
                    }
                    if (entity.getType() == 1) {
                        // showType 200 marks a pushed image whose icon URL is read from the
                        // showData JSON.
                        if (entity.containsKey("showType") && entity.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity1 = JSON.parseObject(entity.getStringExt("showData"), ServicePushImageEntity.class);
                            completedIds.add(entity1.getIcon());
                        }
                        // Runs for every type-1 message, so one without a pushed image carries the
                        // index of the last image added before it, or -1 when none was added yet.
                        entity.setImagePosition(completedIds.size() - 1);
                    }

                    // Collect unplayed voice messages
                    if (entity.getType() == 3) {
                        // Direction 0 is received; only received voices whose listened flag is
                        // false are collected.
                        if (entity.getDirect() == 0) { // Received
                            QfVoiceMessageContent body = (QfVoiceMessageContent) entity.getContentObject();
                            boolean played = body.getListened(); // Whether it has been played
                            if (!played) {
                                messages.add(entity);
                            }
                        }
                    }

                }
                // One full redraw after the scan, since the list may have been replaced, reordered
                // and given a tip row.
                notifyDataSetChanged();
            } catch (Exception e) {
                // Exceptions are only printed, so a failure part way through the scan also skips
                // notifyDataSetChanged.
                e.printStackTrace();
            }

        }
    };

    /**
     * Takes an activity as context. The id parameter keys the conversation lookup together with
     * bizType; messages2 stays empty until the first reload queued on uiHandler fills it.
     */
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
        this.userName = nickname;
        this.otherName = friendNickname;
        this.otherUid = currentUserId;
        this.chatId = currentUserId;
        this.myAvatarUrl = avatarUrl;
        this.otherAvatarUrl = friendAvatarUrl;
        this.chatTitle = chatTitle;
        // May return null; loadMessages checks for that before reading the conversation.
        this.conversation = ConversationManager.INSTANCE.getConversation(currentUserId, bizType);
        this.showMeetTips = showMeetTips;
        if (conversation != null) {
            // Marks every message read for the current uid as soon as the adapter is built, before
            // any row is shown.
            conversation.markAllMessageRead(MessageStore.INSTANCE.getCurrentUid());
        }
        this.eventListener = eventListener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Set image view sizes
        this.baseSize = DensityUtil.dp2px(context, 145.0F);
        this.maxImageWidth = 1.094f * baseSize;
        this.maxHeight = baseSize * 1.25f;
        // calcImageSize uses bubbleMinWidth as the smallest height of a very wide image and
        // bubblePadding as the smallest width of a very tall one.
        this.bubbleMinWidth = maxImageWidth / 2.5f;
        this.bubblePadding = maxHeight / 2.5f;

        // initialCount takes the size of the conversation's list at construction, or 0 when that
        // is null; a null list is replaced by a new local list, so the tip then goes into a list
        // nothing else holds.
        List<QfMessage> messages = conversation.getMessageList();
        if (messages == null) {
            messages = new ArrayList<>();
            initialCount = 0;
        } else {
            initialCount = messages.size();
        }
        // Inserts the tip into the list the conversation returned; later reloads call addMeetTips
        // again on messages2.
        addMeetTips(messages);
    }

    /**
     * Forwards a keyword tap from the nested keyword adapter to eventListener2; nothing happens
     * when no listener is set.
     */
    private void dispatchText(String url) {
        if (eventListener2 != null) {
            eventListener2.onItemClick(url);
        }
    }

    /**
     * Clear the list
     */
    public void clearCopyItems() {
        // Empties the shared selection list without hiding anything; hideSelectionMode is the call
        // that hides the selections.
        if (!freeCopyItems.isEmpty()) {
            freeCopyItems.clear();
        }
    }

    /**
     * Copies the selected text to the clipboard
     */
    public final void copyText() {
        // Puts copyText on the clipboard as plain text with no label and shows a toast, then hides
        // every open selection so the handles close after copying.
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(null, "" + copyText);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        hideSelectionMode();
    }

    /**
     * Delete a message
     */
    public final void deleteMessage(QfMessage entity, int pos) {
        // pos is used as an index into the conversation's own list, so it has to match that list.
        // The message leaves the list first and the store second; a null entity skips both and
        // only refreshes.
        try {
            if (entity != null) {
                conversation.getMessageList().remove(pos);

                // Also delete from local storage
                MessageStore.INSTANCE.deleteMessage(entity);
            }
            // The reload and the scroll go to the same handler in that order, so the scroll runs
            // after messages2 is rebuilt; arg1 is the item count measured now, before the reload.
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            // Closes any text selection still open from the menu that led to the delete.
            hideSelectionMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a file with this name already exists under AppConfig.VIDEO_SAVE_DIR the method only
     * reports success. Otherwise it downloads url with a progress dialog and gives the downloaded
     * path to VideoSaveUtil.saveToAlbum. Callers build names from the current time in
     * milliseconds, so each save normally takes the download path.
     */
    public final void saveVideo(String url, String fileName) {
        String totalPathName = AppConfig.VIDEO_SAVE_DIR + fileName + ".mp4";
        final File file = new File(totalPathName);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // Built once and reused by later saves.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            // Reset to 0% before each download, since a reused dialog still shows the last
            // percentage.
            progressDialog.setMessage("正在下载中0%");
            FileDownloader.getInstance().download(url, new DownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    // Every download callback here is wrapped in runOnUiThread before it touches
                    // the dialog or shows a toast.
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
                            // Whole percent, truncated by the int cast: 3 bytes of 8 gives 37.5,
                            // shown as 37%.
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
                public void onStartDownload(okhttp3.Call call) {
                    ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The dialog is shown only while the activity is not finishing, so no
                            // window is opened for a closing screen.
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
        // Only onSuccess acts: it redraws the row at pos, the position captured when the row was
        // bound. Start, progress and failure do nothing, so a failed download leaves the row as it
        // was.
        MessageDownloader.INSTANCE.download(message, new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(String filePath) {
                notifyItemChanged(pos);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public QfMessage getFirstMessage() {
        // Throws IndexOutOfBoundsException when messages2 is empty.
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
        // Zero sides become baseSize. A wider image gets width baseSize up to ratio 2, else
        // maxImageWidth with height at least bubbleMinWidth; a taller or square one gets height
        // baseSize below ratio 2, else maxHeight with width at least bubblePadding. With baseSize
        // 290: 800x600 gives 290x217.5, 3000x500 gives 317.3x126.9, 500x2000 gives 145x362.5. The
        // same object is changed and returned.
        float imgWidth = mSize.width;
        float imgHeight = mSize.height;
        float width;
        float height;
        // Missing sizes count as baseSize, so a 0x0 image becomes a baseSize square.
        if (imgWidth == 0f) {
            imgWidth = baseSize;
        }
        if (imgHeight == 0f) {
            imgHeight = baseSize;
        }
        if (imgWidth > imgHeight) {
            float n = imgWidth / imgHeight;
            // Ratio exactly 2 stays in this branch: 600x300 gives 290x145.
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
            // Here ratio exactly 2 takes the else branch: 300x600 gives height 362.5 and width
            // 181.25.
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
        // Locks both the adapter and the list. The probe carries only the meet_tips extension, so
        // removing an earlier tip depends on QfMessage.equals matching it. Adding at initialCount
        // throws IndexOutOfBoundsException when the list is shorter than initialCount; the catch
        // prints it and the tip is not added.
        synchronized (messages) {
            try {
                if (showMeetTips) {
                    QfMessage entity = new QfMessage();
                    entity.putExt("meet_tips", "tips");
                    if (messages.contains(entity)) {
                        messages.remove(entity);
                    }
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
        // Hides the selection of every registered FreeCopyHelper but keeps them in the list;
        // onReset in showFreeCopyMenu is what clears it. Exceptions from a helper are printed and
        // stop the loop.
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

    /**
     * Passes the two views on as the unread and read labels of showReadStatus; either may be null.
     */
    public final void bindNameAndTime(@Nullable TextView tvName, @Nullable TextView timestampText, QfMessage message) {
        showReadStatus(tvName, timestampText, message);
    }

    /**
     * A null message leaves the view as it is, so a recycled row keeps its earlier visibility and
     * text.
     */
    public final void bindNickname(QfMessage message, TextView tvName) {
        // The nickname is hidden for chat type 1
        if (message != null && message.getChat_type() == 1) {
            tvName.setVisibility(View.GONE);
        } else if (message != null) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(message.getStringExt("from_nickname"));
        }
    }

    /**
     * Received classify card (view type 33) from classify_info, whose content, image and link keys
     * default to empty strings. When classify_info is missing, text, image and tap target are not
     * set, so a recycled row keeps what its last binding set; the long-press menu is attached
     * either way.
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
                        // Placeholder and error both use the grey color resource; an empty image
                        // string takes the no-image resource branch instead.
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, src, ImageOptionsFactory.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptionsFactory.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    // Copied to a final local so the listener keeps the link read in this bind.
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
            // Menu type 1 with quote and delete; the sent variant also offers recall.
            viewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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

    public final boolean isVerifiedUser() {
        return UserConfig.getInstance().getVerifyState() == 1;
    }

    public boolean hasCurrentUserId() {
        return currentUserId != null;
    }

    /**
     * Sent classify card (view type 32), read like the received one, plus read labels and send
     * status. Tapping the avatar opens the current user's page with the uid from UserManager.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentClassifyViewHolder viewHolder = (SentClassifyViewHolder)holder;
            bindTimestamp(viewHolder.tv_timestamp, position);
            bindSelfAvatar(viewHolder.ivUserhead);
            bindNameAndTime(viewHolder.tvAck, viewHolder.tvDelivered, message);
            // bindSendStatus reads messages2 at position, so position must index messages2.
            bindSendStatus(position, viewHolder.pbSending, viewHolder.ivStatus);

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
                    viewHolder.tvContent.setText(content);
                    if (!TextUtils.isEmpty(src)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.iv, src, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.iv, R.mipmap.bg_classify_noimage, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    final String finalDirect = direct;
                    viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.jump(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.ivUserhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid()+"");
                    getAppContext().startActivity(intent);
                }
            });
            viewHolder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.llContent);

                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Received greeting card (view type 20) built from the sayHi JSON: image, message text, and a
     * tap target that is redirect_url when present or else the other user's home page opened with
     * enter_type enter_jiayou.
     */
    public final void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedPictureViewHolder viewHolder = (ReceivedPictureViewHolder)holder;
        try {
            bindTimestamp(viewHolder.timestamp,position);
            bindAvatar(message,viewHolder.iv_userhead);
            final JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String img验证 = "";
            String msgValue = "";
            String msgUrl = "";
            if (jsonObject != null) {
                // getString throws JSONException for a missing key, so a sayHi object without age,
                // distance, height, image or msg ends the bind in the outer catch; only
                // redirect_url is optional.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                img验证 = jsonObject.getString("image");
                msgValue = jsonObject.getString("msg");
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
            // toFullUrl completes the image address; a failed load shows the
            // icon_pai_friend_failure image.
            ImageLoader.INSTANCE.loadUrl(viewHolder.imageView,  ImageUrlHelper.toFullUrl(finalImgUrl), ImageOptionsFactory.Companion.newBuilder().placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            viewHolder.row_recv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (com.wangjing.utilslibrary.StringUtils.isEmpty(finalMsgUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            // getCopiedText returns otherUid, the id the adapter was built with.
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
            viewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", getCopiedText(ChatActivityAdapter.this)+"");
                    getAppContext().startActivity(intent);
                }
            });
            // The row's position is kept as the name view's tag.
            viewHolder.tvName.setTag(position);
            viewHolder.tvContent.setText(msgValue);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sent card (view type 24) from the card extension: icon, title, desc, right and bottom texts
     * and a url. Only JSONException is caught inside; a missing card leaves ext null, and the
     * exception that follows lands in the outer catch after timestamp, avatar and status were
     * already set.
     */
    public final void bindSentGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final SentGiftViewHolder viewHolder = (SentGiftViewHolder)holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSelfAvatar(viewHolder.avatar);
            bindSendStatus(position, viewHolder.sendingProgress, viewHolder.status);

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

            ImageLoader.INSTANCE.loadUrl(viewHolder.picture, imgUrl, ImageOptionsFactory.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            viewHolder.giftName.setText(title);
            viewHolder.giftHot.setText(desc);
            viewHolder.giftValue.setText(btnDesc);
            // The bottom text and its divider show only when bottom text exists; otherwise both
            // are hidden so a recycled row does not keep them.
            if (!TextUtils.isEmpty(商品描述)) {
                viewHolder.sendMore.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
                viewHolder.sendMore.setText(商品描述);
            } else {
                viewHolder.sendMore.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }

            final String finalMsgUrl = msgUrl;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.jump(getAppContext(), finalMsgUrl, false);
                }
            });
            // Sent cards offer delete and recall, with no quote entry.
            viewHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(2)
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.pictureRow);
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
        // Hands the viewer every image gathered by the last reload and opens at the message's own
        // index; for example index 3 of five images opens the fourth. Nothing opens when the list
        // is empty or the index is negative.
        if (completedIds.size() > 0 && message.getImagePosition() >= 0){
            List<PhotoPreviewEntity> photoEntityList = new ArrayList<>();
            for(int j = 0; j < completedIds.size(); j++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = completedIds.get(j);
                photoEntityList.add(entity);
            }
            if(photoEntityList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(ChatActivityAdapter.appContext, photoEntityList, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Received card (view type 23), read like the sent one. Card type 1 shows the buy layout, and
     * tapping giftHot sends what 3 to the activity's handler through handleGiftClick; any other
     * type hides that layout.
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
            if(type==1){
                viewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                // The listener is set only for type 1; other rows hide the layout, so a listener
                // left from an earlier binding cannot be tapped.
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
     * Sends a read receipt for a private-chat message (chat_type 1) whose status is not 2.
     * onBindViewHolder calls it on each bind of a received row, so every rebind sends again while
     * the status is not 2.
     */
    public final void markRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            QfImManager.INSTANCE.sendReadReceipt(message);
        }
    }

    /**
     * Sent greeting card (view type 21). sayHi is parsed as in the received card, with
     * redirect_url optional and the other keys required; without sayHi the image and link are
     * empty. With no link, both taps open the current user's home page.
     */
    public final void bindSentPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentPictureViewHolder sayHiHolder = (SentPictureViewHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            bindSendStatus(position, sayHiHolder.progressbar, sayHiHolder.msgStatus);
            bindNameAndTime(sayHiHolder.tvAck, sayHiHolder.tvDelivered, message);
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            if (sayHi != null) {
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
            AvatarLoader.INSTANCE.loadAvatar(sayHiHolder.iv_userhead, Uri.parse("" + avatarUrl));
            // ImageUrlUtil.format prepares the address; an empty image string is still passed to
            // the loader, which then shows the error image or placeholder.
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.imageView, ImageUrlUtil.format(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            String url = redirectUrl;
            sayHiHolder.row_sent_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
            sayHiHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Group hint row (view type 22) showing the message content as plain text.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeAltViewHolder noticeHolder = (GroupNoticeAltViewHolder) holder;
            bindTimestamp(noticeHolder.timeView, position);
            String content = message.getContent();
            noticeHolder.groupNotice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coalesces bursts: a reload already waiting in uiHandler absorbs this request, so many
     * callbacks before the queue is processed cause one reload.
     */
    public void requestRefresh() {
        // skip when a refresh is already queued
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    /**
     * Serves view type 3 (image message) and 36 (pushed image from showData). Both feed width and
     * height into calcImageSize to size the picture; the cover, or the URL when the cover is
     * empty, loads with radius 3.
     */
    public final void bindReceivedImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiveImageViewHolder receiveHolder = (ReceiveImageViewHolder) holder;
        try {
            bindTimestamp(receiveHolder.timestamp, position);
            bindAvatar(message, receiveHolder.avatar);
            bindNickname(message, receiveHolder.nameView);
            // The position tag lets code holding only the progress bar find its row.
            receiveHolder.progressBar.setTag(position);
            int width;
            int height;
            String cover;
            String url;
            // getItemViewType is called again to tell the two image sources apart.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                width = content.getWidth();
                height = content.getHeight();
                cover = content.getCover();
                url = content.getUrl();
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
            // New layout params on each bind, since a recycled row still holds the size of the
            // last image it showed.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) scaledSize.width,
                    (int) scaledSize.height);
            receiveHolder.picture.setLayoutParams(params);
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
                    // URLs containing "bigface" are treated as expressions and get a menu that
                    // waits for a server check; others get save, quote and delete at once.
                    if (imageUrl.contains("bigface")) {
                        showFaceMenu(ChatActivityAdapter.this, receiveHolder.picture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.with(getAppContext()).setStyle(1).addItem(new SaveMenuItem(imageUrl))
                                .addItem(new QuoteMenuItem(message)).addItem(new MessageMenuItem(message))
                                .show(receiveHolder.picture);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike requestRefresh this always queues a new reload, then a scroll to position; both run
     * in queue order.
     */
    public void refreshAndScrollTo(int position) {
        Handler handler = uiHandler;
        handler.sendMessage(handler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    /**
     * For a local file that exists, measures it and loads it from disk; otherwise sizes the view
     * from the content's width and height and loads the cover, or the URL when no cover is set,
     * with Glide. While send_status is 1 a listener on the message drives the percentage, progress
     * bar and failure icon.
     */
    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentMessageViewHolder imageHolder = (SentMessageViewHolder) holder;
            bindTimestamp(imageHolder.time, position);
            bindSelfAvatar(imageHolder.avatar);
            bindNameAndTime(imageHolder.ackText, imageHolder.deliveredText, message);
            QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
            String localPath = content.getLocal_path();
            if (localPath != null && new File(localPath).exists()) {
                LogUtil.e("图片", "文件存在");
                // read only the bitmap bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels, so
                // measuring a large photo stays cheap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize size = new ImageSize();
                size.width = options.outWidth;
                size.height = options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + size.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + size.height);
                // A file that cannot be decoded reports non-positive sizes and gets a fixed
                // 200x200 pixel box.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    size = calcImageSize(size);
                } else {
                    size.width = 200.0F;
                    size.height = 200.0F;
                }
                // 5 is Gravity.RIGHT, keeping the sent picture at the end of its container.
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
                String imageUrl = StringUtil.isEmpty(cover) ? url : cover;
                ImageSize size = new ImageSize();
                size.width = content.getWidth();
                size.height = content.getHeight();
                // calcImageSize changes size in place, so its return value is not needed here.
                calcImageSize(size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.picture.setLayoutParams(params);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageHolder.picture).load(Uri.parse(imageUrl))
                        .placeholder(cornerDrawable))
                        .error(R.color.color_c3c3c3))
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        // Read labels are refreshed once the remote image is ready; returning
                        // false lets Glide still put the drawable into the view.
                        updateTextViews(ChatActivityAdapter.this, imageHolder.ackText, imageHolder.deliveredText,
                                message);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable as usual.
                        return false;
                    }
                }).transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtil.dp2px(appContext, 3.0F)))))
                        .into(imageHolder.picture);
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
            bindSendStatus(position, imageHolder.progressBar, imageHolder.status);
            // Only a message still sending (status 1) gets a listener; each callback posts to the
            // UI thread through the activity before touching views.
            if (message.getSend_status() == 1) {
                imageHolder.percentage.setVisibility(View.VISIBLE);
                // Starts at 0% and is raised by onProgress.
                imageHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentage.setVisibility(View.GONE);
                                imageHolder.status.setVisibility(View.VISIBLE);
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
     * Drops any queued reload and scroll and queues both again 50 ms ahead, so a stream of calls
     * gives one reload and one scroll after the last call. With equal delays the reload is handled
     * first, as it is queued first.
     */
    public void refreshDelayed() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    /**
     * Parses showData as a list of KeyWordReplyEntity and feeds it to the holder's nested adapter;
     * a keyword tap reaches eventListener2 through dispatchText. A missing or empty list leaves
     * the nested adapter with its previous data.
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyHolder keywordHolder = (KeywordReplyHolder) holder;
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(keywordHolder.timestamp, position);
        bindAvatar(message, keywordHolder.userHead);
        bindNickname(message, keywordHolder.receiveName);
        if (list != null && list.size() > 0) {
            keywordHolder.keywordAdapter.setData(list);
            keywordHolder.keywordAdapter.setOnKeywordClickListener(text -> dispatchText(text));
        }
    }

    /**
     * Removes the tip row from messages2 only. Like addMeetTips it relies on QfMessage.equals
     * matching a fresh probe, and it does not notify the RecyclerView.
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

    /**
     * Local classify preview (view type 34) from classify_temp. The send button posts
     * SendClassifyEvent on the app bus and ignores fast repeated taps; the sending itself happens
     * wherever that event is handled.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentTextViewHolder2 classifyHolder = (SentTextViewHolder2) holder;
        bindTimestamp(classifyHolder.tv_timestamp, position);
        try {
            JSONObject classify;
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            } else {
                classify = null;
            }
            if (classify != null) {
                String content = classify.has("classify_info_content")
                        ? classify.getString("classify_info_content") : "";
                String image = classify.has("classify_info_image") ? classify.getString("classify_info_image")
                        : "";
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }
                classifyHolder.tv_content.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(classifyHolder.imageView, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).centerCrop().build());
                classifyHolder.btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Marks the message as sending (status 1) and picks the IM client call by type: 1 text, 2
     * image, 3 voice, 4 video, 5 file. Other types only get the status change. Each send uses the
     * conversation's type and the shared eventListener, and a reload plus a scroll to position
     * follows in every case.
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
        refreshAndScrollTo(position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        eventListener2 = listener;
    }

    public void setQuoteListener(MessageCallback l) {
        messageListener = l;
    }

    public void setUrlClickListener(OnUrlClickListener l) {
        callback = l;
    }

    public void setDraftText(String value) {
        copiedText = value;
    }

    /**
     * A value of 0 or more makes avatar taps open ServiceDetailActivity with it as service_id; a
     * negative value brings back the home-page behavior.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Received location (view type 5). A tap opens AddressPicker at the stored latitude and
     * longitude through LocationClickListener; long press offers quote and delete.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, final int position,
                                           final QfMessage message) {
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
                ChatLongClickPopupWindow.with(getAppContext()).setStyle(1)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                        .addItem(new ChatActivityAdapter.MessageMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * Attaches a FreeCopyItem to the text view with select-all on and a two-column popup. Its
     * listener shows the chat menu, stores the selected text in copyText, adds the item to the
     * shared freeCopyItems on long press and clears that list on reset, so hideSelectionMode can
     * reach every open selection.
     */
    public void showFreeCopyMenu(QfMessage message, TextView textView, int position, boolean isSend) {
        try {
            new FreeCopyItem.Builder(textView)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.color_ff5964)).setCursorSize(12.0F)
                    .setUnselectedColor(ContextCompat.getColor(appContext, R.color.label_unselected)).setSelectAll(true)
                    .setScrollShow(false).setMagnifierShow(false).setFullScreen(false).setPopSpanCount(2).build()
                    .setSelectListener(new FreeCopyItem.OnSelectListener() {
                        @Override
                        public void onShowCustomPop() {
                            // Style 2 for own messages and 1 for received ones; copy, quote and
                            // delete are always offered.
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
                            updateSelectedText(ChatActivityAdapter.this, "" + text);
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.d("====", "onSelectAllShowCustomPop--" + getFreeCopyItems().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View view, FreeCopyItem item) {
                            LogUtil.d("====", "onLongClick--" + getFreeCopyItems().size());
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

    /**
     * Sent location (view type 4): address, read labels, a tap to the map, a long-press menu with
     * recall, and send status.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.tv_timestamp, position);
        bindSelfAvatar(viewHolder.iv_userhead);
        showReadStatus(viewHolder.tv_ack, viewHolder.tv_delivered, message);
        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String address = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();

        viewHolder.tv_location.setText(address);
        LatLng latlng = new LatLng(latitude, longitude);
        viewHolder.relLocation.setOnClickListener(new LocationClickListener(latlng, address));

        viewHolder.relLocation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext()).setStyle(2)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                        .addItem(new ChatActivityAdapter.MessageMenuItem(message))
                        .addItem(new ChatActivityAdapter.RecallMenuItem((message)))
                        .show(viewHolder.relLocation);
                return true;
            }
        });

        bindSendStatus(position, viewHolder.progressBar, viewHolder.iv_status);
    }

    /**
     * Width is 60dp for up to 2 seconds, 60dp plus 2dp per second up to 60 seconds, and 180dp
     * beyond. For example 10 s gives 80dp and 60 s gives 180dp, so the two upper rules meet
     * without a jump. The view's layout params must be RelativeLayout.LayoutParams for the cast.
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
        param.width = textWidth;
        view.setLayoutParams(param);
    }

    /**
     * Both names lead to the same logic, held in bindSendStatus2.
     */
    public final void bindSendStatus(int position, ProgressBar bar, ImageView view) {
        bindSendStatus2(position, bar, view);
    }

    /**
     * Reads the message at position in messages2 rather than taking one, so position must index
     * messages2. Only sent messages (direct 1) are handled: status 3 shows the failure icon with a
     * tap to resend, 2 hides both views, anything else shows the progress bar. Received messages
     * leave both views as they are.
     */
    public final void bindSendStatus2(int position, ProgressBar bar, ImageView view) {
        QfMessage qfMessage = messages2.get(position);
        if (1 == (qfMessage.getDirect())) {
            int status = qfMessage.getSend_status();
            switch (status) {
                case 3://发送失败,点击重发
                    bar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resending goes through sendMessage, which sets status 1 and queues a
                            // reload and a scroll to this position.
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
     * Parses showData into a list and gives every entry the message's service_message_id for click
     * reporting. The first entry fills the top image; one entry shows the outer title and hides
     * the nested list, while more entries show the inner title and pass the rest to the nested
     * adapter, e.g. 4 entries give a header and 3 rows.
     */
    public final void bindServicePushMixed(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedItemViewHolder viewHolder = (MixedItemViewHolder) holder;
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTimestamp(viewHolder.tv_timestamp, position);
        String serviceMessageId = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity entity : list) {
            entity.setService_message_id(serviceMessageId);
        }
        // An empty list leaves every view as the previous binding set it.
        if (list.size() > 0) {
            ServicePushMixedEntity first = list.get(0);
            ImageLoader.instance.loadImage(viewHolder.sdv_top, first.getIcon(),
                    DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).crossFade(true).build());
            viewHolder.sdv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each header tap reports the entry id and service message id through
                    // BuryPointManager before jumping to the entry's link.
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    JumpUtil.jump(getAppContext(), first.getDirect(), false);
                }
            });
            if (list.size() == 1) {
                viewHolder.tv_top_inner_title.setVisibility(View.GONE);
                viewHolder.tv_top_outer_title.setVisibility(View.VISIBLE);
                viewHolder.tv_top_outer_title.setText(first.getTitle());
                viewHolder.tv_top_outer_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        JumpUtil.jump(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.tv_top_outer_title.setVisibility(View.GONE);
                viewHolder.tv_top_inner_title.setVisibility(View.VISIBLE);
                viewHolder.tv_top_inner_title.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view over the parsed list, from the second entry to the end.
                viewHolder.getMixedItemAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    /**
     * Mutual-like card (view type 18) from the encounter JSON. age, distance and height are
     * required by getString; from_nickname and from_avatar override the defaults when present, and
     * redirect_url is optional. With no encounter all three texts are empty.
     */
    public final void bindReceivedEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPairCardViewHolder viewHolder = (ReceivedPairCardViewHolder) holder;
            String nickName = otherUserName;
            bindTimestamp(viewHolder.timestamp, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String avatar = message.getStringExt("from_avatar");
            String age;
            String height;
            String redirectUrl;
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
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
            imageLoadHelper.display(viewHolder.smv_my_header, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.smv_he_header, Uri.parse("" + avatar));
            imageLoadHelper.display(viewHolder.iv_userhead, Uri.parse("" + otherAvatarUrl));
            viewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getOtherUid(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            String url = redirectUrl;
            viewHolder.row_sent_pic.setOnClickListener(new View.OnClickListener() {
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
            // The literal "0岁" and empty ages hide both the age text and its divider.
            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.tv_age.setVisibility(View.VISIBLE);
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.tv_age.setText(age);
            } else {
                viewHolder.tv_age.setVisibility(View.GONE);
                viewHolder.line1.setVisibility(View.GONE);
            }
            // The nickname is HTML-escaped before it enters the markup, so characters such as < in
            // a name show as text.
            Spanned spanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode(String.valueOf(nickName))
                    + "</font></b> 互相喜欢了对方");
            viewHolder.tv_pair_des.setText(spanned);
            viewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent mutual-like card (view type 19). The row avatar and the own side of the card both use
     * myAvatarUrl, the other side uses to_avatar from the message, and the text names
     * otherUserName.
     */
    public final void bindSentEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPairCardViewHolder viewHolder = (SentPairCardViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            showReadStatus(viewHolder.tvAck, viewHolder.tvDelivered, message);
            bindSendStatus(position, viewHolder.pb_sending, viewHolder.msg_status);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age;
            String height;
            String redirectUrl;
            if (encounter != null) {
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
            String toAvatar = message.getStringExt("to_avatar");
            ImageLoadHelper imageLoadHelper = ImageLoadHelper.instance;
            imageLoadHelper.display(viewHolder.iv_userhead, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.smv_my_header, Uri.parse("" + myAvatarUrl));
            imageLoadHelper.display(viewHolder.smv_he_header, Uri.parse("" + toAvatar));
            viewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            String url = redirectUrl;
            viewHolder.row_sent_pic.setOnClickListener(new View.OnClickListener() {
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
                viewHolder.tv_age.setVisibility(View.VISIBLE);
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.tv_age.setText(age);
            } else {
                viewHolder.tv_age.setVisibility(View.GONE);
                viewHolder.line1.setVisibility(View.GONE);
            }
            Spanned spanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode(String.valueOf(otherUserName))
                    + "</font></b> 互相喜欢了对方");
            viewHolder.tv_pair_des.setText(spanned);
            viewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 单聊且发送成功时按开关显示已读/未读
    public final void showReadStatus(TextView unreadView, TextView readView, QfMessage message) {
        // A label shows only when the read-status switch is 1, the chat is private and the send
        // succeeded; status 1 shows readView, any other status unreadView. INVISIBLE keeps the
        // labels' space in the layout. Either view may be null.
        if (UserConfig.getInstance().getShowReadStatus() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            if (message.getStatus() != 1) {
                if (readView != null) {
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

    public void setListener(VoicePlayer player) {
        this.currentPlayer = player;
    }

    /**
     * Row 0 shows its time. A later row hides its time when DateUtil.isWithinInterval finds it
     * close to the row before, so a run of quick messages shows one time at its start. Both rows
     * are read from messages2 by position.
     */
    public final void bindTimestamp(TextView timeTextView, int position) {
        long timestamp = messages2.get(position).getSend_time();
        if (position == 0) {
            timeTextView.setText(TimeUtils.formatChatTime(new Date(timestamp)));
            timeTextView.setVisibility(View.VISIBLE);
        } else {
            QfMessage prev = messages2.get(position - 1);
            if (prev != null && DateUtil.isWithinInterval(timestamp, prev.getSend_time())) {
                timeTextView.setVisibility(View.GONE);
            } else {
                timeTextView.setText(TimeUtils.formatChatTime(new Date(timestamp)));
                timeTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Goes to the activity's handler, not uiHandler, so it does not reload this adapter by itself.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Own recalled messages show the send_recall string; others show the message content as it is
     * stored.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage currentData) {
        final RecallHolder recallHolder = (RecallHolder) holder;
        bindTimestamp(recallHolder.timeText, position);
        if (currentData.getDirect() == 1) {
            recallHolder.recallText.setText(appContext.getString(R.string.send_recall));
        } else {
            String sender = currentData.getContent();
            recallHolder.recallText.setText(sender);
        }
    }

    /**
     * Sends what 4 to the activity's handler first, even when the fast-click guard then drops the
     * tap. Reads id, message, status and failure text from red_packet with defaults, fills a
     * ChatRedPacketEntity with the sender's uid, name and avatar, and opens it. A missing
     * red_packet stops after the guard.
     */
    public final void handleRedPacketMessage(final QfMessage content) {
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject reDPacket = null;
            if (content.containsKey("red_packet")) {
                reDPacket = content.getJsonObjectExt("red_packet");
            }
            if (reDPacket == null) {
                return;
            }
            int pid = 0;
            if (reDPacket.has("red_packet_id")) {
                pid = reDPacket.getInt("red_packet_id");
            }
            String mesg = "";
            if (reDPacket.has("red_packet_msg")) {
                mesg = reDPacket.getString("red_packet_msg");
            }
            int status = 0;
            if (reDPacket.has("red_packet_status")) {
                status = reDPacket.getInt("red_packet_status");
            }
            String failureMsg = "";
            if (reDPacket.has("red_packet_failure_msg")) {
                failureMsg = reDPacket.getString("red_packet_failure_msg");
            }
            ChatRedPacketEntity model = new ChatRedPacketEntity();
            model.setEmMessageId(content.getId());
            model.setEid(chatTitle);
            // chat_type 1 uses the private target type and any other value the group type; in
            // both, a sent packet carries the current user's uid, name and avatarUrl.
            if (content.getChat_type() == 1) {
                model.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (1 == content.getDirect()) {
                    model.setUid(UserManager.getInstance().getUid());
                    model.setUserName(UserManager.getInstance().getUserName());
                    model.setUserAvatar(avatarUrl);
                } else {
                    // The friend's uid comes from ChatActivity.toUserUid; a non-numeric value
                    // throws NumberFormatException, caught below, and the packet is not opened.
                    model.setUid(Integer.parseInt(com.pelmevex.app173583.activity.Chat.ChatActivity.toUserUid));
                    model.setUserName(otherUserName);
                    model.setUserAvatar(friendAvatarUrl);
                }
            } else {
                model.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (1 == content.getDirect()) {
                    model.setUid(UserManager.getInstance().getUid());
                    model.setUserName(UserManager.getInstance().getUserName());
                    model.setUserAvatar(avatarUrl);
                } else {
                    // In other chat types the sender comes from the message's from_uid,
                    // from_nickname and from_avatar extensions; a non-numeric from_uid ends the
                    // same way.
                    String chatfsUid = content.getStringExt("from_uid");
                    String fromNick = content.getStringExt("from_nickname");
                    String fseNickAvatar = content.getStringExt("from_avatar");
                    model.setUid(Integer.parseInt(chatfsUid));
                    model.setUserName(fromNick);
                    model.setUserAvatar(fseNickAvatar);
                }
            }
            model.setPid(pid);
            model.setStatus(status);
            model.setMsg(mesg);
            model.setFailureMsg(failureMsg);
            RedPacketUtils.openRedPacket(model);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return appContext;
    }

    // Members the binders reach under other names.
    public static Context getAppContext() {
        // Returns the static context, which is the activity of the most recently built adapter.
        return appContext;
    }

    static AppCompatActivity getActivity(ChatActivityAdapter a) {
        return a.activity;
    }

    static QfConversation getConversation(ChatActivityAdapter a) {
        return a.conversation;
    }

    /**
     * Returns otherUid, which the greeting card uses as the uid when opening the other user's home
     * page.
     */
    static String getCopiedText(ChatActivityAdapter a) {
        return a.otherUid;
    }

    static String getOtherUid(ChatActivityAdapter a) {
        return a.otherUid;
    }

    static ClipboardManager getClipboard(ChatActivityAdapter a) {
        return a.clipboardManager;
    }

    static Custom2btnDialog getConfirmDialog(ChatActivityAdapter a) {
        return a.confirmDialog;
    }

    static int getSelectedPosition(ChatActivityAdapter a) {
        return a.selectedPosition;
    }

    static OnUrlClickListener getDownloadCallback(ChatActivityAdapter a) {
        return a.callback;
    }

    static MessageCallback getMessageListener(ChatActivityAdapter a) {
        return a.messageListener;
    }

    static List<FreeCopyHelper> getFreeCopyItems() {
        return freeCopyItems;
    }

    static void updateSelectedText(ChatActivityAdapter a, String text) {
        a.copyText = text;
    }

    static void copySelectedText(ChatActivityAdapter a) {
        a.copyText();
    }

    static void addToEmoji(ChatActivityAdapter a, String url) {
        a.collectExpression(url);
    }

    static void saveImage(ChatActivityAdapter a, String url) {
        a.saveImage(url);
    }

    static void callSaveVideo(ChatActivityAdapter a, String url, String name) {
        a.saveVideo(url, name);
    }

    static void openRedPacket(ChatActivityAdapter a, QfMessage message) {
        a.handleRedPacketMessage(message);
    }

    static void resendMessage(ChatActivityAdapter a, QfMessage message, int position) {
        a.sendMessage(message, position);
    }

    static void openImagePreview(ChatActivityAdapter a, String path, QfMessage message) {
        a.openPhotoPreview(path, message);
    }

    static void showFaceMenu(ChatActivityAdapter a, View anchor, String url, QfMessage message) {
        a.showExpressionMenu(anchor, url, message);
    }

    static void updateTextViews(ChatActivityAdapter a, TextView unread, TextView read, QfMessage message) {
        a.showReadStatus(unread, read, message);
    }

    static void onVideoClick(ChatActivityAdapter a, QfMessage message) {
        a.markRead(message);
    }

    /**
     * what 3 on the activity's handler; its effect is decided by the activity.
     */
    static void handleGiftClick(ChatActivityAdapter a) {
        a.handler.sendEmptyMessage(3);
    }

    public void refreshVoiceItem() {
        requestRefresh();
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return messages2 == null ? 0 : messages2.size();
    }

    /**
     * The first matching rule wins, so the order of checks is part of the mapping. For example, a
     * received type-1 message that has both red_packet and card returns 25, since red_packet is
     * checked first, and a message with meet_tips returns 41 before its type is looked at.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages2.get(position);
        // -1 has no case in onCreateViewHolder.
        if (message == null) return -1;
        try {
            String meetTips = message.getStringExt("meet_tips");
            if (!StringUtil.isEmpty(meetTips)) {
                return 41;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Limited messages fall back to the plain text rows, whose binders show limitedStr or a
        // default notice.
        if (MessageLimitChecker.isLimited(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        switch (message.getType()) {
            // Type -1 uses the recall row (40).
            case -1:
                return 40;
            case 0:
                // Type 0 with sys_msg is the hint row 27; without it type 0 goes on to the same
                // extension checks as type 1.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                return message.getDirect() == 0 ? 3 : 2;
            case 3:
                return message.getDirect() == 0 ? 7 : 6;
            case 4:
                return message.getDirect() == 0 ? 9 : 8;
            case 5:
                return message.getDirect() == 0 ? 5 : 4;
            // Types other than -1 to 5 go to the text rows.
            default:
                return message.getDirect() == 0 ? 0 : 1;
        }
        // Types 0 and 1 are told apart by their extension keys
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
        if (message.containsKey("red_packet")) {
            return message.getDirect() == 0 ? 25 : 26;
        }
        if (message.containsKey("card")) {
            return message.getDirect() == 0 ? 23 : 24;
        }
        // sayHi must be a non-empty string as well as present.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        // The encounter object must exist and hold at least one key.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message without a sender uid is a hint row (22); this is checked before
        // showType.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType 100 maps to 35, 101 to 37, 200 to 36, 201 to 38 and 300 to 39; other values
        // fall through to the remaining checks.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            // Direction 0 gives the received classify row 33 and direction 1 the sent row 32.
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
            Integer shareType = shareInfo.getInteger("shareType");
            // shareType 5 picks the user card rows 30/31, any other value the share rows 28/29.
            boolean isVideoCard = shareType.intValue() == 5;
            if (isVideoCard) {
                return message.getDirect() == 0 ? 30 : 31;
            } else {
                return message.getDirect() == 0 ? 28 : 29;
            }
        }
        // Only a group_notice value of 1 in a group chat makes a hint row.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }

    /**
     * Red packet hint row (view type 27). sys_msg, when present, supplies an icon type and the
     * text that replaces the content; type 1 puts the red packet icon on the left. Entries under
     * the key "redirct" become link spans on the text. Any failure falls back to the raw content.
     */
    public final void bindSystemMessageViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage currentData) {
        try {
            final GroupNoticeViewHolder viewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(viewHolder.timeText, position);
            int type = 0;
            String content = currentData.getContent();
            try {
                if (currentData.containsKey("sys_msg")) {
                    JSONObject jsonObject = currentData.getJsonObjectExt("sys_msg");
                    type = jsonObject.getInt("type");
                    content = jsonObject.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 0 clears a compound drawable that a recycled row may still carry.
            if (type == 0) {
                viewHolder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable redPacketDraw = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                redPacketDraw.setBounds(0, 0, redPacketDraw.getMinimumWidth(), redPacketDraw.getMinimumHeight());
                viewHolder.groupNotice.setCompoundDrawables(redPacketDraw, null, null, null);
                viewHolder.groupNotice.setCompoundDrawablePadding(14);
            }
            // SmileUtils turns emoji codes into images and colors links with color_15bfff.
            final SpannableStringBuilder smiledText = SmileUtils.getSmiledText(appContext, content, viewHolder.groupNotice, R.color.color_15bfff);
            JSONArray jsonRedirect = null;
            if (currentData.containsKey("redirct")) {
                try {
                    jsonRedirect = currentData.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonRedirect != null) {
                // One redirect span is added per entry, each naming the text to link and its
                // target URL.
                final List<ChatAdminDirectEntity> adminEntityList = JSON.parseArray(jsonRedirect.toString(), ChatAdminDirectEntity.class);
                for (final ChatAdminDirectEntity chatAdminDirectEntity : adminEntityList) {
                    StringUtils.setRedirectSpan(appContext, viewHolder.groupNotice, smiledText, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            viewHolder.groupNotice.setText(smiledText);
        } catch (Exception e) {
            e.printStackTrace();
            if (holder instanceof GroupNoticeViewHolder) {
                ((GroupNoticeViewHolder) holder).groupNotice.setText(currentData.getContent());
            }
        }
    }

    /**
     * Builds a PopupWindow menu for a row. itemViewType picks the first button: 1 copies the
     * content, 3 adds an expression (text containing "bigface") or saves an image, 4 saves the
     * video, 5 and 6 hide it, anything else is a cancel button. Own messages add recall; delete
     * removes by position and queues a reload and a scroll.
     */
    public final void showMessagePopup(final View view, final String text, int itemViewType, final int position) {
        hideSelectionMode();
        final QfMessage selected = messages2.get(position);
        View popView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        final TextView copyView = (TextView) popView.findViewById(R.id.tv_copy);
        TextView deleteView = (TextView) popView.findViewById(R.id.tv_delete);
        TextView addSmileView = (TextView) popView.findViewById(R.id.tv_add_smile);
        popView.findViewById(R.id.add_smile_divier);
        addSmileView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        View divierView = popView.findViewById(R.id.divier);
        // Focusable, touchable and outside-touchable with a transparent background, so an outside
        // touch dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        switch (itemViewType) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClipboard(ChatActivityAdapter.this) != null) {
                            try {
                                if (selected != null) {
                                    getClipboard(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, selected.getContent() + ""));
                                    Toast.makeText(copyView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                if (text.contains("bigface")) {
                    copyView.setVisibility(View.VISIBLE);
                    divierView.setVisibility(View.VISIBLE);
                    copyView.setText("添加到表情");
                    copyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToEmoji(ChatActivityAdapter.this, text);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    copyView.setVisibility(View.VISIBLE);
                    divierView.setVisibility(View.VISIBLE);
                    copyView.setText("保存");
                    copyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(ChatActivityAdapter.this, text);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                copyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        QfVideoMessageContent rongVideoMessage = (QfVideoMessageContent) selected.getContentObject();
                        String url = rongVideoMessage.getUrl();
                        // A name built from the current milliseconds gives a new file per save, so
                        // saveVideo downloads again.
                        String name = "qf_im_video_" + System.currentTimeMillis();
                        callSaveVideo(ChatActivityAdapter.this, url, name);
                    }
                });
                break;
            case 5:
                copyView.setVisibility(View.GONE);
                divierView.setVisibility(View.GONE);
                break;
            case 6:
                copyView.setVisibility(View.GONE);
                divierView.setVisibility(View.GONE);
                break;
            default:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
        View divierRecallView = popView.findViewById(R.id.divier_recall);
        final TextView recallView = (TextView) popView.findViewById(R.id.tv_recall);
        if (selected.getDirect() == 1) {
            divierRecallView.setVisibility(View.VISIBLE);
            recallView.setVisibility(View.VISIBLE);
            recallView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 recalls as a private message, other types as a group
                    // message.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        QfImManager.INSTANCE.recallPrivateMessage(selected);
                    } else {
                        QfImManager.INSTANCE.recallGroupMessage(selected);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            divierRecallView.setVisibility(View.GONE);
            recallView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (selected != null) {
                        // Removes by position from the conversation's list, so position must match
                        // that list.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageStore.INSTANCE.deleteMessage(selected);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message refreshMsg = uiHandler.obtainMessage();
                    refreshMsg.what = 2;
                    refreshMsg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(refreshMsg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Received red packet (view type 25). Status 1 and unknown values show "查看红包" in full red; 2,
     * 3 and 4 show their own texts in the faded red. A tap opens the packet through
     * handleRedPacketMessage, and long press offers delete only.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivePacketViewHolder receivePacketViewHolder = (ReceivePacketViewHolder) holder;
            bindTimestamp(receivePacketViewHolder.timestamp, position);
            bindAvatar(message, receivePacketViewHolder.avatar);
            bindNickname(message, receivePacketViewHolder.nameText);
            com.alibaba.fastjson.JSONObject reDPacket = message.getFastJsonObjectExt("red_packet");
            // fastjson's getString returns null for a missing key, and the text view then shows
            // nothing.
            String mesg = reDPacket.getString("red_packet_msg");
            int status = 0;
            if (reDPacket.containsKey("red_packet_status")) {
                status = reDPacket.getIntValue("red_packet_status");
            }
            receivePacketViewHolder.contentText.setText(mesg);
            switch (status) {
                case 1:
                    receivePacketViewHolder.statusText.setText("查看红包");
                    receivePacketViewHolder.packetBackground.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2:
                    receivePacketViewHolder.statusText.setText("已领取");
                    receivePacketViewHolder.packetBackground.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    receivePacketViewHolder.statusText.setText("红包已领完");
                    receivePacketViewHolder.packetBackground.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    receivePacketViewHolder.statusText.setText("红包已失效");
                    receivePacketViewHolder.packetBackground.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    receivePacketViewHolder.statusText.setText("查看红包");
                    receivePacketViewHolder.packetBackground.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            receivePacketViewHolder.packetBackground.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            receivePacketViewHolder.packetBackground.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).setOnItemClickListener(new MessageMenuItem(message)).show(receivePacketViewHolder.packetBackground);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 显示长按表情菜单
     * @param anchor
     */
    public final void showExpressionMenu(View anchor, String emojiUrl, QfMessage message) {
        // Asks the expression service whether emojiUrl is already collected and shows the menu
        // only when the answer arrives: status 0 adds an add-to-expressions entry before quote,
        // save and delete. A failed request or empty data shows no menu at all.
        ApiClient.getInstance().create(ExpressionService.class).checkCollected(emojiUrl).enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                new ArrayList<>();
                if (data.getData() != null) {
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

    /**
     * Sent red packet (view type 26). Status 2, 3 and 4 use the faded tint with their texts,
     * anything else "查看红包" in full red. A missing red_packet leaves redPacket null, and the
     * exception that follows is caught by the outer catch, which prints nothing, so the row keeps
     * what its last binding set.
     */
    public final void bindRedPacket(final RecyclerView.ViewHolder holder, int position, QfMessage msg) {
        try {
            RedPacketHolder redHolder = (RedPacketHolder) holder;
            bindTimestamp(redHolder.timestamp, position);
            bindSelfAvatar(redHolder.avatar);
            bindSendStatus(position, redHolder.sendingProgress, redHolder.status);
            JSONObject redPacket = null;
            String remark = "";
            int statusInt = 0;
            try {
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
                    return true;
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * The dialog is created once; each call rebinds both buttons, so OK resends this message at
     * this position through sendMessage and cancel only dismisses.
     */
    public final void showResendDialog(final QfMessage message, final int pos) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Shows the quoted message stored as JSON under reference_message, or hides the quote area
     * when there is none. A tap acts by the quoted type: 1 opens a classify or share link or else
     * shows the text in a dialog, 2 previews that image alone, 3 plays the voice, 4 plays the
     * video, 5 opens the map.
     */
    public final void bindReference(ViewGroup root, QfMessage message) {
        if (message.containsKey("reference_message")) {
            final QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            root.setVisibility(View.VISIBLE);
            TextView tvReference = root.findViewById(R.id.tv_reference);
            // The summary line is the sender's nickname, a full-width colon, then
            // MessageSummaryUtil's summary.
            String info = reference.getStringExt("from_nickname") + "：" + MessageSummaryUtil.getMessageSummary(reference);
            tvReference.setText(SmileUtils.getSmiledText(appContext, info, tvReference, R.color.color_15bfff));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (reference.getType()) {
                        case 1:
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
                                // shareType 5 jumps straight to shareDirect; other share types
                                // prefer shareDirect and fall back to shareURL.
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
                                            String pingurl = TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect;

                                            JumpHelper.jump(getAppContext(), pingurl, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            } else {
                                // A plain text quote opens a dialog with the full text.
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
                                // A VoicePlayer exists only if the quoted voice's own row has been
                                // bound; it is set to play as soon as ready and started.
                                VoicePlayer voicePlayer = downloadTasks.get(reference.getId());
                                voicePlayer.setAutoPlay(true);
                                voicePlayer.play();
                            } else {
                                // Otherwise the file is downloaded and played once by a new
                                // MediaPlayer.
                                MessageDownloader.INSTANCE.download(reference,
                                        new DownloadCallback() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onSuccess(@NonNull String path) {
                                                // Stops whatever MediaHelper is playing in the
                                                // current activity, so two sounds do not overlap.
                                                MediaHelper.INSTANCE.stopPlaying(AppContextHolder.getCurrentActivity());
                                                final MediaPlayer player = new MediaPlayer();

                                                //设置数据源
                                                try {
                                                    player.setDataSource(path);
                                                    // prepare is synchronous; an IOException from
                                                    // setDataSource or prepare releases the player.
                                                    player.prepare();
                                                    player.start();
                                                    // The player is released when playback ends.
                                                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            // 播放完毕
                                                            player.release();
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    player.release();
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
                            AddressPicker.open(getAppContext(), "" + lat, "" + lng, address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) reference.getContentObject();
                            // Plays the remote video URL, passing cover and size for the preview
                            // and no_loop false.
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
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Ascending by send time. Collections.sort is stable, so messages with equal times keep their
     * relative order.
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

    /**
     * Loads avatarUrl and makes a tap open the current user's home page, with the uid from
     * UserManager.
     */
    public final void bindSelfAvatar(ImageView view) {
        com.qianfanyun.base.util.ImageLoader.INSTANCE.loadImage(view, Uri.parse(avatarUrl + ""));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Adds emojiUrl to the user's collected expressions and shows a toast on success; other
     * outcomes show nothing.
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

    /**
     * Parses sensitive_hint as JSON and shows its title and des fields.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintHolder sensitiveHintHolder = (SensitiveHintHolder) holder;
        com.alibaba.fastjson.JSONObject sensitive_content = JSON.parseObject(message.getStringExt("sensitive_hint"));
        sensitiveHintHolder.titleView.setText(sensitive_content.getString("title"));
        sensitiveHintHolder.contentView.setText(sensitive_content.getString("des"));
    }

    /**
     * Success shows a fixed toast; failure shows the error text ImageSaveUtil returns.
     */
    public final void saveImage(String url) {
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Dispatches by holder class. Each holder class here extends RecyclerView.ViewHolder or
     * BaseView directly, so the order of the instanceof tests does not change which branch runs.
     * Received rows also call markRead. The meet-tips check stands apart from the chain and sets
     * fixed warning markup.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QfMessage message = messages2.get(position);
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;
            Spanned spanned = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tipsText.setText(spanned);
        }

        // SentFailedViewHolder is the sent text row (view type 1).
        if (holder instanceof SentFailedViewHolder) {
            bindSentTextMessage(holder, position, message);
        }else if (holder instanceof ReceiveReferenceViewHolder) {
            bindReceivedTextMessage(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentMessageViewHolder) {
            bindSentImage(holder, position, message);
        } else if (holder instanceof ReceiveImageViewHolder) {
            bindReceivedImage(holder, position, message);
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
            bindRedPacket(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message);
        } else if (holder instanceof ReceivedPairCardViewHolder) {
            bindReceivedEncounter(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentPairCardViewHolder) {
            bindSentEncounter(holder, position, message);
        } else if (holder instanceof GroupNoticeAltViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindSystemMessageViewHolder(holder, position, message);
        }  else if (holder instanceof ReceiveGiftViewHolder) {
            bindReceiveGift(holder, position, message);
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
            bindReceivedCardMessage(holder,position,message);
            markRead(message);
        }else  if (holder instanceof SentCardHolder){
            //发送分享名片
            bindSentCardMessage(holder,position,message);
        } else if (holder instanceof SentTextViewHolder2) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder,position,message);
            markRead(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof ServicePushTemplateHolder) {
            bindTemplateMessage(holder, position, message);
        } else if (holder instanceof MixedItemViewHolder) {
            bindServicePushMixed(holder, position, message);
        }else if (holder instanceof KeywordReplyHolder){
            //关键字自动回复
            bindKeywordReply(holder,position,message);
        }else if (holder instanceof SensitiveHintHolder){
            //敏感词汇提示
            bindSensitiveHint(holder,position,message);
        }
    }

    /**
     * Inflates one layout per view type without attaching it to parent, as RecyclerView requires.
     * Types 0 and 35 share the received text row, and 3 and 36 the received picture row. A type
     * with no case returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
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
        return null;
    }

    //发送分享
    public final void bindChatShareSent(final RecyclerView.ViewHolder holder, final int position,final QfMessage message) {
        // Sent share card (view type 29). Fields from shareInfo default to empty, and an empty
        // content becomes "点击查看详情". A tap opens shareDirect, or shareURL when that is empty;
        // without an image the launcher icon is shown.
        try {
            SentShareViewHolder sentShareViewHolder = (SentShareViewHolder)holder;
            bindTimestamp(sentShareViewHolder.timestamp,position);
            bindSelfAvatar(sentShareViewHolder.avatar);
            bindNameAndTime(sentShareViewHolder.ackText, sentShareViewHolder.deliveredText, message);
            bindSendStatus(position, sentShareViewHolder.sendingProgress, sentShareViewHolder.status);
            try {
                JSONObject jsonInfo = null;
                if (message.containsKey("shareInfo")) {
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
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            //长按事件
            sentShareViewHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(sentShareViewHolder.pictureRow);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //接收分享
    public final void bindChatShareReceived(final RecyclerView.ViewHolder holder,  final int position,final  QfMessage message) {

        // Received share card (view type 28), read the same way as the sent one; its long-press
        // menu has quote and delete, without recall.
        try {
            ChatShareReceivedHolder receivedHolder = (ChatShareReceivedHolder)holder;
            bindTimestamp(receivedHolder.timestamp,position);
            bindAvatar(message, receivedHolder.avatar);
            bindNickname(message, receivedHolder.receiverName);
            try {
                JSONObject jsonInfo = null;
                if (message.containsKey("shareInfo")) {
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

    // 接收的名片消息
    public final void bindReceivedCardMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Received user card (view type 30). is_user defaults to 1, which labels the card "个人名片";
        // any other value labels it "企业名片". A tap opens shareDirect.
        try {
            final ReceiveMixedViewHolder shareCardHolder = (ReceiveMixedViewHolder) holder;
            showMessageTime(shareCardHolder.timeText, position);
            bindAvatar(message, shareCardHolder.avatar);

            bindNickname(message, shareCardHolder.receiveNameText);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String shareImageurl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        int isUser = jsonObject.has("is_user")?jsonObject.getInt("is_user"):1;
                        if(isUser == 1){
                            shareCardHolder.messageText.setText("个人名片");
                        }else{
                            shareCardHolder.messageText.setText("企业名片");
                        }
                        String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        shareCardHolder.userName.setText(shareTitle);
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
        // Sent user card (view type 31) with the same fields as the received one, plus send status
        // and a recall entry in the menu.
        try {
            final SentCardHolder sentCardHolder = (SentCardHolder) holder;
            showMessageTime(sentCardHolder.timestamp, position);
            bindSelfAvatar(sentCardHolder.avatar);
            // 判断显示是否需要显示重发按钮并设置监听
            bindSendStatus(position, sentCardHolder.sendingProgress, sentCardHolder.status);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareImageurl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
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
        // Template row (view type 37) from showData. Settings fill the nested list or hide it; the
        // content's top margin is 0 when the list is hidden and template_content_margin_top
        // otherwise. A url makes the whole row clickable and shows the detail bar; without one the
        // listener is cleared so a recycled row does not keep an old link.
        ServicePushTemplateHolder viewHolder = (ServicePushTemplateHolder) holder;
        showMessageTime(viewHolder.tv_timestamp, position);

        String showDataJson = message.getStringExt("showData");
        final ServicePushTemplateEntity template = JSON.parseObject(showDataJson, ServicePushTemplateEntity.class);
        viewHolder.tv_title.setText(template.getTitle());
        viewHolder.tv_date.setText(template.getDate());

        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.getTemplateAdapter().setData(template.getSetting());
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(template.getContent());
            ((LinearLayout.LayoutParams) viewHolder.tv_content.getLayoutParams()).topMargin = viewHolder.recyclerView.getVisibility() == View.GONE ? 0 :
                    (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
        } else {
            viewHolder.tv_content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.rl_detail.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openUrl(getAppContext(),template.getUrl(),false);
                }
            });
        } else {
            viewHolder.rl_detail.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Text for view type 0 comes from the QfTextMessageContent; for 35 it comes from the content
     * field of showData. Limited messages show limitedStr or a default notice instead. Entries
     * under "redirct" become link spans, then the free-copy menu and the quote area are attached.
     */
    public final void bindReceivedTextMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceiveReferenceViewHolder receivereferenceholder = (ReceiveReferenceViewHolder) holder;

            showMessageTime(receivereferenceholder.timestamp, position);

            bindAvatar(message, receivereferenceholder.avatar);

            bindNickname(message, receivereferenceholder.receiverName);

            String message_str = "";
            SpannableStringBuilder span;
            if (getItemViewType(position) == 0) {
                // Content of another class leaves the text empty.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    message_str = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                String showDataJson = message.getStringExt("showData");
                ServicePushTextEntity servicePushTextEntity = JSON.parseObject(showDataJson, ServicePushTextEntity.class);
                message_str = servicePushTextEntity.getContent();
            }

            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String text = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                span = SmileUtils.getSmiledText(appContext, text);
            } else {
                span = SmileUtils.getSmiledText(appContext, message_str, receivereferenceholder.content, R.color.color_15bfff);
            }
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
            // SPANNABLE lets spans be added to the stored text later, such as the free-copy
            // selection highlight.
            receivereferenceholder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyMenu(message, receivereferenceholder.content, position, false);

            bindReference(receivereferenceholder.referenceLayout, message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent text row (view type 1). Five resource strings are tried in order as whole-text
     * patterns, then the limited check, then the plain text with link color color_b0edff.
     */
    public final void bindSentTextMessage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentFailedViewHolder sentFailedViewHolder = (SentFailedViewHolder) holder;

            showMessageTime(sentFailedViewHolder.time, position);

            bindSelfAvatar(sentFailedViewHolder.avatar);

            bindNameAndTime(sentFailedViewHolder.ackText, sentFailedViewHolder.deliveredText, message);
            bindSendStatus(position, sentFailedViewHolder.sendingProgress, sentFailedViewHolder.sendFailIcon);

            bindReference(sentFailedViewHolder.referenceLayout,message);

            SpannableStringBuilder span;
            // If the content is not a QfTextMessageContent, the text is read as empty, so the
            // limited-text branch below can still apply.
            String messageText = message.getContentObject() instanceof QfTextMessageContent
                    ? ((QfTextMessageContent) message.getContentObject()).getMessageText() : "";
            // String.matches treats the resource string as a regular expression that must cover
            // the whole text, while replace swaps its literal occurrences for replace_chat_error.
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
        // Same as bindTimestamp; the later binders call it under this name.
        bindTimestamp(timeView, position);
    }

    // 显示消息发送者头像并设置点击事件
    public final void bindAvatar(final QfMessage message, final ImageView h_z_user_avatar) {
        // Private chats use friendAvatarUrl when it is set, otherwise the sender's from_avatar
        // extension. A tap opens the sender's home page, or ServiceDetailActivity when
        // selectedPosition is 0 or more. A long press outside private chats passes the sender's
        // uid and nickname to the OnUrlClickListener.
        String avatar = message.getStringExt("from_avatar");
        if(!TextUtils.isEmpty(friendAvatarUrl) && message.getChat_type() == 1){
            AvatarLoader.INSTANCE.load(h_z_user_avatar, Uri.parse("" + friendAvatarUrl));
        } else {
            AvatarLoader.INSTANCE.load(h_z_user_avatar, Uri.parse("" + avatar));
        }
        h_z_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (message.getChat_type() != 1) {
                    String userName = message.getStringExt("from_nickname");
                    String userid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getDownloadCallback(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getDownloadCallback(ChatActivityAdapter.this).onUrlClick(userid, userName);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Received video (view type 9). Duration and size are set only for positive values, so a
     * recycled row keeps its earlier labels otherwise. The cover loads with radius 3; a tap sends
     * a read receipt through onVideoClick and opens VideoPlayActivity with the remote URL.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.iv_userhead);
        bindNickname(message, viewHolder.tvReceiveName);
        viewHolder.ivFlag.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .showAt(viewHolder.ivFlag);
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
            String durationFormat = DateUtil.formatDuration((int) length);
            viewHolder.tvSize.setText("" + durationFormat);
        }

        if (size > 0) {
            String sizeFormat = FileSizeUtil.formatFileSize(size);
            viewHolder.tvFileName.setText(sizeFormat);
        }

        viewHolder.image.setVisibility(View.GONE);
        viewHolder.ivFlag.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cover);
        ImageLoader.instance.displayImage(viewHolder.ivFlag, uri,
                ImageOptions.factory.errorImage(cornerDrawable).placeholder(cornerDrawable).cornerRadius(3).build());

        viewHolder.ivFlag.setOnClickListener(new View.OnClickListener() {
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

                // The read receipt goes out before the player starts.
                onVideoClick(ChatActivityAdapter.this, message);

                getActivity(ChatActivityAdapter.this).startActivity(intent);

            }
        });
    }

    /**
     * Sent video (view type 8). The local cover and file are preferred while they are known,
     * falling back to the remote cover and URL. While send_status is 1 a listener shows the upload
     * percentage and, on error, the failure icon.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindSelfAvatar(viewHolder.iv_userhead);
        bindNameAndTime(viewHolder.tvAck, viewHolder.tvDelivered, message);
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();

        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();

        float length = content.getLength();
        long size = content.getSize();

        viewHolder.image.setVisibility(View.GONE);
        viewHolder.ivFlag.setVisibility(View.VISIBLE);
        // the local cover file is shown while it is known
        Uri uri = !TextUtils.isEmpty(localCover) ? Uri.parse("file://" + PathUtil.toFilePath(localCover)) : Uri.parse(cover);
        ImageLoader.instance.displayImage(viewHolder.ivFlag, uri,
                ImageOptions.factory.placeholder(cornerDrawable).failureImage(cornerDrawable).cornerRadius(3).build());

        viewHolder.ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player gets the local file while it is known, so a just-sent video plays
                // before its upload ends.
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
            viewHolder.tvSize.setText(durationFormat);
        }

        if (size > 0) {
            String sizeFormat = FileSizeUtil.formatFileSize(size);
            viewHolder.tvFileName.setText(sizeFormat);
        }

        viewHolder.ivFlag.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.ivFlag);
                return true;
            }
        });

        bindSendStatus(position, viewHolder.pbSending, viewHolder.ivAck);
        // Only a video still sending gets the listener; other states hide the percentage.
        if (message.getSend_status() == 1) {
            viewHolder.tvUploadPercent.setVisibility(View.VISIBLE);
            viewHolder.tvUploadPercent.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.pbSending.setVisibility(View.GONE);
                            viewHolder.tvUploadPercent.setVisibility(View.GONE);
                            viewHolder.ivAck.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.tvUploadPercent.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.pbSending.setVisibility(View.GONE);
                            viewHolder.tvUploadPercent.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            viewHolder.tvUploadPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Received voice (view type 7). A new VoicePlayer is made on each bind and replaces the one
     * stored for this message id, so bindReference reaches the latest. The unread dot follows the
     * listened flag. download_status 0 or 3 starts a download, 1 shows the progress bar, 2 hides
     * it.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;

        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.iv_userhead);
        bindNickname(message, viewHolder.tvReceiveName);
        // The avatar moves down 7dp when the sender name shows and back to 0 when it does not,
        // since recycled rows may arrive in either state.
        if (viewHolder.tvReceiveName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_userhead.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_userhead.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }

        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            viewHolder.tvLength.setText(length + "\"");
            viewHolder.tvLength.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvLength.setVisibility(View.INVISIBLE);
        }
        final boolean unread = !contentObject.getListened();
        VoicePlayer player = new VoicePlayer(message, viewHolder.ivVoice, viewHolder.ivVoiceUnread, this, unread);
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), player);
        viewHolder.llVoice.setOnClickListener(player);
        viewHolder.llVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .showAt(viewHolder.llVoice);
                return true;
            }
        });
        // The playing animation shows when currentUserId equals this message id; other rows show
        // the static icon.
        boolean loadingAnim = getCurrentUserId() != null && getCurrentUserId().equals(message.getId());

        if (loadingAnim) {
            viewHolder.ivVoice.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) viewHolder.ivVoice.getDrawable()).start();
        } else {
            viewHolder.ivVoice.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (contentObject.getListened()) {
            viewHolder.ivVoiceUnread.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivVoiceUnread.setVisibility(View.VISIBLE);
        }

        // Values outside 0 to 3 leave the progress bar as it was.
        switch (contentObject.getDownload_status()) {
            case 0:
            case 3:
                viewHolder.pbSending.setVisibility(View.GONE);
                downloadMessage(message, position);
                return;
            case 1:
                viewHolder.pbSending.setVisibility(View.VISIBLE);
                return;
            case 2:
                viewHolder.pbSending.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Sent voice (view type 6). setBubbleWidth sizes the bubble from the length in seconds, and
     * the player is stored by message id. While sending, every status callback asks for a reload.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindSelfAvatar(viewHolder.iv_userhead);
        bindNameAndTime(viewHolder.tvAck, viewHolder.tvDelivered, message);
        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            viewHolder.tvLength.setText(length + "\"");
            viewHolder.tvLength.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvLength.setVisibility(View.INVISIBLE);
        }

        // The bubble is resized on each bind, since recycled rows held another message's length.
        setBubbleWidth(length, viewHolder.llVoice);

        VoicePlayer voicePlayer = new VoicePlayer(message, viewHolder.ivVoice, viewHolder.msgStatus, this, false);
        downloadTasks.put(message.getId(), voicePlayer);
        viewHolder.llVoice.setOnClickListener(voicePlayer);
        viewHolder.llVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new MessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.llVoice);
                return true;
            }
        });
        boolean loadingAnim = getCurrentUserId() != null && getCurrentUserId().equals(message.getId());

        if (loadingAnim) {
            viewHolder.ivVoice.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) viewHolder.ivVoice.getDrawable()).start();
        } else {
            viewHolder.ivVoice.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindSendStatus(position, viewHolder.pbSending, viewHolder.msgStatus);
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    // Progress, error and success all go through requestRefresh, which merges them
                    // into one waiting reload.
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
     * Receives a group sender's uid and nickname from a long press on the avatar.
     */
    public interface OnUrlClickListener {
        void onUrlClick(String url, String text);
    }

    /**
     * Callback with a message
     */
    public interface MessageCallback {
        /**
         * Gets the message picked through QuoteMenuItem.
         */
        void onQuote(QfMessage message);
    }

    public interface OnItemClickListener {
        /**
         * Gets the text of a tapped keyword reply.
         */
        void onItemClick(String text);
    }

    /**
     * Mutable width and height in pixels; calcImageSize rewrites both.
     */
    public class ImageSize {

        public float height;
        public float width;
    }

    /**
     * Recalls as private when the conversation type is 1, otherwise as group; without a
     * conversation nothing happens. The list is not reloaded by this item.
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
     * Closes text selections first, then hands the message to the quote listener when one is set.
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
     * Row for view type 33.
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
     * 图片讯息
     * ReceiveImageViewHolder
     */
    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row for view types 3 and 36.
         */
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

    /**
     * timestamp and timeText, and notice and groupNotice, point at the same views; the binder uses
     * timeText and groupNotice.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView notice;
        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            notice = (TextView) itemView.findViewById(R.id.tv_group_notice);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Saves the given image URL through saveImage.
     */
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
                    saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    /**
     * Row for view type 5.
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
     * Opens AddressPicker at the stored point, ignoring fast repeated taps; the coordinates are
     * passed as strings.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            AddressPicker.show(ChatActivityAdapter.getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true,
                    "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });
        }
    }

    /**
     * Copies the text last reported by the free-copy selection, then hides the selections.
     */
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
                    copySelectedText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * Row for view type 40; the time view id here is tv_time.
     */
    public class RecallHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Adds the URL to the user's collected expressions through collectExpression.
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

    /**
     * Row for view type 42.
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
     * Row for view type 41; its text is set in onBindViewHolder.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tipsText;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Row for view type 28.
     */
    public static class ChatShareReceivedHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ChatShareReceivedHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            pictureRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Row for view type 30.
     */
    public static class ReceiveMixedViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView userName;
        public LinearLayout picRow;
        public TextView messageText;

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

    /**
     * Saves the message's remote video under a name built from the current time.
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
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    String filename = "qf_im_video_" + System.currentTimeMillis();
                    callSaveVideo(ChatActivityAdapter.this, url, filename);
                }
            };
        }
    }

    /**
     * Deletes by object, while deleteMessage deletes by index; then queues a reload and a scroll
     * to the item count measured before that reload.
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
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageStore.INSTANCE.deleteMessage(message);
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

    public class FloatPair {
        public float first;
        public float second;
    }

    /**
     * Draws in the paint's link color without an underline.
     */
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

    /**
     * Each holder owns a nested KeyWordReplyAdapter with a vertical LinearLayoutManager, made
     * once; bindKeywordReply only swaps its data.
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

    /**
     * Builds the nested settings list once per holder with FullyLinearLayoutManager; nested
     * scrolling is off so the inner list does not take scroll gestures from the chat list.
     */
    public class ServicePushTemplateHolder extends RecyclerView.ViewHolder {
        public final TemplateItemAdapter adapter;
        public TextView tv_timestamp, tv_title, tv_date, tv_content;
        public RecyclerView recyclerView;
        public RelativeLayout rl_detail;
        public View divider;

        public ServicePushTemplateHolder(@NonNull View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_content = itemView.findViewById(R.id.tv_content);
            rl_detail = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return adapter;
        }
    }

    /**
     * Nested list for the second and later mixed-push entries, with its own divider and adapter
     * made once per holder.
     */
    public class MixedItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_timestamp, tv_top_inner_title, tv_top_outer_title;
        public ImageView sdv_top;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;

        public MixedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
            sdv_top = itemView.findViewById(R.id.sdv_top);
            tv_top_inner_title = itemView.findViewById(R.id.tv_top_inner_title);
            tv_top_outer_title = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            adapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getMixedItemAdapter() {
            return adapter;
        }
    }

    /**
     * 文本消息view holder
     */
    public static class SentTextViewHolder2 extends RecyclerView.ViewHolder {
        /**
         * Row for view type 34, the local classify preview with a send button.
         */
        public TextView tv_timestamp;
        public ImageView iv_userhead;
        public TextView tv_ack;
        public TextView tv_delivered;
        public ProgressBar progressBar;
        public ImageView imageView;
        public TextView tv_content;
        public Button btn_send;

        public SentTextViewHolder2(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            imageView = itemView.findViewById(R.id.imageView);
            tv_content = itemView.findViewById(R.id.tv_content);
            btn_send = itemView.findViewById(R.id.btn_send);

        }
    }

    /**
     * 类型为优选的视图view holder
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 32.
         */
        public TextView tv_timestamp;
        public ImageView ivUserhead, iv, ivStatus;
        public TextView tvContent, tvAck, tvDelivered;
        public LinearLayout llContent;
        public ProgressBar pbSending;

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.timestamp);
            ivUserhead = itemView.findViewById(R.id.iv_userhead);
            llContent = itemView.findViewById(R.id.row_sent_classify);
            iv = itemView.findViewById(R.id.sdv_classify);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * 位置消息view holder
     */
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 4.
         */
        public TextView tv_timestamp;
        public ImageView iv_userhead;
        public TextView tv_location;
        public ImageView iv_status;
        public TextView tv_ack;
        public TextView tv_delivered;
        public ProgressBar progressBar;
        public RelativeLayout relLocation;

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            tv_location = itemView.findViewById(R.id.tv_location);
            iv_status = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            relLocation = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * 语音消息view holder
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 6.
         */
        public TextView timestamp;
        public ImageView iv_userhead;
        public RelativeLayout llVoice;
        public ImageView ivVoice;
        public TextView tvLength;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            llVoice = itemView.findViewById(R.id.ll_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvLength = itemView.findViewById(R.id.tv_length);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * 视频view holder
     */
    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 8; tvUploadPercent shows the upload percentage and ivAck the failure
         * icon.
         */
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView image;
        public TextView tvFileName;
        public TextView tvSize;
        public ImageView ivStatus;
        public ProgressBar pbSending;
        public TextView tvUploadPercent;
        public ImageView ivAck;
        public TextView tvAck;
        public TextView tvDelivered;
        public ImageView ivFlag;

        public SentVideoViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            image = itemView.findViewById(R.id.chatting_content_iv);
            tvFileName = itemView.findViewById(R.id.chatting_size_iv);
            tvSize = itemView.findViewById(R.id.chatting_length_iv);
            ivStatus = itemView.findViewById(R.id.chatting_status_btn);
            pbSending = itemView.findViewById(R.id.progressBar);
            tvUploadPercent = itemView.findViewById(R.id.percentage);
            ivAck = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            ivFlag = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * 文件消息view holder
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 10.
         */
        public TextView timestamp;
        public ImageView iv_userhead;
        public LinearLayout container;
        public TextView tvName;
        public TextView tvSize;
        public TextView tvFileStatus;
        public ImageView ivAckStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar progressBar;
        public TextView tvPecent;
        public LinearLayout fl_gif;
        public ImageView sdv_gif;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            container = itemView.findViewById(R.id.ll_file_container);
            tvName = itemView.findViewById(R.id.tv_file_name);
            tvSize = itemView.findViewById(R.id.tv_file_size);
            tvFileStatus = itemView.findViewById(R.id.tv_file_state);
            ivAckStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            tvPecent = itemView.findViewById(R.id.percentage);
            fl_gif = itemView.findViewById(R.id.fl_gif);
            sdv_gif = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Row for view type 19.
     */
    public class SentPairCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead, smv_my_header, smv_he_header;
        public TextView tv_age, tv_height, tv_pair_des, tvAck, tvDelivered;
        public ImageView msg_status;
        public ProgressBar pb_sending;
        public View line1;
        public RelativeLayout row_sent_pic;

        public SentPairCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            smv_my_header = itemView.findViewById(R.id.smv_my_header);
            smv_he_header = itemView.findViewById(R.id.smv_he_header);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_height = itemView.findViewById(R.id.tv_height);
            tv_pair_des = itemView.findViewById(R.id.tv_pair_des);
            msg_status = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pb_sending = itemView.findViewById(R.id.pb_sending);
            line1 = itemView.findViewById(R.id.line1);
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Row for view type 18.
     */
    public class ReceivedPairCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead, smv_my_header, smv_he_header;
        public TextView tv_age, tv_height, tv_pair_des;
        public View line1;
        public RelativeLayout row_sent_pic;

        public ReceivedPairCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            smv_my_header = itemView.findViewById(R.id.smv_my_header);
            smv_he_header = itemView.findViewById(R.id.smv_he_header);
            tv_age = itemView.findViewById(R.id.tv_age);
            line1 = itemView.findViewById(R.id.line1);
            tv_height = itemView.findViewById(R.id.tv_height);
            tv_pair_des = itemView.findViewById(R.id.tv_pair_des);
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * 语音消息view holder
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 7; also stored in voiceHolders by message id.
         */
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public RelativeLayout llVoice;
        public ImageView ivVoice;
        public TextView tvLength;
        public ImageView ivVoiceUnread;
        public ProgressBar pbSending;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            llVoice = itemView.findViewById(R.id.ll_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvLength = itemView.findViewById(R.id.tv_length);
            ivVoiceUnread = itemView.findViewById(R.id.iv_unread_voice);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * 文件消息view holder
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 11.
         */
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public LinearLayout container;
        public TextView tvName;
        public TextView tvSize;
        public TextView tvFileStatus;
        public ProgressBar progressBar;
        public ImageView sdv_gif;

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            container = itemView.findViewById(R.id.ll_file_container);
            tvName = itemView.findViewById(R.id.tv_file_name);
            tvSize = itemView.findViewById(R.id.tv_file_size);
            tvFileStatus = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            sdv_gif = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * 视频view holder
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 9.
         */
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public ImageView image;
        public TextView tvFileName;
        public TextView tvSize;
        public ImageView ivStatus;
        public ImageView ivFlag;

        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            image = itemView.findViewById(R.id.chatting_content_iv);
            tvFileName = itemView.findViewById(R.id.chatting_size_iv);
            tvSize = itemView.findViewById(R.id.chatting_length_iv);
            ivStatus = itemView.findViewById(R.id.chatting_status_btn);
            ivFlag = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * 图片view holder
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 21.
         */
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView imageView;
        public TextView percentageView;
        public ProgressBar progressbar;
        public TextView tvContent;
        public ImageView msgStatus;
        public TextView tvAck, tvDelivered;
        public RelativeLayout row_sent_pic;
        public VariableStateButton bt_view;

        public SentPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            imageView = itemView.findViewById(R.id.iv_send_Picture);
            tvContent = itemView.findViewById(R.id.tv_content);
            bt_view = itemView.findViewById(R.id.bt_view);
            progressbar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * 图片view holder
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for view type 20.
         */
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView imageView;
        public TextView percentageView;
        public ProgressBar progressbar;
        public TextView tvContent, tvName;
        public VariableStateButton bt_view;
        public RelativeLayout row_recv_pic;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            imageView = itemView.findViewById(R.id.iv_receive_Picture);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            bt_view = itemView.findViewById(R.id.bt_view);
            progressbar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            row_recv_pic = itemView.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Row for view type 14.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;
        public ImageView status;
        public TextView ackText;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Row for view type 2.
     */
    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;// 发送图片的进度条
        public TextView percentage;
        public ImageView picture;
        public LinearLayout pictureLayout;
        public LinearLayout messageLayout;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            avatar = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            picture = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Row for view type 12.
     */
    public static class SentTextWithAckViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;
        public ImageView status;
        public TextView ackText;

        public SentTextWithAckViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Row for view type 15.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;

        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Row for view types 0 and 35; referenceLayout holds the quote area.
     */
    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public TextView content;
        public RelativeLayout pictureRow;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceiveReferenceViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Row for view type 29.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Row for view type 13.
     */
    public static class ReceiveTextAltViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;

        public ReceiveTextAltViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Row for view type 22.
     */
    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView groupNotice;

        public GroupNoticeAltViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Row for view type 31.
     */
    public static class SentCardHolder extends RecyclerView.ViewHolder {

        public TextView messageText; // 文本
        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureRow;
        public ImageView picture;
        public TextView userName;

        public SentCardHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            picture = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Row for view type 26; pictureRow carries the tint, tap and long press.
     */
    public static class RedPacketHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView messageText;
        public LinearLayout pictureRow;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public RedPacketHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            messageText = itemView.findViewById(R.id.tv_msg);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Row for view type 25; packetBackground carries the tint, tap and long press.
     */
    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout packetBackground;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public ReceivePacketViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_msg);
            packetBackground = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Row for view type 24.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView picture;
        public TextView giftHot;
        public TextView giftName;
        public TextView sendMore;
        public View detailLine;
        public TextView giftValue;
        public LinearLayout pictureRow;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            picture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHot = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValue = (TextView) itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Row for view type 23; buyGiftLayout shows only for card type 1.
     */
    public static class ReceiveGiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public TextView content;
        public LinearLayout messageLayout;
        public LinearLayout pictureRow;
        public ImageView picture;
        public TextView giftName;
        public TextView giftValue;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        public TextView giftHot;
        public TextView detail;
        public TextView buyGift;

        public ReceiveGiftViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);

        }
    }

    /**
     * Row for view type 1; sendFailIcon is the view bindSendStatus shows for status 3.
     */
    public static class SentFailedViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView avatar;
        public TextView content;
        public ImageView sendFailIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public FrameLayout referenceLayout;

        public SentFailedViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            avatar = (ImageView) itemView.findViewById(R.id.sdv_head);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            sendFailIcon = itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    public interface OnStringListener {
        void onResult(String text);
    }
}
