/*
 * Checks how app.router.UrlRouter turns links into screens, both through JumpHelper.jump and
 * through direct resolveIntent calls. The main test walks the LINKS table: it sets or clears the
 * logged-in user per row, drains earlier started intents, jumps, and compares the started screen
 * and its extras. The other tests cover the need_login rule, plain web addresses, other apps'
 * schemes behind a confirmation dialog, the fallback view intent for own links with no handler,
 * the face authentication link that asks the server, and hosts that only show a toast or dialog.
 * setUp clears the user and builds a fresh caller activity before each test.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.activity.ChannelActivity;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.activity.DatingRadarActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.PayVideoListActivity;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.Chat.ChatFriendActivity;
import com.pelmevex.app173583.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app173583.activity.Chat.MyGroupActivity;
import com.pelmevex.app173583.activity.Forum.ForumPlateActivity;
import com.pelmevex.app173583.activity.Forum.Forum_AllActivity;
import com.pelmevex.app173583.activity.Forum.SystemPostActivity;
import com.pelmevex.app173583.activity.My.BlackListActivity;
import com.pelmevex.app173583.activity.My.DatingFootprintActivity;
import com.pelmevex.app173583.activity.My.MyMeetActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.activity.My.PersonArticleActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app173583.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app173583.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app173583.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app173583.activity.Pai.PaiHotActivity;
import com.pelmevex.app173583.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app173583.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app173583.activity.Setting.SettingActivity;
import com.pelmevex.app173583.activity.coupon.CouponActivity;
import com.pelmevex.app173583.activity.coupon.CouponDesActivity;
import com.pelmevex.app173583.activity.live.LookLiveActivity;
import com.pelmevex.app173583.activity.pangolin.ArticleActivity;
import com.pelmevex.app173583.activity.pangolin.CloudGameActivity;
import com.pelmevex.app173583.activity.pangolin.NovelActivity;
import com.pelmevex.app173583.activity.pangolin.NovelReadRecordActivity;
import com.pelmevex.app173583.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app173583.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app173583.activity.pangolin.UserCollectVideoActivity;
import com.pelmevex.app173583.activity.shop.MallActivity;
import com.pelmevex.app173583.activity.shop.OrderActivity;
import com.pelmevex.app173583.activity.shop.ShopActivity;
import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app173583.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app173583.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.UserManager;

/**
 * Links opened the way the app opens them (JumpHelper.jump, which asks app.router.UrlRouter), and
 * the router's own rules.
 */
public class UrlRouterTest extends AppTestBase {
    /**
     * The app's own scheme; each LINKS host and query is appended to it to form the link.
     */
    private static final String S = "app173583://";
    /**
     * The user id that logIn saves for logged-in rows, with token "t41". The ccb check at the end
     * expects this id in the returned link.
     */
    private static final int UID = 41;

