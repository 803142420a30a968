package preload;

/**
 * What a list tells its scroll listener, so the next page loads offset items before the end.
 */
public interface LoadMoreCallback {
    boolean isLoading();

    int getPreloadOffset();

    boolean hasMore();

    boolean isLoadMoreEnabled();

    void onLoadMore();
}
