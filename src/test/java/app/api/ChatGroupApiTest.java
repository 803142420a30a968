/*
 * Drives ChatGroupApi calls against the test server's store and checks both the ret codes and what
 * the chat screens then show. Each test makes users with newUser, picks the caller with logIn, and
 * reads groups back from the store by name. members builds the gid and uids parameters that invite
 * and remove take, and canCreate runs the create check through CreateGroupCallback and returns the
 * screen it started. The @After method takes out any create_limit a test set, so the next test
 * starts from the server's own limit.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.ImTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.Chat.NewGroupActivity;
import com.pelmevex.app173583.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.link.CreateGroupCallback;
import network.ApiClient;
import server.Store;

/**
 * Group chats through ChatGroupApi against the stand-in server: who may create, invite and remove,
 * and the group notices members see in the group's chat.
 */
public class ChatGroupApiTest extends ImTestBase {
    /**
     * Creates the ChatGroupApi proxy from ApiClient each time a test asks for one.
     */
    private static ChatGroupApi api() {
        return ApiClient.getInstance().create(ChatGroupApi.class);
    }

    /**
     * Runs after each test and removes create_limit from the chatgroup settings, so the limit of 1
     * that onlyMembersAndOwnersMayChangeAGroup sets does not carry into the other tests.
     */
    @After
    public void defaultLimits() {
        // Locks the store while changing it, as the other store accesses in this class do.
        synchronized (server.store()) {
            server.store().object("chatgroup").remove("create_limit");
        }
    }

    /**
     * Finds a group in the store's chat_groups table by its name, so each test must give its
     * groups distinct names; the returned object supplies the gid and eid used later.
     */
    private static JsonObject group(String name) {
        synchronized (server.store()) {
            return server.store().find("chat_groups", "name", name);
        }
    }

