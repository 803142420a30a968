package codec;

import android.util.Base64;

public class SignUtil {

    /**
     * Decodes Base64 text, plain or URL-safe. Null gives no bytes.
     */
    public static byte[] decodeBase64(String text) {
        if (text == null) {
            return new byte[0];
        }
        return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
    }
}
