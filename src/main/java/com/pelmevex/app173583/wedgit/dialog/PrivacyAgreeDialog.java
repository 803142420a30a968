package com.pelmevex.app173583.wedgit.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks to agree to the user agreement and privacy policy before a login; agreeing runs the login.
 */
public class PrivacyAgreeDialog extends ConfirmDialog {

    public PrivacyAgreeDialog(Context context) {
        super(context);
    }

    public void showAgreeDialog(Function0<Unit> onAgree) {
        showWithConfirm(onAgree);
    }
}
