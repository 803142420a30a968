/*
 * Adds a centred black 18 sp title to DoubleTapRelativeLayout. The title comes from the Module
 * given to applyModule, which keeps it so refresh can set the tab name again later. Double-tap
 * handling belongs to the parent class, and setOnDoubleClickListener only passes the listener on.
 */
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

import listener.DoubleClickListener;

/** The title bar of a main tab page: the tab name of its Module; a double tap is reported. */
public class MainTabBar extends DoubleTapRelativeLayout {
    private final TextView titleView;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        // The one-argument setTextSize takes the value in sp.
        titleView.setTextSize(18);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, params);
    }

    public void applyModule(Module module) {
        this.module = module;
        refresh();
    }

    public void refresh() {
        // Before any module is applied, refresh leaves the current text as it is.
        if (module != null) {
            titleView.setText(module.getTab_name());
        }
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        setOnDoubleTapListener(listener);
    }
}
