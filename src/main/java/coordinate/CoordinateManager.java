package coordinate;

/**
 * The shared converter; onDestroy lets it go until the next getInstance.
 */
public class CoordinateManager extends CoordinateConverter {
    private static CoordinateManager instance;

    public static synchronized CoordinateManager getInstance() {
        if (instance == null) {
            instance = new CoordinateManager();
        }
        return instance;
    }

    public void onDestroy() {
        synchronized (CoordinateManager.class) {
            instance = null;
        }
    }
}
