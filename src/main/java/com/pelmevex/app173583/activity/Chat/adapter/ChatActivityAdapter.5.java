package com.pelmevex.app173583.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;
import click.NoDoubleClickListener;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app173583.util.SmileUtils;
import com.pelmevex.app173583.util.TimeUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.RedPacketUtils;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtil;

import datetime.DateUtil;
import imdb.MessageDbHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import limit.MessageLimitChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter over messages2. getItemViewType picks one layout per message from its type,
 * its direction and its extension keys.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_2 = 2;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public final Handler handler;
    public static Context appContext;
    public final LayoutInflater inflater;
    public final String myUserId;
    public final String chatTitle;
    public final String nickname;
    public final String otherUserName;
    public final String avatarUrl;
    public final String friendAvatarUrl;
    public final AppCompatActivity activity;
    public final QfConversation conversation;
    public final float bubbleMinWidth;
    public final float bubblePadding;
    public final float baseSize;

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> completedIds = new ArrayList<>();

    public VoicePlayer currentPlayer = null;

    public boolean showMeetTips;
    public Map<String, VoicePlayer> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages2 = new ArrayList<>();
    /**
     * Static, so the list is shared by every adapter instance.
     */
    public static List<com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper> freeCopyItems = new ArrayList<>();

    public void setListener(VoicePlayer player) {
        this.currentPlayer = player;
    }

    /**
     * The first row always shows its time. Later rows hide it when they fall within DateUtil's
     * interval of the previous message, so a burst of messages shows one header.
     */
    public final void showTimestamp(TextView timeTextView, int position) {
        long timestamp = messages2.get(position).getSend_time();
        if (position == 0) {
            timeTextView.setText(TimeUtils.formatChatTime(new Date(timestamp)));
            timeTextView.setVisibility(View.VISIBLE);
        } else {
            QfMessage prev = messages2.get(position - 1);
            // A null previous entry counts as a gap, so the time is shown.
            if (prev != null && DateUtil.isWithinInterval(timestamp, prev.getSend_time())) {
                timeTextView.setVisibility(View.GONE);
            } else {
                timeTextView.setText(TimeUtils.formatChatTime(new Date(timestamp)));
                timeTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void sendRefreshMessage() {
        // Message 2 is the refresh signal, also sent after a deletion.
        handler.sendEmptyMessage(2);
    }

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

    public final void handleRedPacketMessage(final QfMessage content) {
        // Message 4 is sent before the fast-click check, so it goes out even when a repeated tap
        // is dropped.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject reDPacket = null;
            if (content.containsKey("red_packet")) {
                reDPacket = content.getJsonObjectExt("red_packet");
            }
            // Without a red_packet object nothing opens. Missing fields inside it keep their
            // defaults: id 0, status 0, empty strings.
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
            // Chat type 1 is a private chat. Every other value is treated as a group.
            if (content.getChat_type() == 1) {
                model.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (1 == content.getDirect()) {
                    model.setUid(UserManager.getInstance().getUid());
                    model.setUserName(UserManager.getInstance().getUserName());
                    model.setUserAvatar(avatarUrl);
                } else {
                    // A non-numeric peer uid throws NumberFormatException. It is caught below, so
                    // the packet silently does not open.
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
                    String chatfsUid = content.getStringExt("from_uid");
                    String fromNick = content.getStringExt("from_nickname");
                    String fseNickAvatar = content.getStringExt("from_avatar");
                    // A missing from_uid makes parseInt(null) throw NumberFormatException, which
                    // is caught below.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages2 == null ? 0 : messages2.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Branch order decides the layout: the first matching rule wins, so a message carrying
        // several extension keys gets the view type of the earliest check. A null entry yields -1,
        // which none of the branches below produce.
        QfMessage message = messages2.get(position);
        if (message == null) return -1;
        try {
            // Meet tips override every other rule, including limiting and the message type. A
            // lookup failure is only logged, and classification continues.
            String meetTips = message.getStringExt("meet_tips");
            if (!StringUtil.isEmpty(meetTips)) {
                return 41;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Limited messages always use the plain text layouts (0/1), whatever their real type or
        // extensions.
        if (MessageLimitChecker.isLimited(message)) {
            // Direct 1 is the local user's side (handleRedPacketMessage fills in the current
            // user's uid for it); every paired return gives direct 0 the first value.
            return message.getDirect() == 0 ? 0 : 1;
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // A type 0 message with sys_msg returns 27 at once. Without that key, type 0 joins
                // type 1 in the extension checks below.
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
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        // The encounter object must exist and be non-empty. An empty JSON object falls through to
        // the later checks.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // In a group chat, an empty from_uid means no member sent it, so it is shown as a group
        // notice.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        if (message.containsKey("showType")) {
            // Only the five listed showType codes map to a layout. Any other value falls through
            // to the checks below.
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
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
            Integer shareType = shareInfo.getInteger("shareType");
            // shareType 5 selects the video card layouts (30/31); every other share type uses
            // 28/29.
            boolean isVideoCard = shareType.intValue() == 5;
            if (isVideoCard) {
                return message.getDirect() == 0 ? 30 : 31;
            } else {
                return message.getDirect() == 0 ? 28 : 29;
            }
        }
        // Gives the same notice layout as the missing-sender rule above, but only after all
        // content keys failed to match.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }

    public final void bindSystemMessageViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage currentData) {
        try {
            final GroupNoticeViewHolder viewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(viewHolder.timeText, position);
            // Defaults to type 0 and the raw content when sys_msg is absent. If parsing fails
            // after type is read, the new type is kept with the raw content.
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
            if (type == 0) {
                // Holders are recycled, so the icon must be cleared explicitly for type 0.
                viewHolder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable redPacketDraw = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic minimum size first.
                redPacketDraw.setBounds(0, 0, redPacketDraw.getMinimumWidth(), redPacketDraw.getMinimumHeight());
                viewHolder.groupNotice.setCompoundDrawables(redPacketDraw, null, null, null);
                viewHolder.groupNotice.setCompoundDrawablePadding(14);
            }
            final SpannableStringBuilder smiledText = SmileUtils.getSmiledText(appContext, content, viewHolder.groupNotice, R.color.color_15bfff);
            JSONArray jsonRedirect = null;
            // The key is spelled "redirct" here and must match the sender's key exactly.
            if (currentData.containsKey("redirct")) {
                try {
                    jsonRedirect = currentData.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonRedirect != null) {
                final List<ChatAdminDirectEntity> adminEntityList = JSON.parseArray(jsonRedirect.toString(), ChatAdminDirectEntity.class);
                // Every redirect span is applied to the same builder before setText, so all links
                // appear in a single text.
                for (final ChatAdminDirectEntity chatAdminDirectEntity : adminEntityList) {
                    StringUtils.setRedirectSpan(appContext, viewHolder.groupNotice, smiledText, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            viewHolder.groupNotice.setText(smiledText);
        } catch (Exception e) {
        }
    }

    public final void showMessagePopup(final View view, final String text, int itemViewType, final int position) {
        // Any active text selection is ended before the menu opens.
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
        // Focusable popup. The transparent background lets outside touches dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // itemViewType here is a menu kind, not the adapter view type: 1 copy text, 3 add big face
        // or save image, 4 save video, 5 and 6 no first action, others a cancel entry.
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
                        // The millisecond timestamp gives each saved video its own file name.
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
        // Recall is offered only for the local user's own messages (direct 1).
        if (selected.getDirect() == 1) {
            divierRecallView.setVisibility(View.VISIBLE);
            recallView.setVisibility(View.VISIBLE);
            recallView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 uses the private recall call; every other type uses the
                    // group one.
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
                        // The message is removed from the conversation list by adapter position
                        // and then from the database. The list must still match that position when
                        // the click runs.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageDbHelper.INSTANCE.deleteMessage(selected);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message refreshMsg = uiHandler.obtainMessage();
                    refreshMsg.what = 2;
                    // arg1 carries the index of the last row after the deletion.
                    refreshMsg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(refreshMsg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The popup is placed at the pressed view's screen position, shifted by the popup height.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Status decides the label and tint: 1 and unknown values use the full red, 2 to 4 use the
     * faded red. A missing status counts as 0.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivePacketViewHolder receivePacketViewHolder = (ReceivePacketViewHolder) holder;
            bindTimestamp(receivePacketViewHolder.timestamp, position);
            bindAvatar(message, receivePacketViewHolder.avatar);
            bindNickname(message, receivePacketViewHolder.nameText);
            com.alibaba.fastjson.JSONObject reDPacket = message.getFastJsonObjectExt("red_packet");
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
                    // Returning true consumes the long press, so the click listener does not also
                    // open the packet.
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).setOnItemClickListener(new MessageMenuItem(message)).show(receivePacketViewHolder.packetBackground);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class: each holder keeps a reference to its adapter.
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
     * Static nested class, so it holds no adapter reference.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

}