    /**
     * Builds the parameter map that invite and remove take: the group's gid as an int and the
     * users' uids joined by commas. For example, users with uids 12 and 13 give "12,13".
     */
    private static Map<String, Object> members(JsonObject group, JsonObject... users) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", group.get("gid").getAsInt());
        StringBuilder uids = new StringBuilder();
        for (JsonObject user : users) {
            // A comma goes before every uid except the first.
            uids.append(uids.length() == 0 ? "" : ",").append(uid(user));
        }
        params.put("uids", uids.toString());
        return params;
    }

    /** Asks whether a group may be created, the way CreateGroupCallback does; the screen it opened. */
    private static Intent canCreate() {
        // A plain activity that has gone through setup acts as the caller. The dialog is shown
        // first because the callback closes it once the reply is handled, and waiting for it to
        // close is how this method knows the reply arrived.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog(from);
        dialog.show();
        api().canCreateGroup().enqueue(new CreateGroupCallback(from, dialog));
        idleUntil(() -> !dialog.isShowing());
        // Returns the next activity the application recorded as started, or null when the check
        // refused creation and started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void createInviteAndTheGroupNotice() {
        JsonObject owner = newUser("owner");
        JsonObject guest = newUser("guest");
        logIn(owner);
        // For a new owner the check passes and opens NewGroupActivity with the limit and the
        // current group count as extras.
        Intent newGroup = canCreate();
        assertEquals(NewGroupActivity.class.getName(), newGroup.getComponent().getClassName());
        // A limit of 5 with 0 groups is expected because defaultLimits left no create_limit
        // override and this owner has created nothing yet.
        assertEquals(5, newGroup.getIntExtra("limit", 0));
        assertEquals(0, newGroup.getIntExtra("now", -1));

        // ret 0 means the server accepted the call. The group is then looked up by name to get the
        // gid that the invite needs.
        assertEquals(0, send(api().createGroup("周末爬山", "", "每周六出发")).ret);
        JsonObject group = group("周末爬山");
        assertEquals(0, send(api().inviteGroupUser(members(group, guest))).ret);
        assertEquals(0, send(api().getGroupNotice(1)).ret);

        // the group chat of each member shows what happened as group notices
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The chat screen opens the group conversation by the group's eid, and chat_type 2 marks
        // it as a group chat. The peer message and ConversationManager below use the same type.
        intent.putExtra("uid", Store.text(group, "eid"));
        intent.putExtra("nickname", "周末爬山");
        intent.putExtra("chat_type", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        String invited = name(owner) + "邀请" + name(guest) + "加入了群聊";
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Waits until the list holds two rows; the row checked is the second, and its text must be
        // built from both users' names.
        idleUntil(() -> list.getChildCount() == 2);
        ChatActivityAdapter.GroupNoticeAltViewHolder notice =
                (ChatActivityAdapter.GroupNoticeAltViewHolder) list.getChildViewHolder(list.getChildAt(1));
        assertEquals(invited, notice.groupNotice.getText().toString());

        // the guest, now a member, writes in the group and the owner sees it with the sender's name
        Peer peer = new Peer(guest);
        JsonObject message = new JsonObject();
        message.addProperty("cmd", "send");
        JsonObject body = new JsonObject();
        body.addProperty("id", "group-hello");
        body.addProperty("chat_type", 2);
        body.addProperty("from", uid(guest));
        body.addProperty("to", Store.text(group, "eid"));
        body.addProperty("type", 1);
        body.addProperty("send_time", System.currentTimeMillis());
        body.addProperty("content", "大家好");
        body.addProperty("ext", "{}");
        message.add("message", body);
        peer.send(message);
        // peer.next waits for the ack frame. Code 0 here and code 1 in the removal test are what
        // separate a member from a removed user.
        assertEquals(0, peer.next("ack").get("code").getAsInt());
        // The owner's open chat receives the guest's message as the third row; its holder shows
        // the content and the sender's display name.
        idleUntil(() -> list.getChildCount() == 3);
        ChatActivityAdapter.ReceiveReferenceViewHolder hello =
                (ChatActivityAdapter.ReceiveReferenceViewHolder) list.getChildViewHolder(list.getChildAt(2));
        assertEquals("大家好", hello.content.getText().toString());
        assertEquals(name(guest), hello.receiverName.getText().toString());
        // Closes the guest's connection so it does not stay open after this test.
        peer.close();
    }

    @Test
    public void theGroupListShowsTheUsersGroupsCreatesOneMoreAndOpensAGroupsChat() throws Exception {
        JsonObject owner = newUser("owner");
        logIn(owner);
        assertEquals(0, send(api().createGroup("山野徒步", "", "")).ret);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The chatgrouplist link opens the group list, and startNext drives the activity it
        // started.
        JumpHelper.jump(from, from.getString(R.string.app_name_pinyin) + "://chatgrouplist", false);
        ActivityController<? extends Activity> groups = startNext();
        RecyclerView list = groups.get().findViewById(R.id.rv_list);
        // Only the one group created above is listed, and each row is a TextView holding the group
        // name.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("山野徒步", ((TextView) list.getChildAt(0)).getText().toString());

        groups.get().findViewById(R.id.btn_create_group).performClick();
        Activity newGroup = startNext().get();
        // Clicking create with an empty name shows a toast and leaves the screen open. After a
        // name is typed, the second click creates the group and finishes the screen.
        newGroup.findViewById(R.id.btn_create).performClick();
        assertEquals("请输入群聊名称", ShadowToast.getTextOfLatestToast());
        ((EditText) newGroup.findViewById(R.id.et_group_name)).setText("湖边夜跑");
        newGroup.findViewById(R.id.btn_create).performClick();
        idleUntil(newGroup::isFinishing);
        // Pausing and resuming the list screen makes it load again, which brings the new group in
        // as the second row.
        groups.pause().resume();
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("湖边夜跑", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        // peekNextStartedActivity reads the intent without taking it, so the startNext call below
        // can still launch that chat.
        Intent opened = shadowOf(groups.get()).peekNextStartedActivity();
        assertEquals(2, opened.getIntExtra("chat_type", 0));
        assertEquals(Store.text(group("湖边夜跑"), "eid"), opened.getStringExtra("uid"));
        RecyclerView chat = startNext().get().findViewById(R.id.rv_chat);
        // The new group's chat shows one row once it has loaded.
        idleUntil(() -> chat.getChildCount() == 1);
    }

    @Test
    public void onlyMembersAndOwnersMayChangeAGroup() {
        JsonObject owner = newUser("owner");
        JsonObject guest = newUser("guest");
        JsonObject other = newUser("other");
        logIn(owner);
        synchronized (server.store()) {
            // A create limit of 1 means the first group uses up the allowance. After it, canCreate
            // starts nothing and a second createGroup returns ret 1.
            server.store().object("chatgroup").addProperty("create_limit", 1);
        }
        assertEquals(0, send(api().createGroup("读书会", "", "")).ret);
        assertNull(canCreate());
        assertEquals(1, send(api().createGroup("第二个群", "", "")).ret);
        JsonObject group = group("读书会");
        assertEquals(0, send(api().inviteGroupUser(members(group, guest))).ret);
        // Inviting a user who is already a member fails with ret 1, and so does the owner quitting
        // their own group.
        assertEquals(1, send(api().inviteGroupUser(members(group, guest))).ret);
        assertEquals(1, send(api().quitGroup(group.get("gid").getAsInt())).ret);

        logIn(other);
        // A user outside the group cannot invite, and an ordinary member cannot remove the owner.
        assertEquals(1, send(api().inviteGroupUser(members(group, other))).ret);
        logIn(guest);
        assertEquals(1, send(api().deleteGroupUser(members(group, owner))).ret);

        logIn(owner);
        // Only the owner's removal of the guest succeeds. The guest's later send to the group is
        // then refused with ack code 1.
        assertEquals(0, send(api().deleteGroupUser(members(group, guest))).ret);
        Peer peer = new Peer(guest);
        JsonObject message = new JsonObject();
        message.addProperty("cmd", "send");
        JsonObject body = new JsonObject();
        body.addProperty("id", "too-late");
        body.addProperty("chat_type", 2);
        body.addProperty("from", uid(guest));
        body.addProperty("to", Store.text(group, "eid"));
        body.addProperty("type", 1);
        body.addProperty("content", "我还在吗");
        message.add("message", body);
        peer.send(message);
        assertEquals(1, peer.next("ack").get("code").getAsInt());
        peer.close();
        // The owner's local conversation for the group must reach three messages, and the last one
        // must be the notice about the guest's removal.
        QfConversation chat = ConversationManager.INSTANCE.getConversation(Store.text(group, "eid"), 2);
        idleUntil(() -> chat.getMessageList().size() == 3);
        assertTrue(chat.getLastMessage().getContent().endsWith("已被移出群聊"));
    }
}
