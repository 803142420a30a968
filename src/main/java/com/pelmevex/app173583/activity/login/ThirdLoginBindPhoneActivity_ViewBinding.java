/*
 * Connects a ThirdLoginBindPhoneActivity to its layout in one constructor call: twenty-three view
 * fields are filled, and seven views send their clicks to onClick. Each lookup throws if its id is
 * absent and names the field in the message, so the layout must hold every id here. Every clicked
 * view is also one of the fields. unbind leaves every field as it was.
 */
package com.pelmevex.app173583.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app173583.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

/**
 * Binds the views of ThirdLoginBindPhoneActivity and sends clicks on the views of its @OnClick to
 * onClick, as the ButterKnife processor would generate it (the build runs no annotation processor).
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {

    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        // etChecksms reads et_check_sms and etCheck reads et_check; the two edit boxes differ only
        // by that suffix.
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Taps on the country reach onClick only through tv_country_name; rl_country is filled
        // into rlCountry but gets no listener in this class.
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        // rlFinish gets no listener here, unlike the two other bindings in this package, where
        // rl_finish is in the click list.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        // The four dividers are looked up with no view type, so any kind of view with that id
        // fits.
        target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
        target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        // iv_privacy reads iv_select_privacy_login, the only id here with a _login suffix.
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        // Each of these seven ids also fills a field above, so the target can reach every clicked
        // view through its fields as well.
        for (int id : new int[]{R.id.tv_bind_account, R.id.btn_next, R.id.tv_country_name, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login}) {
            // All seven listeners share one debouncing flag, so a second tap on any of them before
            // the main thread runs the posted reset is dropped.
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
