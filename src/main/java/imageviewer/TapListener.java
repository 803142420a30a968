package imageviewer;

/**
 * Told about a tap on an image viewer.
 */
public interface TapListener {
    void onTap();
}
