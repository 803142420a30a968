/*
 * A title bar built in code rather than from a layout: a black title that takes the spare width
 * and a gray, end-aligned description. setConfig forwards a ModuleTopViewConfig's fields to show,
 * which sets visibility, text and the description's click target in one call.
 */
package com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.util.JumpHelper;

import common.base.core.module.view.top.config.ModuleTopViewConfig;

/**
 * A module's title bar: the title on the left and, when desc_status is 1, a description on the
 * right that opens the module's link.
 */
public class BaseModuleTopView extends LinearLayout {
    public TextView titleView;
    public TextView descView;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        // TextView.setTextSize(float) reads 16 as scaled pixels.
        titleView.setTextSize(16);
        descView = new TextView(context);
        descView.setTextColor(Color.GRAY);
        descView.setGravity(Gravity.END);
        // Zero width with weight 1 lets the title fill what the content-sized description leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(ModuleTopViewConfig config) {
        show(config.title, config.showTitle, config.descStatus, config.descContent, config.direct);
    }

    public void show(String title, int showTitle, int descStatus, String descContent, final String direct) {
        // The whole bar, description included, hides unless showTitle is 1 and title is non-empty;
        // showTitle 1 with an empty title gives GONE.
        setVisibility(showTitle == 1 && !TextUtils.isEmpty(title) ? VISIBLE : GONE);
        titleView.setText(title);
        descView.setVisibility(descStatus == 1 ? VISIBLE : GONE);
        descView.setText(descContent);
        // A new listener is set on every call, so the description opens the direct of the latest
        // call.
        descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(getContext(), direct, false);
            }
        });
    }
}
