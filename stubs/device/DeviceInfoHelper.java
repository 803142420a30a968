// Stand-in for the Tongdun device-fingerprint SDK, whose "black box" the app sends with login and
// register. The fraud-check service is not rebuilt: the black box is the Base64 of this device's
// Android id and the partner key, and is empty until initTongdun has run.
package device;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DeviceInfoHelper {
    public static String tongdunKey = "";

    private static String partnerKey;

    public static void initTongdun(Context context, String key) {
        partnerKey = key == null ? "" : key;
    }

    public static String getBlackBox(Context context) {
        if (partnerKey == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String value = partnerKey + ":" + androidId;
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
