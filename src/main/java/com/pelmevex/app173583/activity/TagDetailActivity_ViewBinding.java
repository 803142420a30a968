/*
 * Finds the five views used by TagDetailActivity by id and stores them in that activity's fields,
 * then clears those fields on unbind. The one-argument constructor searches from the activity
 * window's decor view.
 */
package com.pelmevex.app173583.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    public TagDetailActivity target;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type. The quoted field name identifies which
        // binding failed.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity target = this.target;
        // Unbinding is allowed once: target is nulled here, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.backIv = null;
        target.titleTv = null;
        target.shareIv = null;
        target.rv = null;
        target.swipeRefreshLayout = null;

    }
}
