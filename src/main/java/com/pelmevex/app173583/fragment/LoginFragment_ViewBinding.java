/*
 * Wires LoginFragment's view fields and click handling by hand. The constructor finds each view by
 * id in source, checks it against the field's type and assigns it. It then hangs a debouncing
 * listener on four views, and all four forward to target.onClick. Every lookup is required, so the
 * layout must already be inflated and hold all these ids before construction.
 */
package com.pelmevex.app173583.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app173583.wedgit.ClearableEditText;
import com.pelmevex.app173583.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

/**
 * Binds the views of LoginFragment and sends clicks on the views of its @OnClick to onClick, as the
 * ButterKnife processor would generate it (the build runs no annotation processor).
 */
public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Lookups run in the order written. With ButterKnife's required lookups, a missing view or a
     * wrong type throws at that field, before any click listener is set.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // tvPrivacy and tvService are bound as VariableStateButton, not TextView, so the views in
        // the layout must be of that type.
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        // The id R.id.con binds to rlThirdloginTip even though the names differ.
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        // tv_privacy, tv_service and iv_select_privacy_login are both bound fields and click
        // sources; rl_finish only gets a click listener and has no field.
        for (int id : new int[]{R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login}) {
            // The description names onClick for ButterKnife's error message when the view is
            // missing. The debouncing listener ignores a click that comes too quickly after one it
            // has just handled.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All four views share this single handler, so onClick must tell them apart by
                    // the view passed in.
                    target.onClick(v);
                }
            });
        }
    }

    /** Nothing to release: the views live as long as the screen. */
    @Override
    public void unbind() {
    }
}
