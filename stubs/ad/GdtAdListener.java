// Stand-in for the GDT (Tencent) ad SDK as the app loads its in-feed ads: the ad service is not
// rebuilt, so no ad is ever shown.
package ad;

/**
 * Events of one ad loaded by GdtAdManager.
 */
public interface GdtAdListener {
    void loadFail();

    void onShow();

    void onClick();

    void onClose();
}
