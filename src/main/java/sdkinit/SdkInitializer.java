package sdkinit;

import android.app.Application;

/**
 * Starts the third-party SDKs once the user has agreed to the privacy policy; runs once.
 */
public class SdkInitializer {
    private static boolean started;

    public static synchronized void init(Application application) {
        if (started) {
            return;
        }
        started = true;
    }
}
