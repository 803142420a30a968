/*
 * Base class for dating lists. Subclasses supply the request for a page, how to pull rows out of
 * its data and how to show one row, and may react to clicks and loaded data. initView reads type
 * and wires a FooterListAdapter whose callbacks route back into the fragment. initData then loads
 * page 1, and each footer click asks for the page after the last one loaded.
 */
package com.pelmevex.app173583.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import callback.HttpCallback;
import retrofit2.Call;

/**
 * A dating list of text rows of argument "type", in the server's order, a page at a time; its
 * footer loads the next page.
 */
public abstract class DatingPagedFragment<E, T> extends BaseFragment {
    public int type;
    /**
     * The last page loaded. It moves only on success, so after a failure the next footer click
     * retries the same page.
     */
    public int page = 1;
    public FooterListAdapter<T> adapter;

    public abstract Call<BaseEntity<E>> request(int page);

    public abstract List<T> rows(E data);

    public abstract CharSequence rowText(T item);

    public void onItemClick(int position) {
    }

    public void onLoaded(E data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_rank;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        type = args == null ? 0 : args.getInt("type");
        RecyclerView list = viewRoot.findViewById(R.id.rv_dating_rank);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FooterListAdapter<T>(mContext) {
            @Override
            public CharSequence rowText(T item) {
                return DatingPagedFragment.this.rowText(item);
            }

            @Override
            public void onItemClick(int position) {
                DatingPagedFragment.this.onItemClick(position);
            }

            @Override
            public void onFooterClick() {
                load(page + 1);
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        load(1);
    }

    public void load(final int nextPage) {
        // The footer is set to this state before the request, and the result then replaces it with
        // one of the states below.
        adapter.setFooterState(1103);
        request(nextPage).enqueue(new HttpCallback<BaseEntity<E>>() {
            @Override
            public void onSuc(BaseEntity<E> response) {
                page = nextPage;
                List<T> rows = rows(response.getData());
                // Page 1 replaces the rows; any later page appends to them.
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                // Fewer than ten rows, or a null list, gives 1105, and ten or more gives 1104.
                // Example: 7 rows on page 3 sets 1105.
                adapter.setFooterState(rows == null || rows.size() < 10 ? 1105 : 1104);
                // This runs after the adapter already holds the rows, so subclasses see the list
                // updated.
                onLoaded(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<E> response, int ret) {
                // A rejected response and a failed request set the same state and leave page
                // unchanged.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<E>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
