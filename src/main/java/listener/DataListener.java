package listener;

/**
 * Receives a result from a screen that was started for it.
 */
public interface DataListener<T> {
    void getData(T data);
}
