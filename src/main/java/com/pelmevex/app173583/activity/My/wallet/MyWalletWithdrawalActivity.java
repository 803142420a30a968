/*
 * Sends a withdrawal of the typed amount with the typed pay password, both as raw text. On success
 * it shows a toast, posts PayResultRefreshEvent on the application bus and closes. The hint shows
 * the withdrawal_number extra through the wallet_can_withdraw format string.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.WalletService;
import event.PayResultRefreshEvent;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Withdraws part of the balance (extra withdrawal_number: the balance now) with the pay password;
 * the wallet reloads afterwards.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {
    public EditText amountView;
    public EditText passwordView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.wallet_withdrawal));
        ((TextView) findViewById(R.id.tv_hint)).setText(getString(R.string.wallet_can_withdraw, getIntent().getStringExtra("withdrawal_number")));
        amountView = findViewById(R.id.et_amount);
        passwordView = findViewById(R.id.et_password);
        // The password field of the shared form layout is shown on this screen; the purchase and
        // recharge screens use the same layout without setting its visibility.
        passwordView.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> ApiClient.getInstance().create(WalletService.class)
                .withdraw(amountView.getText().toString(), passwordView.getText().toString())
                .enqueue(new ResponseCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> response) {
                        showToast(getString(R.string.wallet_withdrawal_done));
                        // The event is posted only from onSuccess, so only a completed withdrawal
                        // makes listeners on the application bus refresh.
                        MyApplication.getBus().post(new PayResultRefreshEvent());
                        finish();
                    }
                }));
    }
}
