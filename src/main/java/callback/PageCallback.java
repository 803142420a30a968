package callback;

import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import retrofit2.Call;

/**
 * The reply to one page of a list under a loading view: the first page shows the list, or the
 * empty state when it holds nothing, and its failure on the loading view; a later page's failure
 * shows on the list's footer (retry).
 */
public abstract class PageCallback<T> extends HttpCallback<BaseEntity<T>> {
    private final LoadingView loadingView;
    private final BaseQfDelegateAdapter list;
    private final int page;

    public PageCallback(LoadingView loadingView, BaseQfDelegateAdapter list, int page) {
        this.loadingView = loadingView;
        this.list = list;
        this.page = page;
    }

    /** Has a tap on the list's footer, while it offers more or a retry, load the next page. */
    public static void pageOnFooter(BaseQfDelegateAdapter list, Runnable loadNext) {
        list.setOnFooterClickListener(state -> {
            if (state == 1104 || state == 1106) {
                list.setFooterState(1103);
                loadNext.run();
            }
        });
    }

    /** After a page is added: the empty state when the first page held nothing, else the list. */
    public void shown(boolean empty) {
        if (page == 1 && empty) {
            loadingView.showEmpty(false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<T> response, int ret) {
        failed(ret);
    }

    @Override
    public void onFail(Call<BaseEntity<T>> call, Throwable t, int httpCode) {
        failed(httpCode);
    }

    @Override
    public void onAfter() {
    }

    private void failed(int code) {
        if (page == 1) {
            loadingView.showFailed(code);
        } else {
            list.setFooterState(1106);
        }
    }
}
