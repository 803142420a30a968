/*
 * Builds a pay-password form out of the wallet form layout. The amount field becomes the second
 * entry and takes the password field's input type, and the password field is made visible. On
 * confirm the two entries must match before the password goes to WalletService.setPayPassword. The
 * screen sets its result and closes only from onSuccess, so until a reply succeeds it stays open
 * with the entries as typed.
 */
package com.pelmevex.app173583.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.WalletService;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Sets the six-digit pay password that withdrawing asks for (typed twice); the wallet then reloads
 * (result 109).
 */
public class VerifySetPayPwdActivity extends BaseActivity {
    public EditText passwordView;
    public EditText againView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.pay_password_title));
        ((TextView) findViewById(R.id.tv_hint)).setText(R.string.pay_password_hint);
        againView = findViewById(R.id.et_amount);
        // The input type is read from the password field, so both entries accept and show text
        // alike.
        againView.setInputType(((EditText) findViewById(R.id.et_password)).getInputType());
        againView.setHint(R.string.pay_password_again);
        passwordView = findViewById(R.id.et_password);
        passwordView.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String password = passwordView.getText().toString();
            // A mismatch shows a toast and sends nothing; two equal entries pass this check even
            // when both are empty.
            if (!password.equals(againView.getText().toString())) {
                showToast(getString(R.string.pay_password_differ));
                return;
            }
            // Only onSuccess is overridden here, so result code 109 is set only after the server
            // accepts the password.
            ApiClient.getInstance().create(WalletService.class).setPayPassword(password).enqueue(new ResponseCallback<BaseEntity<String>>() {
                @Override
                public void onSuccess(BaseEntity<String> response) {
                    setResult(109);
                    finish();
                }
            });
        });
    }
}
