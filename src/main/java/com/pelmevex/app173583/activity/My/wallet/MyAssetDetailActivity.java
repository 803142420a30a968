package com.pelmevex.app173583.activity.My.wallet;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;

public class MyAssetDetailActivity extends BaseActivity {

    /**
     * type picks the asset tab: 0 balance, 1 reward gold, 2 gold.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }
}
