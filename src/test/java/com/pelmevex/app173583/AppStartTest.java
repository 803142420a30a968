package com.pelmevex.app173583;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.activity.ChannelActivity;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.SchemeCenterActivity;
import com.pelmevex.app173583.activity.StartActivity;
import com.pelmevex.app173583.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app173583.wedgit.dialog.PrivacyDialog;
import com.qianfan.qfim.core.QfImClient;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.UserManager;
import config.AppRuntime;
import dialog.ConfirmDialog2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import prefs.AppPreferences;

/**
 * The start chain: launcher, privacy consent, base settings and start ad, the main screen's tabs, the
 * account paths MyApplication sends to the main screen, and the app scheme.
 */
@Config(application = AppStartTest.CountingApp.class)
public class AppStartTest extends AppTestBase {
    /** The app as it is, counting its lateInit runs. */
    public static class CountingApp extends MyApplication {
        /**
         * Goes up by one per lateInit call: accepting consent must leave 1, refusing must leave 0.
         */
        int lateInits;

        @Override
        public void lateInit() {
            lateInits++;
            // The real lateInit still runs, so the rest of the start chain behaves as in the app.
            super.lateInit();
        }
    }

    /**
     * A layout_setting fragment spliced into the settings JSON; the main screen shows its two
     * modules' tab_name values in this order.
     */
    private static final String TABS_A = "\"layout_setting\":{\"modules\":["
            + "{\"type\":\"message\",\"tab_name\":\"消息\"},{\"type\":\"all_forum\",\"tab_name\":\"版块\"}]}";
    /**
     * Different modules from TABS_A, so a changed tab bar shows that the tabs follow the server's
     * settings.
     */
    private static final String TABS_B = "\"layout_setting\":{\"modules\":["
            + "{\"type\":\"my\",\"tab_name\":\"我的\"},{\"type\":\"publish\",\"tab_name\":\"发布\"}]}";

    private static void seed(String json) {
        server.store().load(new StringReader(json));
    }

    private static CountingApp app() {
        // The cast holds only because the class's @Config installs CountingApp as the application.
        return (CountingApp) RuntimeEnvironment.getApplication();
    }

    /** Starts what the launcher starts. */
    private static ActivityController<StartActivity> launch() {
        // The launcher intent is limited to this package, and resolving it first checks that the
        // manifest maps it to StartActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup();
    }

