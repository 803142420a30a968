package com.pelmevex.app173583.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.My.BindPhoneActivity;
import com.pelmevex.app173583.activity.VerifySetPayPwdActivity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Verifies the phone with the carrier's one-click service before binding a new phone (comeType
 * bind_newphone) or setting the pay password (verify_phone_setpaypwd). The carrier's service is a
 * stand-in that never verifies, so this hands over to the screen that does it with an SMS code and
 * passes its result back.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        Class<?> next = "verify_phone_setpaypwd".equals(getIntent().getStringExtra("comeType"))
                ? VerifySetPayPwdActivity.class : BindPhoneActivity.class;
        startActivityForResult(new Intent(this, next), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }
}
