/*
 * Gives every screen a shared setup in which onCreate stores the context, runs the theme hook,
 * creates the loading layer and then calls init. Every setContentView overload routes the content
 * through wrap, which stacks it under the one reused loading view in a new frame. An optional
 * edge-swipe back gesture is fed from dispatchTouchEvent. Helpers cover the status bar, toolbars,
 * fragments, launch parameters, the keyboard and toasts.
 */
package com.qianfanyun.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import debug.DebugMenuItem;
import router.RouterHelper;

/**
 * Base of the screens. onCreate applies setAppTheme, then calls init; every content view is put in a
 * frame under mLoadingView, the loading / empty / failed layer of the screen.
 */
public class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public LoadingView mLoadingView;
    public final List<DebugMenuItem> debugFunctions = new ArrayList<>();
    private GestureDetector slideBackDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // Runs before super.onCreate so theme settings are made before the platform's own creation
        // steps.
        setAppTheme();
        super.onCreate(savedInstanceState);
        initExtraViews();
        // init comes last, after mLoadingView exists, so subclasses can call setContentView and
        // use the loading view from within it.
        init(savedInstanceState);
    }

    /** Builds the screen; called from onCreate. */
    public void init(Bundle savedInstanceState) {
    }

    /** Theme and status bar settings; called before the content is set. */
    public void setAppTheme() {
    }

    /**
     * Creates the loading view only once; repeated calls, including the one in wrap, keep the same
     * instance.
     */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    private View wrap(View content) {
        initExtraViews();
        // The single loading view is reused, and a view can have only one parent, so a second
        // setContentView must detach it from the old frame before adding it to the new one.
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        FrameLayout root = new FrameLayout(this);
        // Content without layout parameters fills the frame; parameters from the inflater or from
        // the three-argument overload are kept.
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.addView(content);
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The throwaway frame only lets the inflater turn the layout root's size attributes into
        // FrameLayout parameters; with attach false the content is not added to it.
        FrameLayout parent = new FrameLayout(this);
        View content = LayoutInflater.from(this).inflate(layoutResID, parent, false);
        super.setContentView(wrap(content));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrap(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Setting the parameters on the view first lets wrap keep them instead of replacing them
        // with match parent.
        view.setLayoutParams(params);
        super.setContentView(wrap(view));
    }

    /** A swipe to the right that starts at the left edge goes back. */
    public void setSlideBack() {
        // Calling this again replaces the detector; until it is called, touches pass straight
        // through dispatchTouchEvent.
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Back only when the fling starts in the left tenth of the window, moves right
                // more than twice its vertical distance and exceeds 500 pixels per second; on a
                // 1080-wide window, a fling from x 90 to 400 with 60 vertical passes, one from x
                // 150 does not.
                if (e1 != null && e1.getX() < getWindow().getDecorView().getWidth() / 10f
                        && e2.getX() - e1.getX() > 2 * Math.abs(e2.getY() - e1.getY()) && velocityX > 500) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event handled, such as a recognized back fling, it is
        // consumed and the views below never see it.
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Adds or clears only the light-status-bar bit, keeping every other system UI flag; the
        // light flag asks for dark icons.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setUniversalTitle(TextView title) {
        title.getPaint().setFakeBoldText(true);
    }

    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the replace run even after state is saved, at the cost of
        // losing that change if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** A query parameter of the VIEW url that opened the screen, else the string extra; "" if absent. */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A hierarchical data URI wins even when it lacks the key: for data whose query is id=5,
        // key id gives 5 and key name gives an empty string, and extras are never read.
        String value = data != null && data.isHierarchical() ? data.getQueryParameter(key) : intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void addDebugFunction(DebugMenuItem item) {
        debugFunctions.add(item);
    }

    /** Leaves this screen for the main tab screen. */
    public void finishAndGoToMain() {
        // If the router knows no main class, the screen still finishes without starting anything.
        Class<?> main = RouterHelper.getActivityClass(QfRouterClass.MainTabActivity);
        if (main != null) {
            startActivity(new Intent(this, main));
        }
        finish();
    }
}
