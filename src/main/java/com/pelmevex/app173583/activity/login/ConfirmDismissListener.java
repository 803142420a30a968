/*
 * Confirm-button handler for the dialog that PhoneBindCallback shows on result 705. It clears the
 * phone field and closes the dialog, and after a captcha-based send it also refreshes the captcha
 * and empties both code fields.
 */
package com.pelmevex.app173583.activity.login;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {

    private final PhoneBindCallback callback;

    public ConfirmDismissListener(PhoneBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.etPhone.setText("");
        callback.activity.messageDialog.dismiss();
        if (!callback.sentWithoutCaptcha) {
            callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}
