/*
 * Puts the views of ThirdLoginFillUserInfoActivity's layout into the activity's fields and sends
 * clicks from five views to its single onClick method, using ButterKnife's lookup helpers. The
 * two-argument constructor does all the work; the one-argument form searches the activity window's
 * decor view. Each clickable view is also kept in a field of this binding so that unbind can
 * detach its listener later. Construction must come before unbind, and unbind works only once: it
 * clears the target reference first, so a second call throws.
 */
package com.pelmevex.app173583.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  public ThirdLoginFillUserInfoActivity target;

  /**
   * These view fields are kept only so unbind can remove each listener; the finish view has no
   * matching activity field at all.
   */
  public View btnNextView;

  public View tvBindAccountView;

  public View tvServiceView;

  public View privacyToggleView;

  public View rlFinishView;

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    // Views with a click handler are first found untyped, so one reference can be cast into the
    // activity field and also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a double tap reaches onClick once. All five views share target.onClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    tvBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    privacyToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginFillUserInfoActivity target = this.target;
    // Nulling target before clearing the fields makes unbind single-use, because a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEditText = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.btn_next = null;
    target.tvBindAccount = null;
    target.llService = null;
    target.tvService = null;
    target.v_username_divider = null;
    target.iv_isselect_privacy = null;

    // Removing the listeners frees the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvBindAccountView.setOnClickListener(null);
    tvBindAccountView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    privacyToggleView.setOnClickListener(null);
    privacyToggleView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
