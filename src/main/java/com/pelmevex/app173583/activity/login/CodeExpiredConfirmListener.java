/*
 * Handles the confirm button of the dialog shown when registration returns code 10004: it
 * dismisses that dialog, posts a LoginSuccessEvent on the application bus and finishes the
 * fill-info activity held by the register callback.
 */
package com.pelmevex.app173583.activity.login;

import android.view.View;

import com.pelmevex.app173583.MyApplication;

import dialog.InvalidCodeDialog;

import event.LoginSuccessEvent;

public class CodeExpiredConfirmListener implements View.OnClickListener {

    private final ThirdLoginRegisterCallback registerCallback;
    private final InvalidCodeDialog dialog;

    public CodeExpiredConfirmListener(ThirdLoginRegisterCallback registerCallback, InvalidCodeDialog dialog) {
        this.registerCallback = registerCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginSuccessEvent());
        registerCallback.activity.finish();
    }
}
