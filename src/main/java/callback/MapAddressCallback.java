package callback;

/** Receives the result of a picker or an asynchronous step. */
public interface MapAddressCallback<T> {
    void getData(T data);
}
