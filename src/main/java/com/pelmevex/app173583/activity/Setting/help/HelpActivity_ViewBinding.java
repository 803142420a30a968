/*
 * Connects HelpActivity's fields to views found under a root view and sends clicks on three of
 * them to onViewClicked through ButterKnife's debouncing listeners. unbind undoes this by clearing
 * the fields and listeners, and it can run only once for each binding.
 */
package com.pelmevex.app173583.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.ToggleButton;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;
    public View rlFinishView;
    public View tvSettingView;
    public View rlUploadErrorView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity helpActivity) {
        // The window's decor view is used as the root, so this constructor only finds the views
        // after the activity has set its content view.
        this(helpActivity, helpActivity.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity helpActivity, View view) {
        this.target = helpActivity;
        // Each findRequired lookup throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error message.
        helpActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        View e10 = Utils.findRequiredView(view, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        helpActivity.rlFinish = Utils.castView(e10, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        // The view is also kept here so unbind can remove its listener after the activity's fields
        // have been cleared.
        this.rlFinishView = e10;
        // A debouncing listener drops a click that follows another too closely, so very fast taps
        // on tv_setting may not all reach the activity's five-tap counter.
        e10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                helpActivity.onViewClicked(view2);
            }
        });
        View e11 = Utils.findRequiredView(view, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        helpActivity.tvSetting = Utils.castView(e11, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        this.tvSettingView = e11;
        e11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                helpActivity.onViewClicked(view2);
            }
        });
        View e12 = Utils.findRequiredView(view, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
        helpActivity.rlUploadError = Utils.castView(e12, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
        this.rlUploadErrorView = e12;
        e12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                helpActivity.onViewClicked(view2);
            }
        });
        // The switch gets no click binding here. Its change listener is set in HelpActivity.init.
        helpActivity.tbNetwork = Utils.findRequiredViewAsType(view, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity helpActivity = this.target;
        // Setting target to null is what makes a second call fall through to the exception.
        if (helpActivity != null) {
            this.target = null;
            helpActivity.toolbar = null;
            helpActivity.rlFinish = null;
            helpActivity.tvSetting = null;
            helpActivity.rlUploadError = null;
            helpActivity.tbNetwork = null;
            // Removing the listeners stops the views from holding the activity through the
            // anonymous listeners.
            this.rlFinishView.setOnClickListener(null);
            this.rlFinishView = null;
            this.tvSettingView.setOnClickListener(null);
            this.tvSettingView = null;
            this.rlUploadErrorView.setOnClickListener(null);
            this.rlUploadErrorView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
