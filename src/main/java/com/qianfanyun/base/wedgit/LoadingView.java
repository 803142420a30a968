/*
 * The whole view tree is built in code: a centred column of progress bar, image and text, plus
 * back and share buttons pinned to the top corners. Every show variant ends in the private show,
 * which records the state, chooses which centre views are visible and raises the layer; every
 * dismiss variant clears the state and hides it. One click listener on the layer picks the failed
 * or empty listener from the current state. showBlacklist adds the back and share buttons, and the
 * next show removes them.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state layer over a screen's content: loading, empty, failed or a message; a tap on the empty
 * view runs the empty listener, on the failed view or message the failed listener. The boolean of
 * the show methods keeps the title bar (the top 48 dp) uncovered.
 */
public class LoadingView extends FrameLayout {
    /**
     * STATE_NONE means hidden; taps do nothing in it or in STATE_LOADING.
     */
    private static final int STATE_NONE = 0, STATE_LOADING = 1, STATE_EMPTY = 2, STATE_FAILED = 3, STATE_MESSAGE = 4;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private final ImageView backView;
    private final ImageView shareView;
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;
    private int state = STATE_NONE;
    /**
     * True while the blacklist buttons are up, so the next show hides them; a back button shown by
     * showBackView does not set it and stays.
     */
    private boolean blacklistButtons;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the layer takes taps so they do not reach the content under it, even
        // while loading.
        setClickable(true);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setGravity(Gravity.CENTER);
        center.addView(progressBar);
        center.addView(imageView);
        center.addView(textView);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setVisibility(GONE);
        // Each corner button is a 48 dp square, the same height as the title bar area that
        // topMargin leaves uncovered.
        addView(backView, new LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.START));
        shareView = new ImageView(context);
        shareView.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha);
        shareView.setVisibility(GONE);
        addView(shareView, new LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.END));
        super.setOnClickListener(v -> {
            // Failed and message states share the failed listener; in the loading or none state a
            // tap is taken and nothing runs.
            if ((state == STATE_FAILED || state == STATE_MESSAGE) && onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        // Hidden until a show method is called.
        setVisibility(GONE);
    }

    private int dp(float value) {
        // Example: 48 dp at density 2.0 gives 96 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void show(int newState, boolean topMargin, Drawable image, String text) {
        state = newState;
        // Removes the blacklist buttons before any new state, so they do not stay on a loading or
        // empty view.
        if (blacklistButtons) {
            blacklistButtons = false;
            backView.setVisibility(GONE);
            shareView.setVisibility(GONE);
        }
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        imageView.setImageDrawable(image);
        imageView.setVisibility(image == null ? GONE : VISIBLE);
        textView.setText(text);
        // A null text hides the label, as in the loading state; an empty string still shows it.
        textView.setVisibility(text == null ? GONE : VISIBLE);
        // The margin applies only when the parent gave margin layout params; requestLayout makes
        // the new margin take effect.
        if (getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) getLayoutParams()).topMargin = topMargin ? dp(48) : 0;
            requestLayout();
        }
        setVisibility(VISIBLE);
        // Raises the layer above sibling content that was added after it.
        bringToFront();
    }

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean topMargin) {
        show(STATE_LOADING, topMargin, null, null);
    }

    public void showFullLoading(boolean topMargin) {
        showLoading(topMargin);
    }

    public boolean isLoading() {
        // Checks visibility too, since setVisibility can be called directly without changing the
        // state.
        return isShowing() && state == STATE_LOADING;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void dismissLoadingView() {
        // Only the state and visibility change; text, image and the blacklist flag stay until the
        // next show.
        state = STATE_NONE;
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    public void showContent() {
        dismissLoadingView();
    }

    public void showEmpty(boolean topMargin) {
        // The default text means "no data yet".
        showEmptyWithTip("暂无数据", topMargin);
    }

    public void showEmpty(boolean topMargin, String text) {
        showEmptyWithTip(text, topMargin);
    }

    public void showEmpty(String text, boolean topMargin) {
        showEmptyWithTip(text, topMargin);
    }

    public void showEmpty(Drawable image, String text, boolean topMargin) {
        show(STATE_EMPTY, topMargin, image, text);
    }

    public void showEmptyWithImage(Drawable image, String text, boolean topMargin) {
        show(STATE_EMPTY, topMargin, image, text);
    }

    public void showEmptyWithTip(String text, boolean topMargin) {
        show(STATE_EMPTY, topMargin, null, text);
    }

    public void showNoData() {
        showEmpty(false);
    }

    public void showFailed(int code) {
        showFailedCode(false, code);
    }

    public void showFailed(boolean topMargin, int code) {
        showFailedCode(topMargin, code);
    }

    public void showFailed(boolean topMargin, String text) {
        showFailedMessage(topMargin, text);
    }

    public void showFailedCode(boolean topMargin, int code) {
        // Example: code 404 gives "加载失败(404)，点击重试", meaning load failed (404), tap to retry.
        showFailedMessage(topMargin, "加载失败(" + code + ")，点击重试");
    }

    public void showFailedMessage(boolean topMargin, String text) {
        show(STATE_FAILED, topMargin, null, text);
    }

    public void showFailedWithText(boolean topMargin, int code, String text) {
        // Example: text "网络错误" and code 500 give "网络错误(500)".
        showFailedMessage(topMargin, text + "(" + code + ")");
    }

    public void showError(int code) {
        showFailedCode(false, code);
    }

    public void showError(boolean topMargin, int code) {
        showFailedCode(topMargin, code);
    }

    public void showMessage(boolean topMargin, String text) {
        show(STATE_MESSAGE, topMargin, null, text);
    }

    /** The page of a user who blocked the viewer: the server's text, with back and share buttons. */
    public void showBlacklist(String uid, boolean followed, boolean topMargin, boolean showShare, String text) {
        // showMessage runs first because show would hide the buttons; the flag is set afterwards
        // so that the next show hides them.
        showMessage(topMargin, text);
        blacklistButtons = true;
        backView.setVisibility(VISIBLE);
        shareView.setVisibility(showShare ? VISIBLE : GONE);
    }

    public ImageView getShareIv() {
        return shareView;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnFailedClickListener(OnClickListener listener, int topOffset) {
        setOnFailedClickListener(listener);
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void showBackView(OnClickListener listener, int topOffset) {
        backView.setOnClickListener(listener);
        ((LayoutParams) backView.getLayoutParams()).topMargin = topOffset;
        backView.setVisibility(VISIBLE);
    }

    public void setBackListener(OnClickListener listener, int topOffset) {
        showBackView(listener, topOffset);
    }

    public void hideBackView() {
        // Hides the button and keeps its listener for the next showBackView.
        backView.setVisibility(GONE);
    }

    public void hideBack() {
        hideBackView();
    }
}
