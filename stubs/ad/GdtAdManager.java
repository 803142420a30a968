// Stand-in for the GDT (Tencent) ad SDK as the app loads its in-feed ads: the ad service is not
// rebuilt, so every load reports that there is no ad.
package ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports loadFail on the main thread after the call returns, as an ad service does when it
     * has no ad; the container stays empty.
     */
    public void loadAd(Context context, String adId, FrameLayout container, final GdtAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.loadFail();
            }
        });
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    public void destroy() {
    }
}
