// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel); the served build is compiled
// against android.support. Keeps the app-wide default header creator and puts the header it makes
// at the top of each layout.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (headerCreator != null) {
            RefreshHeader header = headerCreator.createRefreshHeader(context, this);
            if (header instanceof View) {
                addView((View) header, 0);
            }
        }
    }

    /** This stand-in has no pull gesture to spring back from. */
    @Override
    public RefreshLayout setReboundDuration(int duration) {
        return this;
    }
}