    private static PrivacyDialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the newest dialog is a showing PrivacyDialog, so assertNull(consent()) shows
        // that consent was not asked.
        return dialog instanceof PrivacyDialog && dialog.isShowing() ? (PrivacyDialog) dialog : null;
    }


    private static List<String> tabs(Activity main) {
        // Takes the labels from the children of ll_main_tabs in order; each child must be a
        // TextView, or the cast fails.
        LinearLayout bar = main.findViewById(R.id.ll_main_tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            names.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void firstRunAsksConsentThenShowsTheServersTabs() throws Exception {
        // An empty start_ads list means no start ad stands between consent and the main screen.
        seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[]}");
        launch();
        consent().getPositiveButton().performClick();
        assertEquals(1, app().lateInits);
        assertTrue(AppPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        Activity main = startNext().get();
        assertTrue(main instanceof MainTabActivity);
        assertEquals(Arrays.asList("消息", "版块"), tabs(main));
        // After start, the first tab is the selected one.
        assertTrue(((LinearLayout) main.findViewById(R.id.ll_main_tabs)).getChildAt(0).isSelected());

        // back out of the app, then other settings give other tabs; the consent is not asked again
        main.finish();
        seed("{\"settings\":{" + TABS_B + "}}");
        launch();
        assertNull(consent());
        assertEquals(Arrays.asList("我的", "发布"), tabs(startNext().get()));
    }

    @Test
    public void lateInitConnectsTheSignedInUsersImClientToTheServer() throws Exception {
        JsonObject user = new JsonObject();
        // The row is built under the store's lock because the server's threads read the same
        // store.
        synchronized (server.store()) {
            int id = server.store().nextId("users", "user_id");
            user.addProperty("user_id", id);
            user.addProperty("username", "start" + id);
            user.addProperty("im_id", "start" + id);
            user.addProperty("im_password", "pw" + id);
            server.store().insert("users", user);
        }
        // Saved as the signed-in user before launch, so lateInit finds their im_id and
        // im_password.
        UserManager.getInstance().saveUser(new Gson().fromJson(user, UserDataEntity.class));
        // Closing the shared client first means any onConnected seen here comes from the connect
        // that lateInit makes.
        QfImClient.instance.close();
        final boolean[] connected = new boolean[1];
        QfImClient.MessageListener listener = new QfImClient.MessageListener() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        };
        QfImClient.instance.addMessageListener(listener);
        try {
            seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[]}");
            launch();
            consent().getPositiveButton().performClick();
            // Duration.ZERO runs the main looper without moving app time, polling every 5 ms for
            // up to 10 s until onConnected fires.
            idleUntil(() -> connected[0], Duration.ZERO);
        } finally {
            // The client outlives the test, so the listener and the connection are dropped even
            // when the wait fails.
            QfImClient.instance.removeMessageListener(listener);
            QfImClient.instance.close();
        }
    }

    @Test
    public void refusingConsentLeavesLateInitUnrunAndOpensBaseMode() throws Exception {
        seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[]}");
        launch();
        // Refusing must skip lateInit, leave the agreement flag false, and turn base mode on in
        // both AppRuntime and MMKV.
        consent().getNegativeButton().performClick();
        assertEquals(0, app().lateInits);
        assertFalse(AppPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(AppRuntime.baseFunctionMode);
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
        assertTrue(startNext().get() instanceof MainTabActivity);
        // the choice holds for the next start
        launch();
        assertNull(consent());
    }

    @Test
    public void startAdShowsAtStartAndAgainOnReturnFromBackground() throws Exception {
        // Two start ads are seeded; only the second has a name, show_ad and an image attachment.
        seed("{\"settings\":{\"start_ad_type\":1,\"start_ad_interval\":0," + TABS_A + "},"
                + "\"start_ads\":[{\"ad_id\":8,\"start_at\":0,\"expire_at\":1},{\"ad_id\":7,\"name\":\"开屏\",\"show_ad\":1,"
                + "\"start_at\":0,\"expire_at\":4102444800,\"attach\":[{\"type\":1,\"url\":\"ad.jpg\"}]}]}");
        ActivityController<StartActivity> start = launch();
        consent().getPositiveButton().performClick();
        // The skip button only exists once the ad view is shown; app time stays still while the
        // test waits.
        idleUntil(() -> start.get().findViewById(R.id.btn_pass) != null, Duration.ZERO);
        assertEquals("广告", ((TextView) start.get().findViewById(R.id.tv_ad_tag)).getText().toString());
        start.get().findViewById(R.id.btn_pass).performClick();
        ActivityController<? extends Activity> main = startNext();
        assertTrue(main.get() instanceof MainTabActivity);
        // Destroying the start screen leaves only the main screen for the background and return
        // below.
        start.pause().stop().destroy();

        // to the background and back: MyApplication opens the stored ad again
        main.pause().stop();
        // Some real time passes between stopping and restarting the main screen.
        Thread.sleep(2);
        main.restart().start().resume();
        ActivityController<? extends Activity> again = startNext();
        // The reopened start screen is marked as a repeat showing through the again_open_ad extra.
        assertTrue(again.getIntent().getBooleanExtra("again_open_ad", false));
        View skip = again.get().findViewById(R.id.btn_pass);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(again.get().isFinishing());
        // startNext waits its full 10 s and returns null, because skipping the repeat ad starts
        // nothing.
        assertNull(startNext()); // the main screen under it shows again
    }

    @Test
    public void aCloudStartAdWithoutItsPlaceGoesOnToTheMainScreen() throws Exception {
        // A start_ad entry of another type, whose data carries position_type 0.
        seed("{\"settings\":{\"start_ad\":{\"type\":510,\"data\":{\"position_type\":0}}," + TABS_A + "},\"start_ads\":[]}");
        launch();
        consent().getPositiveButton().performClick();
        assertTrue(startNext().get() instanceof MainTabActivity);
    }

    @Test
    public void conflictSendsMainScreenThatOffersLogin() throws Exception {
        seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[]}");
        launch();
        consent().getPositiveButton().performClick();
        // Takes the main screen's start off the queue, so the next startNext sees only what
        // returnToMainTab starts.
        startNext();
        UserDataEntity me = new Gson().fromJson("{\"user_id\":7,\"username\":\"u7\",\"token\":\"t7\"}", UserDataEntity.class);
        UserManager.getInstance().saveUser(me);
        // A saved account with a password, so there is a signed-in account for the conflict path
        // to mark expired.
        AccountManager.saveAccount(me, "abc123");
        // The checks after this call show the conflict flag cleared, the user signed out and
        // account 7 expired.
        app().returnToMainTab();
        ActivityController<? extends Activity> main = startNext();
        assertTrue(main.get() instanceof MainTabActivity);
        assertFalse(AppRuntime.isConflict());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(AccountManager.isAccountExpired(7));
        // The latest dialog must be a showing ConfirmDialog2, whose positive button leads to
        // LoginActivity.
        ConfirmDialog2 dialog = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getPositiveButton().performClick();
        assertTrue(startNext().get() instanceof LoginActivity);
    }

    @Test
    public void appSchemeReachesSchemeCenterWhichHandsTheLinkToStart() throws Exception {
        // The scheme comes from the app_name_pinyin string, so this link matches whatever scheme
        // the build declares.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(RuntimeEnvironment.getApplication()
                .getString(R.string.app_name_pinyin) + "://user?uid=1"));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(info);
        // The manifest must route view intents for this scheme to SchemeCenterActivity.
        assertEquals(SchemeCenterActivity.class.getName(), info.activityInfo.name);
        Robolectric.buildActivity(SchemeCenterActivity.class, view).setup();
        ActivityController<? extends Activity> start = startNext();
        assertTrue(start.get() instanceof StartActivity);
        // SchemeCenterActivity passes the same data Uri on to StartActivity.
        assertEquals(view.getData(), start.getIntent().getData());
    }

    /** Starts the app to its main screen, the consent accepted. */
    private static ActivityController<? extends Activity> toMainScreen() throws Exception {
        // The same steps as the start of firstRunAsksConsentThenShowsTheServersTabs, for tests
        // that begin on the main screen.
        seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[]}");
        launch();
        consent().getPositiveButton().performClick();
        ActivityController<? extends Activity> main = startNext();
        assertTrue(main.get() instanceof MainTabActivity);
        return main;
    }

    @Test
    public void theMainScreenMadeAgainShowsOnePage() throws Exception {
        ActivityController<? extends Activity> main = toMainScreen();
        ((LinearLayout) main.get().findViewById(R.id.ll_main_tabs)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity from saved state, and its fragment manager restores the
        // pages with it.
        FragmentActivity again = (FragmentActivity) main.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment page : again.getSupportFragmentManager().getFragments()) {
            // Only fragments in fl_main_content that are not hidden count; exactly one may be
            // visible.
            shown += page.getId() == R.id.fl_main_content && !page.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void linksTheSystemSendsOpenOneScreenOnce() throws Exception {
        toMainScreen();
        // Earlier toasts are counted first, so the check below needs exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        // A host the app does not handle starts no screen and shows one toast.
        Robolectric.buildActivity(SchemeCenterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://nohost_zz"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("您当前的版本过低，请下载最新版", ShadowToast.getTextOfLatestToast());

        // User 7 is signed in, so the bank link gets uid=7 appended.
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"user_id\":7,\"token\":\"t7\"}", UserDataEntity.class));
        Robolectric.buildActivity(SchemeCenterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://ccb"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ccb.BankActivity", bank.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        assertEquals("app173583://ccb?uid=7", bank.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling again must start nothing more, so the link opens its screen only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Each link is paired with the only activity expected to handle it.
        String[][] own = {{"channel?cid=3", ChannelActivity.class.getName()}, {"chat?uid=5", ChatActivity.class.getName()},
                {"powerfulsearch", PowerfulSearchActivity.class.getName()}};
        for (String[] link : own) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://" + link[0])), PackageManager.MATCH_DEFAULT_ONLY);
            // Exactly one match under MATCH_DEFAULT_ONLY means no other activity also declares the
            // link.
            assertEquals(link[0], 1, found.size());
            assertEquals(link[1], found.get(0).activityInfo.name);
        }
    }

    @Test
    public void consentLinksOpenTheServersPages() throws Exception {
        // Only the privacy page is seeded; the service page's text is checked against what the
        // server returns without seeding.
        seed("{\"settings\":{" + TABS_A + "},\"start_ads\":[],\"pages\":{\"privacy\":\"我们只收集必要的信息\"}}");
        launch();
        PrivacyDialog dialog = consent();
        // The spans are taken in text order: the first must open the privacy page and the second
        // the service page.
        ClickableSpan[] links = dialog.content.getSpans(0, dialog.content.length(), ClickableSpan.class);
        String[][] pages = {{"wap/privacy", "我们只收集必要的信息"}, {"wap/service", "服务协议"}};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(dialog.getContentTextView());
            Activity web = startNext().get();
            assertTrue(web instanceof SystemWebviewActivity);
            // The WebView's last loaded URL must be the server's URL plus the page path.
            String url = shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl();
            assertEquals(server.url() + pages[i][0], url);
            // A plain OkHttpClient fetches the same URL to check that the server's page holds the
            // expected text; try-with-resources closes the response.
            try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertTrue(page.body().string().contains(pages[i][1]));
            }
        }
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
