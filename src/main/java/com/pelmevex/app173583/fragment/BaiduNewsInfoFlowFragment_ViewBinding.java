/*
 * Binds the fragment's pull-to-refresh list from the inflated layout by the prv_list id and clears
 * that field again on unbind.
 */
package com.pelmevex.app173583.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class BaiduNewsInfoFlowFragment_ViewBinding implements Unbinder {
  public BaiduNewsInfoFlowFragment target;

  @UiThread
  public BaiduNewsInfoFlowFragment_ViewBinding(BaiduNewsInfoFlowFragment target, View source) {
    this.target = target;

    target.pullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'pullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduNewsInfoFlowFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshRecycleView = null;
  }
}
