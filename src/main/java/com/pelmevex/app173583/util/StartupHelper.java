package com.pelmevex.app173583.util;

import android.content.Context;

/** Late start (after privacy consent): the third-party SDKs. */
public class StartupHelper {
    public static void init(Context context, boolean isDebug) {
        ThirdPartySdkInit.initThirdPartySdks(context, isDebug);
    }
}
