/*
 * Keeps a local copy of the IM library's conversation list with a RecyclerView adapter bound to
 * it. reload refreshes that copy and the empty view; initData, onResume, pull refresh, IM message
 * callbacks and the event bus all call it. initData registers the IM listener and the event bus,
 * and onDestroyView removes both. Each bound row works out its display name and avatar by scanning
 * the conversation's messages, and builds the intent that opens ChatActivity.
 */
package com.pelmevex.app173583.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.util.MessageSummaryUtil;
import com.pelmevex.app173583.util.TimeUtils;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.EventBusHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import limit.MessageLimitChecker;

/**
 * The message tab: the conversations of the logged-in user, the latest first, each with the other
 * side's name, its last message, the time and the unread count; a tap opens the chat. It reloads
 * when messages come and go and on RefreshChatEvent.
 */
public class ChatFragment extends BaseHomeFragment {
    /**
     * Only reload fills this list. The adapter reads it by position, so change it only together
     * with notifyDataSetChanged.
     */
    private final List<QfConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    /**
     * This is null until initData finds the view, and reload uses it to tell whether the views
     * exist.
     */
    private TextView emptyView;

    /**
     * Received, created and deleted messages each trigger a full reload, not an update of a single
     * item.
     */
    private final QfImClient.MessageListener imListener = new QfImClient.MessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            reload();
        }

        @Override
        public void onMessageCreated(QfMessage message) {
            reload();
        }

        @Override
        public void onMessageDeleted(QfMessage message) {
            reload();
        }
    };

    /**
     * Packs type and title into the arguments. initData reads the title back; this class never
     * reads type.
     */
    public static ChatFragment newInstance(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initData() {
        // When there is no arguments bundle, the title passed is null.
        setPageTitle((TextView) viewRoot.findViewById(R.id.tv_chat_list_title),
                getArguments() == null ? null : getArguments().getString("title"));
        emptyView = viewRoot.findViewById(R.id.tv_chat_list_empty);
        RecyclerView list = viewRoot.findViewById(R.id.rv_chat_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Registered here and removed in onDestroyView, and the event bus follows the same
        // pairing, so keep these registrations matched with those removals.
        QfImClient.instance.addMessageListener(imListener);
        EventBusHelper.instance.register(this);
        reload();
    }

    public void onEvent(RefreshChatEvent event) {
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QfImClient.instance.removeMessageListener(imListener);
        EventBusHelper.instance.unregister(this);
    }

    private void reload() {
        // A call that comes before initData finds no views and returns without touching the list.
        if (emptyView == null) {
            return;
        }
        conversations.clear();
        // The list is replaced whole, in whatever order the conversation manager returns.
        conversations.addAll(ConversationManager.INSTANCE.getConversations());
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** The other side's name and avatar as the messages carry them, the group's for a group. */
    private static String[] peer(QfConversation conversation) {
        // Starts from the conversation id and an empty avatar. Each message with a non-empty name
        // overwrites both, so the last such message in the list wins. Type 2 reads the group keys;
        // otherwise direct 0 reads the sender's keys and any other direct reads the receiver's.
        // Example: direct-0 messages with from_nickname A and then B give the name B.
        String[] peer = {conversation.getId(), ""};
        for (QfMessage message : conversation.getMessageList()) {
            String name = conversation.getType() == 2 ? message.getStringExt("group_name")
                    : message.getStringExt(message.getDirect() == 0 ? "from_nickname" : "to_nickname");
            if (!name.isEmpty()) {
                peer[0] = name;
                peer[1] = conversation.getType() == 2 ? message.getStringExt("group_avatar")
                        : message.getStringExt(message.getDirect() == 0 ? "from_avatar" : "to_avatar");
            }
        }
        return peer;
    }

    private String summary(QfMessage message) {
        // Type -1 shows the recall string when direct is 1, and otherwise shows the message's own
        // content.
        if (message.getType() == -1) {
            return message.getDirect() == 1 ? getString(R.string.send_recall) : message.getContent();
        }
        // A limited message shows its stored limitedStr in place of the normal summary.
        if (MessageLimitChecker.isLimited(message)) {
            return message.getStringExt("limitedStr");
        }
        return MessageSummaryUtil.getMessageSummary(message);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The name and avatar are worked out again on every bind by scanning all of the
            // conversation's messages.
            final QfConversation conversation = conversations.get(position);
            final String[] peer = peer(conversation);
            // Both the summary and the time shown come from this last message.
            QfMessage last = conversation.getLastMessage();
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_conversation_name)).setText(peer[0]);
            ((TextView) item.findViewById(R.id.tv_conversation_content)).setText(summary(last));
            ((TextView) item.findViewById(R.id.tv_conversation_time))
                    .setText(TimeUtils.formatChatTime(new Date(last.getSend_time())));
            // A count of zero hides the badge; any positive count is shown as plain digits.
            int unread = conversation.getUnReadMessageCount();
            TextView unreadView = item.findViewById(R.id.tv_conversation_unread);
            unreadView.setText(String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            AvatarLoader.INSTANCE.load((ImageView) item.findViewById(R.id.iv_conversation_avatar), peer[1]);
            // The lambda captures this row's conversation and peer, so a click opens the chat that
            // was bound to the row. The id, name, avatar and conversation type go along as extras.
            item.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ChatActivity.class);
                intent.putExtra("uid", conversation.getId());
                intent.putExtra("nickname", peer[0]);
                intent.putExtra("headimagename", peer[1]);
                intent.putExtra("chat_type", conversation.getType());
                v.getContext().startActivity(intent);
            });
        }
    }
}
