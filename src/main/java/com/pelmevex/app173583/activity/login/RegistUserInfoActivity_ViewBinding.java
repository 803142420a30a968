/*
 * Wires a RegistUserInfoActivity to its layout in one constructor call: twenty-one view fields are
 * filled, and eleven views send their clicks to onClick. Each lookup throws if its id is absent
 * and names the field in the message, so the layout must hold every id here. unbind leaves every
 * field as it was.
 */
package com.pelmevex.app173583.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app173583.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

/**
 * Binds the views of RegistUserInfoActivity and sends clicks on the views of its @OnClick to
 * onClick, as the ButterKnife processor would generate it (the build runs no annotation processor).
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {

    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        // The ids of the "baomi" icon and label carry a _userinfo suffix that their fields lack,
        // while the male and female ids match their field names.
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        // iv_isselect_privacy reads iv_select_privacy_register and tv_des_privacy reads
        // tv_des_privacy_register, so a search by field name will not find these ids.
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        // The password and username edit boxes bind to the plain ids password and username.
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        // The three dividers are looked up with no view type, so any kind of view with that id
        // fits.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
        target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        // Each gender icon and its label are both in this list, so a tap on either reaches
        // onClick. rl_finish has no field and is looked up only here.
        for (int id : new int[]{R.id.btn_next, R.id.rl_finish, R.id.icon_regist_female, R.id.icon_regist_male, R.id.tv_female_label, R.id.tv_male_label, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo, R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_register}) {
            // All eleven listeners share one debouncing flag. A tap on one view followed at once
            // by a tap on another, before the main thread runs the reset the first tap posted,
            // drops the second tap.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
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
