package loadmore;

/**
 * What a list tells its scroll listener, so the next page loads count items before the end.
 */
public interface MoreLoaderCallback {
    boolean isLoadingMore();

    int getPreloadCount();

    boolean hasMore();

    boolean isAutoLoad();

    void onLoadMore();
}
