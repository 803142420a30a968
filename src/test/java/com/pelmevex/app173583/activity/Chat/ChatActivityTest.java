/*
 * Runs end-to-end chat scenarios. Each test makes fresh users in the server store, logs the app in
 * as one of them, and reaches the others through Peer sockets or by logging the app in again as
 * them. Screens are built with Robolectric and checked by searching the attached RecyclerView rows
 * by holder class and shown text, while idleUntil waits for socket traffic to reach the UI. Some
 * tests change server state, such as a user's im_id, VIP flag or the IM free-message setting,
 * under the store lock; the free-message change is undone in a finally block.
 */
package com.pelmevex.app173583.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.ImTestBase;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.fragment.ChatFragment;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import account.UserManager;
import app.link.ClearChatRecordsRoute;
import imstore.MessageStore;
import server.ImArea;

/**
 * One conversation (ChatActivity and its ChatActivityAdapter rows) between users of the stand-in
 * server, the conversation list (ChatFragment), and what the IM server pushes.
 */
public class ChatActivityTest extends ImTestBase {

    private static ChatActivity open(JsonObject other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The chat is keyed by the other user's user id, and the avatar name extra is left empty.
        intent.putExtra("uid", uid(other));
        intent.putExtra("nickname", name(other));
        intent.putExtra("headimagename", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idleUntil(() -> true);
        return chat;
    }

    /**
     * Types into the input box and taps send, as a user would. It does not wait for delivery, so
     * callers follow it with idleUntil.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_content)).setText(text);
        chat.findViewById(R.id.btn_chat_send).performClick();
    }

    /** The shown row of this holder class whose text view shows the text, or null. */
    private static <T extends RecyclerView.ViewHolder> T row(ChatActivity chat, Class<T> type, String text) {
        // Only rows currently attached as children are searched, so a row outside the laid-out
        // range is not found.
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder) && shows(holder.itemView, text)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /**
     * Does a depth-first search for a TextView with exactly this text. Visibility is checked on
     * that TextView only, not on its parents.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) && view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the entry of the chat menu last shown. */
    private static void tapMenu(String entry) {
        // Relies on Robolectric's record of the latest PopupWindow, so it must run right after the
        // long-press that opened the menu. Each child of the content view is cast to TextView.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (entry.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    @Test
    public void twoUsersExchangeTextThroughTheServer() {
        // SentFailedViewHolder rows hold outgoing lines whether they went through or not. This
        // test finds them on success, and the failure tests check their sendFailIcon instead.
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        ChatActivity amyChat = open(bob);
        send(amyChat, "你好 bob");
        // send_status 2 here is the delivered state, against 3 for the undeliverable message in
        // aMessageToNoUserFailsAndOffersResending.
        idleUntil(() -> row(amyChat, ChatActivityAdapter.SentFailedViewHolder.class, "你好 bob") != null
                && ConversationManager.INSTANCE.getConversation(uid(bob), 1).getLastMessage().getSend_status() == 2);

        // Logging in as bob reconnects the same client as the other user. Amy's line must then
        // show only as a received row, never as a sent one.
        logIn(bob);
        ChatActivity bobChat = open(amy);
        idleUntil(() -> row(bobChat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "你好 bob") != null);
        assertNull(row(bobChat, ChatActivityAdapter.SentFailedViewHolder.class, "你好 bob"));
        send(bobChat, "hi amy");
        idleUntil(() -> row(bobChat, ChatActivityAdapter.SentFailedViewHolder.class, "hi amy") != null);

        // Back as amy, her chat must show bob's reply and her own earlier line.
        logIn(amy);
        ChatActivity again = open(bob);
        idleUntil(() -> row(again, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "hi amy") != null);
        assertNotNull(row(again, ChatActivityAdapter.SentFailedViewHolder.class, "你好 bob"));
        // bob opened the chat: amy's message came back read
        QfMessage first = ConversationManager.INSTANCE.getConversation(uid(bob), 1).getMessageList().get(0);
        assertEquals(1, first.getStatus());
        // Exactly two messages are stored for the conversation, so neither line is duplicated
        // after the round trips.
        assertEquals(2, MessageStore.INSTANCE.count(uid(bob)));
    }

    @Test
    public void aChatOpenedFromAPersonsPageKeepsBothSidesOfUsersWhoseImIdIsNotTheirUid() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        // Gives both users an im_id that differs from their user id, changed under the store lock
        // like other store access.
        synchronized (server.store()) {
            amy.addProperty("im_id", "im-" + uid(amy));
            bob.addProperty("im_id", "im-" + uid(bob));
        }
        logIn(amy);
        Peer peer = new Peer(bob);
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", uid(bob))).setup().get();
        // following bob turns the top button into the chat button
        TextView chatButton = page.findViewById(R.id.bt_care_top);
        // The profile must finish loading before the first tap, which follows bob.
        idleUntil(() -> !page.mLoadingView.isLoading());
        chatButton.performClick();
        // After following, the same button must read 聊天 and be enabled again before the second tap
        // opens the chat.
        idleUntil(() -> "聊天".equals(chatButton.getText().toString()) && chatButton.isEnabled());
        chatButton.performClick();
        // The chat is built from the intent the person page started, so the extras under test are
        // the page's own.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        send(chat, "你好 bob");
        // Bob's socket must receive amy's text before his reply is sent.
        assertEquals("你好 bob", peer.next("message").getAsJsonObject("message").get("content").getAsString());
        peer.send(uid(amy), 1, "你好 amy", null);
        idleUntil(() -> row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "你好 bob") != null
                && row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "你好 amy") != null);

