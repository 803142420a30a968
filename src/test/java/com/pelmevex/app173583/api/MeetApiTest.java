/*
 * Calls the dating endpoints through the API interfaces ApiClient creates and checks the server's
 * replies, where a ret of 0 marks success and 1 a refusal. Each test makes fresh users with
 * newUser, edits their rows with set and add, logs in, and reads replies through send. hotIds
 * turns a hot list's feed into user-id strings.
 */
package com.pelmevex.app173583.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.pelmevex.app173583.entity.MyselfMeetEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendRecommendEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import app.api.MeetUserApi;
import app.api.PaiFriendApi;
import network.ApiClient;

/** The stand-in server's dating rules, through the app's own API interfaces. */
public class MeetApiTest extends DatingTestBase {
    private final MeetApi meet = ApiClient.getInstance().create(MeetApi.class);
    private final PaiFriendApi friends = ApiClient.getInstance().create(PaiFriendApi.class);

    private static List<String> hotIds(MeetListEntity list) {
        List<String> ids = new ArrayList<>();
        for (ModuleItemEntity item : list.getFeed()) {
            // Each feed item's data is a fastjson JSONObject; its user_id is turned into a string
            // so it compares with String.valueOf(id(user)).
            ids.add(String.valueOf(((com.alibaba.fastjson.JSONObject) item.getData()).get("user_id")));
        }
        return ids;
    }

    @Test
    public void chatUnlockNeedsACardAndGreetingsRespectBlocksAndTheDailyQuota() {
        JsonObject me = newUser("quota");
        JsonObject her = newUser("target");
        JsonObject blocker = newUser("blocker");
        // The greeting id passed to every sayHi below.
        int hi = hiText("嗨" + id(me));
        // blocker has blacklisted me, so a greeting to blocker is refused.
        add("meet_blacks", blocker, me, 0);
        logIn(me);

        // Without meet_vip the unlock is refused. With it the unlock succeeds, yet no meet_unlocks
        // row is written.
        assertEquals(1, send(meet.unlockChat(id(her))).ret);
        set(me, "meet_vip", 1);
        assertEquals(0, send(meet.unlockChat(id(her))).ret);
        assertNull(row("meet_unlocks", "user_id", me, "target_uid", her));
        set(me, "meet_vip", 0);

        assertEquals(1, send(friends.sayHi(id(blocker), hi, 1)).ret);
        // Three free greetings to the same user succeed and the fourth is refused with the
        // daily-quota message.
        for (int i = 0; i < 3; i++) {
            assertEquals(0, send(friends.sayHi(id(her), hi, 1)).ret);
        }
        Reply<?> over = send(friends.sayHi(id(her), hi, 1));
        assertEquals(1, over.ret);
        assertEquals("今日免费打招呼次数已用完，开通会员可无限打招呼", over.body.getText());

        // the greeted user is told of the three greetings once
        logIn(her);
        // The notice reports the three greetings once; the next read returns 0.
        assertEquals(3, send(friends.getNotice("120.1", "30.2")).body.getData().getNumber());
        assertEquals(0, send(friends.getNotice("120.1", "30.2")).body.getData().getNumber());
    }

    @Test
    public void nicknamesMustBeTwoToTwelveCharactersAndFree() {
        JsonObject me = newUser("namer");
        JsonObject other = newUser("owner");
        set(other, "meet_nickname", "星河" + id(other));
        logIn(me);
        // A new user must change nickname. A one-character name and a name another user holds are
        // refused, while a free name succeeds and clears need_change.
        assertEquals(1, send(meet.getNicknameInfo()).body.getData().need_change);
        assertEquals(1, send(meet.updateNickname("星")).ret);
        assertEquals(1, send(meet.updateNickname("星河" + id(other))).ret);
        assertEquals(0, send(meet.updateNickname("月光" + id(me))).ret);
        assertEquals(0, send(meet.getNicknameInfo()).body.getData().need_change);
        assertEquals("月光" + id(me), send(meet.getNicknameInfo()).body.getData().nickname);
    }

