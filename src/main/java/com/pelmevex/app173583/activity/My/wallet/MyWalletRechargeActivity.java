package com.pelmevex.app173583.activity.My.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pay.PayOrderEntity;
import com.qianfanyun.base.pay.PayHelper;

import api.WalletService;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Adds money to the balance: the server makes an order of the amount, the payment service is to
 * pay it (PayHelper posts the result, which the wallet reloads on); only a paid order closes this.
 */
public class MyWalletRechargeActivity extends BaseActivity {
    public EditText amountView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.wallet_recharge));
        ((TextView) findViewById(R.id.tv_hint)).setText(R.string.wallet_recharge_hint);
        amountView = findViewById(R.id.et_amount);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> ApiClient.getInstance().create(WalletService.class)
                .recharge(amountView.getText().toString())
                .enqueue(new ResponseCallback<BaseEntity<PayOrderEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayOrderEntity> response) {
                        if (PayHelper.pay(response.getData().getOrder_id()) == 9000) {
                            finish();
                        } else {
                            showToast(getString(R.string.pay_unpaid));
                        }
                    }
                }));
    }
}
