/*
 * Binds MyPaiActivity's close button, tab layout, view pager and title view to its fields. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches the view it is given; each id must exist with the expected type. unbind nulls the four
 * fields and the target, so calling it again throws.
 */
package com.pelmevex.app173583.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {
  public MyPaiActivity target;

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target) {
    // Reads the window's decor view, so this constructor must run after setContentView has put the
    // layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", QFSlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.tvTitle = null;
  }
}
