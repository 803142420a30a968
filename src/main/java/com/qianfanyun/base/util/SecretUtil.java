package com.qianfanyun.base.util;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * The app's signing secret: the two halves of its private key, joined.
 */
public class SecretUtil {

    public static String getSecretKey() {
        return ResourceUtil.getString(R.string.app_private_key_left) + ResourceUtil.getString(R.string.app_private_key_right);
    }
}