    /**
     * A link (own scheme, host and query), whether the user is logged in, the screen it opens (null:
     * none) and the extras that screen gets ("data": the link it gets).
     */
    private static final Object[][] LINKS = {
            {"mycoupon", false, LoginActivity.class},
            {"mycoupon", true, CouponActivity.class},
            {"coupondetail?user_coupon_id=7", false, CouponDesActivity.class, "coupon_id", 7},
            {"coupondetail?user_coupon_id=x", false, CouponDesActivity.class},
            {"meetmatchmaker", false, LoginActivity.class},
            {"meetradar", false, DatingRadarActivity.class},
            {"meetcharmrank", false, LoginActivity.class},
            {"meet_visitor?type=2", false, LoginActivity.class},
            {"meet_visitor?type=2", true, DatingFootprintActivity.class, "type", "2"},
            {"myencounter?type=1", false, LoginActivity.class},
            {"myencounter?type=1", true, MyMeetActivity.class, "type", "1"},
            {"mymeetgift", false, LoginActivity.class},
            {"meetprofile?uid=5", false, DatingHomeActivity.class, "user_id", "5"},
            {"mini_video", false, PangolinFullVideoActivity.class},
            {"video_list", false, PangolinGridVideoActivity.class},
            {"collect_video", false, UserCollectVideoActivity.class},
            {"novel", false, NovelActivity.class},
            {"read_novels", false, NovelReadRecordActivity.class},
            {"yun_info", false, ArticleActivity.class, "type", ArticleActivity.TabType.SINGLE_TAB},
            {"user?uid=5", false, PersonHomeActivity.class, "uid", "5"},
            {"topic?topic_id=3", false, PaiNewTopicActivity.class, "topic_id", "3"},
            {"played_games", false, CloudGameActivity.class, "history", 1},
            {"wallet", false, LoginActivity.class},
            {"wallet", true, MyWalletDetailActivity.class},
            {"contentWorks?uid=5", false, PersonArticleActivity.class, "uid", "5"},
            {"paimytopic?uid=5", false, PaiMyTopicActivity.class, "uid", 5},
            {"vip", false, LoginActivity.class},
            {"vip", true, PayMakeFriendsActivity.class},
            {"echuzhou_ccb", false, LoginActivity.class},
            {"echuzhou_ccb", true, null},
            {"mine", false, ChannelActivity.class, "data", S + "channel?cid=4"},
            {"user_face_authentication", false, LoginActivity.class},
            {"search?keyword=tea", false, PowerfulSearchActivity.class, "keyword", "tea"},
            {"chatgrouplist", false, LoginActivity.class},
            {"chatgrouplist", true, MyGroupActivity.class},
            {"mall", false, MallActivity.class},
            {"powerfulsearch", false, PowerfulSearchActivity.class, "data", S + "powerfulsearch"},
            {"forumplate?fid=9", false, ForumPlateActivity.class, "fid", "9"},
            {"shop?id=4", false, ShopActivity.class, "id", "4"},
            {"chat?uid=5", false, LoginActivity.class},
            {"chat?uid=5", true, ChatActivity.class, "data", S + "chat?uid=5"},
            {"webview?url=http%3A%2F%2Fh%2Fp&type=2", false, SystemWebviewActivity.class, "url", "http://h/p",
                    "type", "2"},
            {"order", false, LoginActivity.class},
            {"order", true, OrderActivity.class},
            {"thread?tid=8&replyid=2&toComment=1", false, SystemPostActivity.class, "tid", "8", "reply_id", "2",
                    "toComment", true},
            {"allforum?pagettitle=All", false, Forum_AllActivity.class, "pagettitle", "All"},
            {"notice", false, LoginActivity.class},
            {"notice", true, MessageCommentNoticeActivity.class},
            {"videoList", false, PayVideoListActivity.class},
            {"blackList", false, BlackListActivity.class},
            {"videoDetail?videoId=6", false, PayContentVideoDetailActivity.class, "video_id", "6"},
            {"score?gold_name=Gold", false, LoginActivity.class},
            {"score?gold_name=Gold", true, MyAssetDetailActivity.class, "type", 2, "gold_name", "Gold"},
            {"ccb", false, LoginActivity.class},
            {"forum", false, ChannelActivity.class, "data", S + "channel?cid=5"},
            {"live?live_no=11", false, LookLiveActivity.class, "live_no", "11"},
            {"paipublishvideo", false, LoginActivity.class},
            {"paipublish", false, LoginActivity.class},
            {"follow", false, LoginActivity.class},
            {"follow", true, ChatFriendActivity.class},
            {"hot", false, PaiHotActivity.class},
            {"clearallrecords", false, LoginActivity.class},
            {"setting", false, SettingActivity.class},
    };

