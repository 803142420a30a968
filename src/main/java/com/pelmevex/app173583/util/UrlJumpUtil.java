package com.pelmevex.app173583.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens a link through the app's router with extras for its screen. */
public class UrlJumpUtil {
    public static void jump(Context context, String url, Bundle bundle) {
        Intent intent = JumpHelper.getJumpIntent(context, url, bundle);
        if (intent != null) {
            intent.addFlags(JumpHelper.resolveStatus(context, url, null));
            context.startActivity(intent);
        }
    }
}