    @Test
    public void blockedUsersLeaveTheListsAndGendersFilter() {
        JsonObject me = newUser("chooser");
        JsonObject man = newUser("man");
        JsonObject woman = newUser("woman");
        JsonObject blocked = newUser("blocked");
        set(woman, "gender", 2);
        add("meet_blacks", me, blocked, 0);
        logIn(me);
        // Blacklisting an already blocked user still returns 0, while blacklisting oneself is
        // refused.
        assertEquals(0, send(meet.addBlack(id(blocked))).ret);
        assertEquals(1, send(meet.addBlack(id(me))).ret);

        List<String> all = new ArrayList<>();
        // Pages through the hot list until a page holds fewer than 10 ids, which is taken as the
        // last page.
        for (int page = 1; ; page++) {
            List<String> ids = hotIds(send(meet.listHotMeets(0, id(me), page)).body.getData());
            all.addAll(ids);
            if (ids.size() < 10) {
                break;
            }
        }
        assertTrue(all.contains(String.valueOf(id(man))));
        assertFalse(all.contains(String.valueOf(id(me))));
        assertFalse(all.contains(String.valueOf(id(blocked))));
        // With gender filter 2, the man must be absent from the first page.
        List<String> women = hotIds(send(meet.listHotMeets(2, id(me), 1)).body.getData());
        assertFalse(women.contains(String.valueOf(id(man))));

        set(woman, "recommend", 1);
        set(blocked, "recommend", 1);
        set(blocked, "gender", 2);
        // Both woman and blocked are now recommended and female. woman must come last, and neither
        // man nor blocked may appear.
        List<PaiFriendRecommendEntity.PaiFriendRecommendData> recommended = send(friends.getMeedList(1, 2, 1)).body.getData();
        assertEquals(id(woman), recommended.get(recommended.size() - 1).getUser_id());
        for (PaiFriendRecommendEntity.PaiFriendRecommendData user : recommended) {
            assertTrue(user.getUser_id() != id(man) && user.getUser_id() != id(blocked));
        }

        // Removing the block succeeds once; the second removal is refused.
        assertEquals(0, send(meet.removeBlack(id(blocked))).ret);
        assertEquals(1, send(meet.removeBlack(id(blocked))).ret);
    }

    @Test
    public void likesSkipsAndPairs() {
        JsonObject me = newUser("liker");
        JsonObject one = newUser("one");
        JsonObject two = newUser("two");
        set(one, "gender", 2);
        set(two, "gender", 2);
        // two already likes me, so liking two back makes a pair.
        add("meet_likes", two, me, 0);
        logIn(me);
        MeetUserApi users = ApiClient.getInstance().create(MeetUserApi.class);

        // Choice 2 on one makes no pair, and one then shows in the view-again list. Choice 1 on
        // one clears it from that list but still makes no pair, because one never liked me.
        assertEquals(0, send(friends.choice(id(one), 2, 1, 0)).body.getData().is_pair);
        List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> again = send(friends.getMeetViewAgain(1)).body.getData().list;
        assertEquals(id(one), again.get(0).user_id);
        assertEquals(0, send(friends.choice(id(one), 1, 2, 0)).body.getData().is_pair);
        assertTrue(send(friends.getMeetViewAgain(1)).body.getData().list.isEmpty());
        assertEquals(1, send(friends.choice(id(two), 1, 3, 0)).body.getData().is_pair);

        // Mode 0 lists both liked users; mode 1 lists only the pair, two.
        MyselfMeetEntity mine = send(users.fetchMyMeet(1, 1, 0)).body.getData();
        assertEquals(2, mine.list.size());
        assertEquals(0, mine.mode);
        MyselfMeetEntity pairs = send(users.fetchMyMeet(1, 1, 1)).body.getData();
        assertEquals(1, pairs.list.size());
        assertEquals(String.valueOf(id(two)), pairs.list.get(0).getData().getUser_id());
        // notifyMatch succeeds for the paired user two and is refused for one.
        assertEquals(0, send(meet.notifyMatch(id(two))).ret);
        assertEquals(1, send(meet.notifyMatch(id(one))).ret);

        // dropLike succeeds once and is refused the second time; an online reminder to two is
        // refused.
        assertEquals(0, send(users.dropLike(id(one))).ret);
        assertEquals(1, send(users.dropLike(id(one))).ret);
        assertEquals(1, send(meet.sendOnlineReminder(id(two))).ret);
    }
}
