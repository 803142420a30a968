/*
 * Lays out one chat, builds a ChatActivityAdapter for it and keeps that adapter current: sends and
 * their results, arriving messages of this conversation, deletions and read receipts all ask it to
 * refresh. The IM listener is registered in init and removed in onDestroy. The current chat uid is
 * set in UserConfig only while the screen is resumed.
 */
package com.pelmevex.app173583.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app173583.activity.LoginActivity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;
import config.UserConfig;
import imstore.MessageStore;

/**
 * One conversation: extra (or link parameter) "uid" is the other user (or, with "chat_type" 2, the
 * group's IM id), "nickname" and "headimagename" name them, "isShowMeetTips" adds the safety tip. The messages are
 * shown by ChatActivityAdapter, the text field sends, and arriving messages appear. Logged out, the
 * login screen opens instead.
 */
public class ChatActivity extends BaseActivity {
    /** The uid of the user of the open chat (extra "uid"). */
    public static String toUserUid = "";
    private LinearLayoutManager layoutManager;
    private ChatActivityAdapter adapter;
    private EditText input;
    /**
     * The other user's uid or the group's IM id; never null, as extra falls back to an empty
     * string.
     */
    private String uid;
    private String nickname;
    private String avatar;
    private int chatType;

    /** What the adapter asks of the screen: 2 refreshes the list. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 2 && adapter != null) {
                adapter.requestRefresh();
            }
        }
    };

    /**
     * Success and error both refresh, so the sent message's new state shows either way.
     */
    private final ImCore.MessageListener sendCallback = new ImCore.MessageListener() {
        @Override
        public void onSuccess(QfMessage message) {
            adapter.requestRefresh();
        }

        @Override
        public void onError(QfMessage message, int code, String reason) {
            adapter.requestRefresh();
        }
    };

    private final QfImClient.MessageListener imListener = new QfImClient.MessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // A message whose conversation id differs from uid, for example one from another chat,
            // leaves this list untouched.
            if (uid.equals(MessageStore.conversationId(message))) {
                adapter.refreshDelayed();
            }
        }

        @Override
        public void onMessageDeleted(QfMessage message) {
            adapter.requestRefresh();
        }

        @Override
        public void onMessageRead(QfMessage message) {
            adapter.requestRefresh();
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Checked before any view is set up, so a logged-out launch never builds the adapter or
        // registers the IM listener.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_chat);
        Uri link = getIntent().getData();
        uid = extra("uid", link);
        // Static and not reset in onDestroy, so it still holds the last opened uid after the
        // screen closes.
        toUserUid = uid;
        nickname = extra("nickname", link);
        avatar = extra("headimagename", link);
        // chat_type comes from the extras only, not from the link, and defaults to 1, a one-to-one
        // chat; MyGroupActivity passes 2.
        chatType = getIntent().getIntExtra("chat_type", 1);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView list = findViewById(R.id.rv_chat);
        list.setLayoutManager(layoutManager);
        UserDataEntity me = UserManager.getInstance().getUserData();
        adapter = new ChatActivityAdapter(this, uid, me.getUsername(), nickname, avatar, me.getAvatar(), chatType,
                nickname, handler, sendCallback, getIntent().getBooleanExtra("isShowMeetTips", false));
        list.setAdapter(adapter);
        input = findViewById(R.id.et_chat_content);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> send());
        // Added here and removed in onDestroy; the adapter's first refresh is requested only after
        // the listener and the connection are set up.
        QfImClient.instance.addMessageListener(imListener);
        QfImClient.instance.open();
        adapter.refreshDelayed();
    }

    /** The extra, or the parameter of the link that opened the chat; "" when neither has it. */
    private String extra(String name, Uri link) {
        String value = getIntent().getStringExtra(name);
        // getQueryParameter throws on an opaque URI, so only hierarchical links are read.
        if (value == null && link != null && link.isHierarchical()) {
            value = link.getQueryParameter(name);
        }
        return value == null ? "" : value;
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Blank input, including input of only spaces, sends nothing, and the field keeps what was
        // typed.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        UserDataEntity me = UserManager.getInstance().getUserData();
        QfMessage message = QfMessage.create(chatType, uid, 1, text);
        message.putExt("from_uid", String.valueOf(me.getUser_id()));
        message.putExt("from_nickname", me.getUsername());
        message.putExt("from_avatar", me.getAvatar());
        message.putExt("to_uid", uid);
        // A group message names the group in group_name; a one-to-one message names the receiver
        // in to_nickname.
        message.putExt(chatType == 2 ? "group_name" : "to_nickname", nickname);
        message.putExt("to_avatar", avatar);
        input.setText("");
        // Passing getItemCount appends the message at the end, for example at position 5 when 5
        // rows are shown.
        adapter.sendMessage(message, adapter.getItemCount());
    }

    /** The layout manager of the message list. */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set while the chat is in front and cleared on pause, so UserConfig reflects only the
        // chat that is actually visible.
        UserConfig.getInstance().setCurrentChatUid(uid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserConfig.getInstance().setCurrentChatUid(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the client would keep calling into the finished screen's listener and
        // adapter.
        QfImClient.instance.removeMessageListener(imListener);
    }
}