    /**
     * The caller for every jump and resolveIntent call, rebuilt in setUp so no screen state
     * carries between tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Each test starts logged out; the rows and tests that need a user log one in themselves.
        UserManager.getInstance().clearUser();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Saves a local user built from JSON with only user_id and token. No server session backs it,
     * unlike the session faceAuthLinkOpensTheScreenOfTheUsersStatus opens in the store.
     */
    private static void logIn(int uid, String token) {
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"user_id\":" + uid + ",\"token\":\"" + token + "\"}", UserDataEntity.class));
    }

    private static Intent nextStarted() {
        // Runs pending main-looper work first, so a screen started from a posted task is recorded
        // before it is read. Returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the HTTP reply has started a screen. */
    private static Intent awaitStarted() throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, because the face status
        // reply comes back from the network before any screen is started.
        for (int i = 0; i < 1000; i++) {
            Intent intent = nextStarted();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void eachHostOpensItsScreenWithItsExtras() {
        for (Object[] row : LINKS) {
            String url = S + row[0];
            // row[1] sets the login state for this row only, so a logged-in row does not affect
            // the next logged-out one.
            if ((Boolean) row[1]) {
                logIn(UID, "t" + UID);
            } else {
                UserManager.getInstance().clearUser();
            }
            // Drains intents left over from earlier rows so that the intent read after the jump
            // belongs to this link.
            while (nextStarted() != null) {
            }
            JumpHelper.jump(activity, url, false);
            Intent intent = nextStarted();
            // A null screen means the link must start nothing, as echuzhou_ccb does while logged
            // in.
            if (row[2] == null) {
                assertNull(url, intent);
                continue;
            }
            assertNotNull(url, intent);
            // Intents without an explicit component, such as view intents, are resolved through
            // the package manager to find the screen they would open. The link is used as the
            // failure message.
            assertEquals(url, ((Class<?>) row[2]).getName(), intent.getComponent() != null
                    ? intent.getComponent().getClassName() : intent.resolveActivity(activity.getPackageManager()).getClassName());
            for (int i = 3; i < row.length; i += 2) {
                Object value = "data".equals(row[i]) ? intent.getDataString() : intent.getExtras().get((String) row[i]);
                assertEquals(url + " " + row[i], row[i + 1], value);
            }
        }
    }

    @Test
    public void needLoginLinkWhileLoggedOutOpensLoginOnly() {
        String url = S + "novel?need_login=true";
        // With need_login=true and no user, resolveIntent returns null and starts the login screen
        // itself. Once a user is logged in, the same link returns the novel screen's intent
        // instead.
        assertNull(UrlRouter.INSTANCE.resolveIntent(activity, url, null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn(UID, "t" + UID);
        assertEquals(NovelActivity.class.getName(),
                UrlRouter.INSTANCE.resolveIntent(activity, url, null).getComponent().getClassName());
    }

    @Test
    public void webLinksOpenTheWebViewWithTheCallersExtras() {
        Bundle extras = new Bundle();
        extras.putString("title", "News");
        // The second address has spaces around it: the router trims it before putting it in the
        // url extra, and both results copy the caller's title extra.
        for (String url : new String[]{"https://h/a?x=1", "  http://h/b "}) {
            Intent intent = UrlRouter.INSTANCE.resolveIntent(activity, url, extras);
            assertEquals(SystemWebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(url.trim(), intent.getStringExtra("url"));
            assertEquals("News", intent.getStringExtra("title"));
        }
    }

    @Test
    public void otherAppsAreOpenedOnlyAfterTheUserAllowsLeaving() {
        // Each link is paired with the name the confirmation dialog must end with. The second pair
        // checks the name shown for a scheme without a name of its own.
        String[][] links = {{"imeituan://item?id=1", "美团"}, {"weixin://dl/chat", "其他应用"}};
        for (String[] link : links) {
            JumpHelper.jump(activity, link[0], false);
            // A foreign scheme starts nothing straight away; it must wait for the user's
            // confirmation.
            assertNull(nextStarted());
            // idleFor moves the main looper clock ahead by one second, so work the jump posted
            // with a delay runs and shows the dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.getContentTextView().getText().toString().endsWith("前往\"" + link[1] + "\""));
            // Confirming starts an ACTION_VIEW intent that carries the link unchanged.
            dialog.getConfirmButton().performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[0], intent.getDataString());
        }
        // With the scan extra set to true, the same foreign link skips the dialog: resolveIntent
        // returns null and opens the web view with type "scan".
        Bundle scan = new Bundle();
        scan.putBoolean("scan", true);
        assertNull(UrlRouter.INSTANCE.resolveIntent(activity, "weixin://dl/chat", scan));
        Intent web = nextStarted();
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("scan", web.getStringExtra("type"));
    }

    @Test
    public void ownLinkWithoutHandlerFallsBackToTheViewIntent() {
        Bundle extras = new Bundle();
        extras.putString("pagettitle", "Local");
        // channel has no handler of its own, so the router builds a view intent limited to this
        // package. That intent has FLAG_ACTIVITY_SINGLE_TOP, set by single_top=1, as its only
        // flag, carries the caller's extras, and resolves to ChannelActivity.
        String url = S + "channel?cid=2&single_top=1";
        Intent intent = UrlRouter.INSTANCE.resolveIntent(activity, url, extras);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals(activity.getPackageName(), intent.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertEquals("Local", intent.getStringExtra("pagettitle"));
        assertEquals(ChannelActivity.class.getName(),
                intent.resolveActivity(activity.getPackageManager()).getClassName());
    }

    @Test
    public void faceAuthLinkOpensTheScreenOfTheUsersStatus() throws InterruptedException {
        // The face status comes from the server, so this test inserts a real user row and saves
        // the token of a session the store opens for it.
        int uid = server.store().nextId("users", "user_id");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", uid);
        server.store().insert("users", user);
        logIn(uid, server.store().openSession(uid));
        // With no face_auth_status the link opens the identification form, and with 0 it opens the
        // result screen. The user object inserted above is changed between jumps.
        Object[][] statuses = {{null, IdentificationInfoActivity.class}, {0, VerifiedResultActivity.class}};
        for (Object[] status : statuses) {
            if (status[0] != null) {
                user.addProperty("face_auth_status", (Integer) status[0]);
            }
            JumpHelper.jump(activity, S + "user_face_authentication", false);
            assertEquals(((Class<?>) status[1]).getName(), awaitStarted().getComponent().getClassName());
        }
        // Status 1 starts no screen and shows a CommonDialog instead; the loop polls for up to
        // about ten seconds before its message is checked.
        user.addProperty("face_auth_status", 1);
        JumpHelper.jump(activity, S + "user_face_authentication", false);
        for (int i = 0; i < 1000 && !(ShadowDialog.getLatestDialog() instanceof CommonDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(((CommonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString().contains("审核通过"));
    }

    @Test
    public void hostsThatOpenNoScreenShowWhatTheyDo() {
        // ccb_route with type=2 opens nothing and only shows a toast.
        JumpHelper.jump(activity, S + "ccb_route?type=2", false);
        assertEquals("暂不支持在此处跳转", ShadowToast.getTextOfLatestToast());

        logIn(UID, "t" + UID);
        // clearallrecords opens no screen for a logged-in user; instead it shows an AlertDialog
        // with the clearing message.
        JumpHelper.jump(activity, S + "clearallrecords", false);
        assertNull(nextStarted());
        AlertDialog clear = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("将清空所有聊天记录", shadowOf(clear).getMessage().toString());

        // The bank's own screen (its SDK's) takes the link with the user's uid added.
        Intent intent = UrlRouter.INSTANCE.resolveIntent(activity, S + "ccb", null);
        // The router appends uid=41, the logged-in user's id, to the ccb link it returns.
        assertEquals(S + "ccb?uid=" + UID, intent.getDataString());
    }
}
