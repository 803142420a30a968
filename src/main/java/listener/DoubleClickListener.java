package listener;

/**
 * Told when a view was tapped twice in a row.
 */
public interface DoubleClickListener {
    void onDoubleClick();
}
