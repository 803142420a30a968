package com.pelmevex.app173583;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelmevex.app173583.activity.SchemeCenterActivity;
import com.pelmevex.app173583.activity.StartActivity;
import com.pelmevex.app173583.wedgit.dialog.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The README's start command, not a test (no test includes pick it up): the stand-in server with the
 * data file of -Dstart.data, then the launcher's chain to the main screen (accepting the privacy
 * consent), then optionally one app URL through the app's router (-Dstart.url) or one screen with
 * extras (-Dstart.screen=class, -Dstart.extras=JSON object); it prints what each screen shows.
 */
public class StartRunner extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyDialog && dialog.isShowing()) {
            System.out.println("=== privacy consent (accepted)");
            print(dialog.getWindow().getDecorView(), "");
            ((PrivacyDialog) dialog).getPositiveButton().performClick();
        }
        while (!(screen instanceof MainTabActivity)) {
            screen = next(screen);
        }
        show(screen);
        String url = System.getProperty("start.url");
        String name = System.getProperty("start.screen");
        Intent intent = null;
        if (url != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(screen, SchemeCenterActivity.class);
        } else if (name != null) {
            intent = new Intent(screen, Class.forName(name));
            JsonObject extras = JsonParser.parseString(System.getProperty("start.extras", "{}")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
                JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                if (v.isBoolean()) {
                    intent.putExtra(e.getKey(), v.getAsBoolean());
                } else if (v.isNumber()) {
                    intent.putExtra(e.getKey(), v.getAsInt());
                } else {
                    intent.putExtra(e.getKey(), v.getAsString());
                }
            }
        }
        if (intent != null) {
            int toasts = ShadowToast.shownToastCount();
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            while (screen.isFinishing()) {
                if (ShadowToast.shownToastCount() > toasts) {
                    // the link opened no screen: what the app told the user
                    System.out.println("=== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                    return;
                }
                screen = next(screen);
            }
            show(screen);
        }
    }

    private static Activity next(Activity from) throws Exception {
        ActivityController<? extends Activity> next = startNext();
        if (next == null) {
            throw new IllegalStateException(from.getClass().getName() + " opened no other screen");
        }
        return next.get();
    }

    /** Lets the screen load for 3 s of app time (its requests answer meanwhile), then prints it. */
    private static void show(Activity screen) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        System.out.println("=== " + screen.getClass().getName());
        print(screen.findViewById(android.R.id.content), "");
    }

    /** One line per visible view: its class, id, state and text. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // an id made at run time has no name
            }
        }
        if (view.isSelected()) {
            line.append(" (selected)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
