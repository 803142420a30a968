/*
 * Lets the user buy a whole number of gold units. The confirm tap asks WalletService.buyGold for
 * an order, then passes the order id to PayHelper.pay. The screen closes only when pay returns
 * 9000; any other result shows the unpaid toast. The name of the gold unit comes from UserConfig
 * and labels both the toolbar title and the hint.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pay.PayOrderEntity;
import com.qianfanyun.base.pay.PayHelper;

import api.WalletService;
import config.UserConfig;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Buys gold: the server makes an order at its price, the payment service is to pay it; only a paid
 * order closes this.
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    public EditText goldView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        String goldName = UserConfig.getInstance().getGoldName();
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.wallet_purchase) + goldName);
        ((TextView) findViewById(R.id.tv_hint)).setText(getString(R.string.wallet_purchase_hint, goldName));
        goldView = findViewById(R.id.et_amount);
        // Number-only keyboard, though the field can still be left empty.
        goldView.setInputType(InputType.TYPE_CLASS_NUMBER);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            int gold;
            // Empty text or a number too large for int throws NumberFormatException, so 0 is sent
            // instead; for example, "" and "99999999999" both order 0 gold.
            try {
                gold = Integer.parseInt(goldView.getText().toString());
            } catch (NumberFormatException e) {
                gold = 0;
            }
            ApiClient.getInstance().create(WalletService.class).buyGold(gold).enqueue(new ResponseCallback<BaseEntity<PayOrderEntity>>() {
                @Override
                public void onSuccess(BaseEntity<PayOrderEntity> response) {
                    // pay's return value is checked right here in the response callback, and any
                    // value other than 9000 keeps the screen open.
                    if (PayHelper.pay(response.getData().getOrder_id()) == 9000) {
                        finish();
                    } else {
                        showToast(getString(R.string.pay_unpaid));
                    }
                }
            });
        });
    }
}
