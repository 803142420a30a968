package com.pelmevex.app173583.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver of ThirdPartySdkInit.callbackReceiverAction; the stand-in push service sends it nothing. */
public class CallbackReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
