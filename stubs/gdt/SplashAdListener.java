// Stand-in for the GDT (Tencent) ad SDK's splash ad listener, as GdtAdHelper reports to it. The
// ad service is not rebuilt, so a splash ad only ever reports onNoAD.
package gdt;

/**
 * Events of a splash ad shown by GdtAdHelper.
 */
public interface SplashAdListener {
    void onADPresent();

    void onClick();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD();

    void onClose();
}
