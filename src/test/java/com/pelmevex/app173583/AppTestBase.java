package com.pelmevex.app173583;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Layout_setting;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import callback.HttpCallback;
import config.AppConfig;
import config.UserConfig;
import network.ApiClient;
import neterror.NetErrorRegistry;
import okhttp3.Dispatcher;
import retrofit2.Call;
import server.StandInServer;

/**
 * Shared setup of the app's tests: one stand-in server per test JVM on a free port (with the data
 * file the property start.data names, if any), and the app's host settings pointed at it before the
 * app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            String data = System.getProperty("start.data");
            server = StandInServer.start(data == null ? null : Paths.get(data));
            System.setProperty(AppConfig.HOST_PROPERTY, server.url());
            System.setProperty(AppConfig.EXTERNAL_HOST_PROPERTY, server.url());
        }
    }

    /**
     * Each test runs as a new process would, but singletons outlive it: the next test's app must not
     * read this one's (AppContextHolder keeps it; MyApplication.onCreate reads preferences before it
     * registers itself), nor get this one's base settings or its screens waiting for them, nor have
     * this one's screens on its event bus or its handler of refusals, nor ClickUtil's last tap from this one's clock. Replies
     * still on their way are this test's: they reach its looper while its app lives.
     */
    @After
    public void forgetApp() throws Exception {
        Dispatcher calls = ApiClient.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end);
        Field app = AppContextHolder.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(null, null);
        Field waiting = UserConfig.class.getDeclaredField("listeners");
        waiting.setAccessible(true);
        ((List<?>) waiting.get(UserConfig.getInstance())).clear();
        UserConfig.getInstance().resetUserSetting();
        MyApplication.bus = null;
        ((List<?>) ReflectionHelpers.getField(NetErrorRegistry.instance, "callbacks")).clear();
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClick", -1L);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastTap", -1L);
    }

    /** What an HttpCallback was told about one request. */
    protected static class Reply<T extends BaseEntity<?>> {
        public T body;
        public int ret = -1;
        public int httpCode;
        public boolean failed;
    }

    /**
     * Runs the main looper, frames included, until the condition holds (replies come from OkHttp's
     * threads), 10 s at most.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, Duration.ofMillis(20));
    }

    /** The same, app time moving on by step each round (zero: standing still). */
    protected static void idleUntil(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idleFor(step);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    /** The page of a main tab of this module (JSON), as the main screen builds it from the base settings. */
    protected static Fragment mainTab(String module) {
        Config config = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig();
        Layout_setting before = config.getLayout_setting();
        config.setLayout_setting(new Gson().fromJson("{modules:[" + module + "]}", Layout_setting.class));
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        } finally {
            config.setLayout_setting(before);
        }
    }

    /**
     * Sends the call through the app's HttpCallback and runs the main looper until it has answered.
     */
    protected static <T extends BaseEntity<?>> Reply<T> send(Call<T> call) {
        final Reply<T> reply = new Reply<>();
        final boolean[] done = new boolean[1];
        call.enqueue(new HttpCallback<T>() {
            @Override
            public void onSuc(T response) {
                reply.body = response;
                reply.ret = 0;
            }

            @Override
            public void onOtherRet(T response, int ret) {
                reply.body = response;
                reply.ret = ret;
            }

            @Override
            public void onFail(Call<T> call, Throwable t, int httpCode) {
                reply.failed = true;
                reply.httpCode = httpCode;
            }

            @Override
            public void onAfter() {
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0]) {
            if (System.currentTimeMillis() > end) {
                fail("no reply to " + call.request().url());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return reply;
    }

    /**
     * Waits (up to 10 s; app time runs on meanwhile) until the app starts a screen (named, or by
     * its link), then creates and shows it; null when it started none.
     */
    protected static ActivityController<? extends Activity> startNext() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        ComponentName name = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        Class<? extends Activity> screen = Class.forName(name.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
