/*
 * Robolectric tests of the help screen and the X5 setting screen, against the PersonTestBase
 * server. The network test turns on tbNetwork and builds a second HelpActivity to see the switch
 * kept. It then sends one request and taps tvSetting five times to reach DebugInfoActivity, whose
 * adapter holds the recorded replies. The log test writes a DebugLogger line and polls the
 * server's client_logs table. The X5 test flips the switch and follows checkX5Layout to
 * SystemWebviewActivity.
 */
package com.pelmevex.app173583.activity.Setting.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DebugInfoActivity;
import com.pelmevex.app173583.entity.NetworkResultBean;
import com.pelmevex.app173583.util.log.DebugLogger;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import config.UserConfig;
import m8.CcbTokenService;
import network.ApiClient;

/** The help screen (network debugging, error log upload, the way to the debug screen) and the X5 setting. */
public class HelpScreensTest extends PersonTestBase {

    /**
     * Idles the main looper after each click, so work posted by the click runs before the next tap
     * or assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkDebugSwitchIsKeptAndFiveQuickTapsShowTheKeptReplies() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        tap(help.tbNetwork);
        // A new instance reads the switch afresh, which shows that the setting outlived the first
        // screen.
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(help.tbNetwork.toggleOn);
        // The city "无此城" gets a reply whose text includes "暂无无此城的天气", which the debug list is
        // searched for below.
        send(ApiClient.getInstance().create(CcbTokenService.class).getWeather15Days("无此城", "p"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Four taps start nothing; the fifth starts the debug screen, and its intent is used to
        // build DebugInfoActivity.
        for (int i = 0; i < 4; i++) {
            tap(help.tvSetting);
        }
        assertNull(shadowOf(help).getNextStartedActivity());
        tap(help.tvSetting);
        Intent next = shadowOf(help).getNextStartedActivity();
        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class, next).setup().get();
        boolean shown = false;
        for (NetworkResultBean reply : debug.adapter.items) {
            // ORs over every recorded reply, so the check passes if any one entry has both the
            // weather path and the reply text.
            shown |= reply.getTitle().contains("weather/fifteen-days") && reply.getParam().toString().contains("暂无无此城的天气");
        }
        assertTrue(shown);
    }

    @Test
    public void uploadingTheErrorLogSendsTheDebugLogToTheServer() {
        DebugLogger.INSTANCE.i("conversation 42 unread 3", "当前会话状态");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        tap(help.rlUploadError);
        // Scans client_logs under the store's lock on each poll, until a stored log contains the
        // line written above.
        idleUntil(() -> {
            synchronized (server.store()) {
                for (JsonElement log : server.store().table("client_logs")) {
                    if (log.getAsJsonObject().get("log").getAsString().contains("conversation 42 unread 3")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void x5SwitchIsKeptAndTheCheckPageOpensFromTheStandIn() {
        X5SettingActivity setting = Robolectric.buildActivity(X5SettingActivity.class).setup().get();
        setting.toggleUseX5.performClick();
        assertTrue(UserConfig.getInstance().isUseX5());

        setting.checkX5Layout.performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = ((SystemWebViewFragment) web.getSupportFragmentManager().getFragments().get(0)).webView;
        // The page URL is built from server.url(), so it follows the test server's address.
        assertEquals(server.url() + "browser/tes/feedback.html", shadowOf(view).getLastLoadedUrl());
    }
}
