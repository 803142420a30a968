/*
 * Maps Android's connectivity and telephony state onto the small integer codes documented on each
 * method, returning 0 whenever the system gives nothing usable. The two methods are independent
 * and read the system services afresh on each call.
 */
package e.d.a.t;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * 0 unknown, 1 WIFI, 2 2G, 3 3G, 4 4G, 5 wired.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as unknown.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 5;
            case ConnectivityManager.TYPE_MOBILE:
                // Only mobile networks look at the subtype: the five older radio types give 2, LTE
                // gives 4, and any other subtype, listed or not, gives 3.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 4;
                    default:
                        return 3;
                }
            // Any other transport, such as Bluetooth or VPN, is 0.
            default:
                return 0;
        }
    }

    /**
     * 0 unknown, 1 China Mobile, 2 China Unicom, 3 China Telecom, from the SIM operator code.
     */
    public static int getNetworkOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return 0;
        }
        // This is an exact match on the SIM's operator code; a code not listed here, or a missing
        // service, gives 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
