// Plain screen of the larger program, standing for the list of paid videos. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;

public class PayVideoListActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }
}
