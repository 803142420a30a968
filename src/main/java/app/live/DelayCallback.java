package app.live;

/**
 * Told each time the period of a ticker (LiveUtils.tick) has passed.
 */
public interface DelayCallback {
    void onDelay();
}
