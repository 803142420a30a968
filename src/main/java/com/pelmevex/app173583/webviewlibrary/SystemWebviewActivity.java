/*
 * Opens a web page full-screen inside one fragment: jump() packs the page address and display
 * options into an intent and starts this activity, then init() builds a bare container and loads a
 * SystemWebViewFragment for the "url" extra into it. Back presses go to the fragment first, so
 * in-page back navigation runs before the screen closes.
 */
package com.pelmevex.app173583.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.qianfanyun.base.base.BaseActivity;

/** Shows the web page of the "url" extra. */
public class SystemWebviewActivity extends BaseActivity {
    private SystemWebViewFragment webFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // Only the "url" extra is read here; the fragment gets an empty second argument and false.
        webFragment = SystemWebViewFragment.newInstance(getIntent().getStringExtra("url"), "", false);
        loadRootFragment(container.getId(), webFragment);
    }

    @Override
    public void onBackPressed() {
        // A false result, or no fragment yet, falls back to the default back handling, which
        // closes the screen.
        if (webFragment == null || !webFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public static void jump(Context context, String url) {
        // Defaults: no type or model, no animation, not home, title shown, no request code, no
        // share.
        jump(context, url, "", false, false, false, 0, false, "");
    }

    public static void jump(Context context, String url, String type, boolean animate, boolean isHome,
                            boolean hideTitle, int requestCode, boolean isShare, String model) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        // String concatenation keeps the extra a String; a null url becomes the text "null".
        intent.putExtra("url", "" + url);
        intent.putExtra("type", type);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.putExtra("hide_title", hideTitle);
        intent.putExtra("is_share", isShare);
        intent.putExtra("model", model);
        // A result is asked for only when an activity starts it with a positive request code;
        // otherwise it is a plain start.
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (!(context instanceof Activity)) {
            // A context that is not an activity cannot start an activity without a new task, so
            // the flag is added.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
