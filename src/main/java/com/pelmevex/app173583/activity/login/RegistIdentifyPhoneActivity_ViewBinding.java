/*
 * Fills the view fields of a RegistIdentifyPhoneActivity from its inflated layout and routes
 * clicks on six views to its onClick. The constructor does all the work in one call, so the layout
 * must already be in source. Each lookup throws if its id is absent and names the field in the
 * message. unbind leaves every field as it was.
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
 * Binds the views of RegistIdentifyPhoneActivity and sends clicks on the views of its @OnClick to
 * onClick, as the ButterKnife processor would generate it (the build runs no annotation processor).
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {

    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", VariableStateButton.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        // The field and id names differ: iv_isselect_privacy reads iv_isselect_privacy_register,
        // so renaming either side must keep this pair together.
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        // mPhoneEditText reads et_national_phone, while etPhone above reads et_phone; the two edit
        // boxes are separate fields.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        // next and iv_isselect_privacy_register are bound as fields above and also get listeners
        // here; rl_finish, rl_select_country's neighbour tv_service and the others work the same
        // way, but rl_finish has no field at all and is looked up only for its click.
        for (int id : new int[]{R.id.rl_finish, R.id.next, R.id.rl_select_country, R.id.tv_privacy, R.id.tv_service, R.id.iv_isselect_privacy_register}) {
            // The debouncing flag is shared by every such listener, so a second tap that comes
            // before the main thread runs the reset posted after the first tap is dropped. A quick
            // double tap on next reaches onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The view passed on is the one clicked, and its id is one of the six in the
                    // array.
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
