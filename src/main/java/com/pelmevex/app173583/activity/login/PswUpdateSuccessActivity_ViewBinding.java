package com.pelmevex.app173583.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import com.qianfanyun.base.wedgit.button.VariableStateButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

/**
 * Binds the views of PswUpdateSuccessActivity, as the ButterKnife processor would generate it (the
 * build runs no annotation processor).
 */
public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {

    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
    }

    /** Nothing to release: the views live as long as the screen. */
    @Override
    public void unbind() {
    }
}