        // A bare FragmentActivity hosts ChatFragment; commitNow attaches it synchronously, so its
        // view exists for the lookup below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment fragment = ChatFragment.newInstance(1, "消息");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_chat_list);
        // A single row showing bob's last line and his name shows that both directions were kept
        // in one conversation.
        idleUntil(() -> list.getChildCount() == 1 && shows(list.getChildAt(0), "你好 amy"));
        assertTrue(shows(list.getChildAt(0), name(bob)));
        peer.close();
    }

    @Test
    @Config(application = MyApplication.class)
    public void aLineInTheOpenChatLeavesNoNotificationThoughTheSendersImIdIsNotTheirUid() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        synchronized (server.store()) {
            bob.addProperty("im_id", "im-" + uid(bob));
        }
        logIn(amy);
        ((MyApplication) RuntimeEnvironment.getApplication()).initImClient();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        Peer peer = new Peer(bob);
        peer.send(uid(amy), 1, "在吗", null);
        idleUntil(() -> notifications.size() == 1);
        // With the chat open, bob's next line shows in it and the count drops from 1 to 0, so the
        // earlier notification is cleared as well.
        ChatActivity chat = open(bob);
        peer.send(uid(amy), 1, "看到了吗", null);
        idleUntil(() -> row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "看到了吗") != null);
        assertEquals(0, notifications.size());
        peer.close();
    }

    @Test
    public void imageAndRecalledMessagesRenderTheirRows() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        Peer peer = new Peer(bob);
        ChatActivity chat = open(bob);
        // A type-2 message whose content is this JSON with url, width and height.
        JsonObject image = new JsonObject();
        image.addProperty("url", server.url() + "chat/p.png");
        image.addProperty("width", 200);
        image.addProperty("height", 100);
        JsonObject picture = peer.send(uid(amy), 2, image.toString(), null);
        // First waits until the message is in the app's store, then for a single row of the
        // image-receiving holder class.
        idleUntil(() -> stored(uid(bob), picture.get("id").getAsString()) != null);
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        idleUntil(() -> list.getChildCount() == 1
                && list.getChildViewHolder(list.getChildAt(0)) instanceof ChatActivityAdapter.ReceiveImageViewHolder);

        JsonObject text = peer.send(uid(amy), 1, "发错了", null);
        idleUntil(() -> row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "发错了") != null);
        // The recall names the message by id and is sent as a raw frame, since the server sends no
        // ack for it.
        JsonObject recall = new JsonObject();
        recall.addProperty("cmd", "recall");
        recall.addProperty("id", text.get("id").getAsString());
        recall.addProperty("chat_type", 1);
        recall.addProperty("to", uid(amy));
        peer.send(recall);
        // The recall row quotes bob's username.
        idleUntil(() -> row(chat, ChatActivityAdapter.RecallHolder.class, "\"" + name(bob) + "\"撤回了一条消息") != null);

        // amy recalls her own message from its long-press menu; bob's app hears of it
        send(chat, "收回这句");
        idleUntil(() -> row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "收回这句") != null);
        // Reads amy's line off bob's socket to learn its id, which the recall frame from the app
        // must carry.
        JsonObject arrived = peer.next("message").getAsJsonObject("message");
        // A long press on the row's content view opens the chat menu that tapMenu reads.
        row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "收回这句").content.performLongClick();
        tapMenu("撤回");
        assertEquals(arrived.get("id").getAsString(), peer.next("recall").get("id").getAsString());
        idleUntil(() -> row(chat, ChatActivityAdapter.RecallHolder.class, chat.getString(R.string.send_recall)) != null);
        peer.close();
    }

    @Test
    public void theLongPressMenuCopiesText() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        Peer peer = new Peer(bob);
        ChatActivity chat = open(bob);
        peer.send(uid(amy), 1, "复制这段话", null);
        idleUntil(() -> row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "复制这段话") != null);
        row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "复制这段话").content.performLongClick();
        tapMenu("复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the message text.
        assertEquals("复制这段话", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        peer.close();
    }

    @Test
    public void messagesBeyondTheFreeOnesOfANonVipArriveLimited() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        Peer peer = new Peer(bob);
        ChatActivity chat = open(bob);
        synchronized (server.store()) {
            // With free_messages at 1, the first line to a non-VIP arrives as is and the second
            // shows only the notice text.
            server.store().object("im").addProperty("free_messages", 1);
        }
        try {
            peer.send(uid(amy), 1, "第一句", null);
            peer.send(uid(amy), 1, "第二句", null);
            idleUntil(() -> row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "第一句") != null
                    && row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "对方发来一条消息，开通会员后可查看") != null);
            // The second line's own text must not appear in any received row.
            assertNull(row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "第二句"));
            synchronized (server.store()) {
                // Setting meet_vip on bob lets his third line through despite the limit.
                bob.addProperty("meet_vip", 1);
            }
            peer.send(uid(amy), 1, "第三句", null);
            idleUntil(() -> row(chat, ChatActivityAdapter.ReceiveReferenceViewHolder.class, "第三句") != null);
        } finally {
            // Removing the setting in finally keeps the limit from outliving this test, even when
            // an assertion fails.
            synchronized (server.store()) {
                server.store().object("im").remove("free_messages");
            }
            peer.close();
        }
    }

    @Test
    public void aMessageToNoUserFailsAndOffersResending() {
        logIn(newUser("amy"));
        // A user row built here and never inserted, so the server has no such user.
        JsonObject nobody = new JsonObject();
        nobody.addProperty("user_id", 987654);
        nobody.addProperty("username", "nobody");
        ChatActivity chat = open(nobody);
        send(chat, "有人吗");
        idleUntil(() -> row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "有人吗") != null
                && row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "有人吗").sendFailIcon.getVisibility() == View.VISIBLE);
        // send_status 3 marks the failed send, against 2 for the delivered one in the first test.
        assertEquals(3, ConversationManager.INSTANCE.getConversation("987654", 1).getLastMessage().getSend_status());
    }

    @Test
    public void aLoginOfTheSameAccountElsewhereEndsThisOne() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        ChatActivity chat = open(bob);
        // A second login as amy, from the peer. The app's next send must then show as failed, with
        // its failure icon visible.
        Peer elsewhere = new Peer(amy);
        send(chat, "还在吗");
        idleUntil(() -> row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "还在吗") != null
                && row(chat, ChatActivityAdapter.SentFailedViewHolder.class, "还在吗").sendFailIcon.getVisibility() == View.VISIBLE);
        elsewhere.close();
    }

    @Test
    public void theConversationListShowsEachChatAndOpensIt() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        Peer peer = new Peer(bob);
        // Sent before the fragment exists, so the list must pick up the stored conversation when
        // it loads.
        peer.send(uid(amy), 1, "在吗", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment fragment = ChatFragment.newInstance(1, "消息");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_chat_list);
        idleUntil(() -> list.getChildCount() == 1 && shows(list.getChildAt(0), "在吗"));
        View item = list.getChildAt(0);
        assertTrue(shows(item, name(bob)));
        assertTrue(shows(item, "1"));
        item.performClick();
        // Tapping the row must start ChatActivity with bob's user id as the uid extra.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid(bob), next.getStringExtra("uid"));
        peer.close();
    }

    @Test
    public void clearingAllRecordsEmptiesTheStoredConversations() {
        JsonObject amy = newUser("amy");
        JsonObject bob = newUser("bob");
        logIn(amy);
        Peer peer = new Peer(bob);
        JsonObject sent = peer.send(uid(amy), 1, "留个记录", null);
        idleUntil(() -> stored(uid(bob), sent.get("id").getAsString()) != null);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Calls the route directly with a URL built from the app's pinyin name string. Its confirm
        // dialog is then the latest AlertDialog.
        new ClearChatRecordsRoute().createIntent(from, from.getString(R.string.app_name_pinyin) + "://clearallrecords", null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !dialog.isShowing());
        // Confirming leaves no conversations in memory and no stored messages for bob.
        assertTrue(ConversationManager.INSTANCE.getConversations().isEmpty());
        assertEquals(0, MessageStore.INSTANCE.count(uid(bob)));
        peer.close();
    }

    @Test
    @Config(application = MyApplication.class)
    public void theLogoutActionOfTheImServerOpensTheLoginScreen() {
        JsonObject amy = newUser("amy");
        logIn(amy);
        ((MyApplication) RuntimeEnvironment.getApplication()).initImClient();
        ChatActivity chat = open(newUser("bob"));
        JsonObject logout = new JsonObject();
        logout.addProperty("action", "logout");
        logout.addProperty("text", "你已被管理员退出登录");
        synchronized (server.store()) {
            // Pushes a logout action for amy from the server side, under the store lock.
            ImArea.action(server.store(), amy, logout);
        }
        // Once the app is logged out, the open chat must have started LoginActivity.
        idleUntil(() -> !UserManager.getInstance().isLogin());
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
