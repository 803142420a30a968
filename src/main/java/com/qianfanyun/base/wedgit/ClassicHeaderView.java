/*
 * Serves as a header for the scwang SmartRefresh layout as a plain centred grey TextView with a
 * fixed label.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/** The default pull-to-refresh header: one line of text. */
public class ClassicHeaderView extends TextView implements RefreshHeader {
    public ClassicHeaderView(Context context) {
        // Passes no attributes to the two-argument constructor, where all the styling is set.
        this(context, null);
    }

    public ClassicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        // The label reads "pull down to refresh".
        setText("下拉刷新");
    }
}
