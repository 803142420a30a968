package callback;

/**
 * What a module of a delegate list may ask the list to do.
 */
public interface DelegateAdapterCallback {
    void delegateNotifyDataSetChanged();

    void deletePai(int id);

    void deleteUserWithId(int userId);
}
