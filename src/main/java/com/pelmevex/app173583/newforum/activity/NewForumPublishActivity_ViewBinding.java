/*
 * Wires the publish editor's layout to its fields and its click handling. The constructor looks up
 * each view as required, so a missing id fails during binding. The click helper attaches a
 * debouncing listener that forwards to target.onViewClicked, which tells the clicks apart by view
 * id. unbind only drops the target reference.
 */
package com.pelmevex.app173583.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.newforum.widget.ExpressionView;

/**
 * Binds the editor's views and sends clicks on its title, preview, address, tool icons, watch limit
 * and cancel to onViewClicked, which tells them apart by view id.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * The bound editor. unbind sets it to null, and that null is how a second unbind is detected.
     */
    public NewForumPublishActivity target;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;
        // These five views are only looked up and cast; they get no click listener.
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        // Each of these views is both routed through click and assigned to its field. click
        // returns the view so castView can check its type, and the description string names the
        // field in any error.
        target.tv_choose_address = Utils.castView(click(source, R.id.tv_choose_address), R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.tv_choose_watch_limit = Utils.castView(click(source, R.id.tv_choose_watch_limit), R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.publishForumTitle = Utils.castView(click(source, R.id.publish_forum_title), R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tv_forum_preview = Utils.castView(click(source, R.id.tv_forum_preview), R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.ivFengmian = Utils.castView(click(source, R.id.iv_fengmian), R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.castView(click(source, R.id.iv_zaiyao), R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.castView(click(source, R.id.iv_yingyue), R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.ivHuati = Utils.castView(click(source, R.id.iv_huati), R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivEmoje = Utils.castView(click(source, R.id.iv_emoje), R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivDashang = Utils.castView(click(source, R.id.iv_dashang), R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.ivAt = Utils.castView(click(source, R.id.iv_at), R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.iv_delete_address = Utils.castView(click(source, R.id.iv_delete_address), R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        // The cancel button has no field; it only forwards its clicks.
        click(source, R.id.tv_cancel);
    }

    /** The view of the id, its clicks going to onViewClicked (one per frame, as ButterKnife lets them). */
    private View click(View source, int id) {
        // The "method" description names the handler in the error thrown when the id is missing
        // from the layout.
        View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
        // Every view shares the same handler, which reads which button fired from the clicked view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
