/*
 * Puts NovelActivity's four views from activity_novel into the activity's fields through
 * ButterKnife lookups and nulls them in unbind. Construction throws if a view is missing or has
 * the wrong type. No click listeners are set here.
 */
package com.pelmevex.app173583.activity.pangolin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

public class NovelActivity_ViewBinding implements Unbinder {
  public NovelActivity target;

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.ll_novel, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
