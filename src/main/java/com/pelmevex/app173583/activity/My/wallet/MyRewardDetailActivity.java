/*
 * Shows the user's rewards in a paged list filled from the wallet service. init builds the list
 * and its adapter, then loads page 1. A scroll listener asks for the next page when the list comes
 * to rest on its last row, and the adapter can ask for a reload through the Handler it is given.
 * The scroll listener and the response callback share page, loading and hasMore: loading blocks a
 * second request while one is running, and hasMore stops paging after a short page.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app173583.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletService;
import callback.ResponseCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The rewards the user got, a page at a time; a tap opens what was rewarded.
 */
public class MyRewardDetailActivity extends BaseActivity {
    public RecyclerView list;
    public MyRewardBalanceAdapter adapter;
    /**
     * The page the next request asks for. Page 1 replaces the adapter's data and later pages
     * append to it.
     */
    private int page = 1;
    /**
     * True from the start of load() until onAfter, so scrolling cannot start a second request
     * while one is running.
     */
    private boolean loading;
    /**
     * Cleared when a page comes back with fewer than ten items, which stops any further
     * scroll-triggered loads.
     */
    private boolean hasMore = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_list);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.wallet_reward_detail));
        list = findViewById(R.id.rv_list);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        // Any message the adapter sends to this main-thread Handler reloads whatever page is
        // current.
        adapter = new MyRewardBalanceAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            load();
            return true;
        }), 0);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops, more pages are expected, no request is running,
                // and the last visible row is the adapter's last item; for example, with an item
                // count of 11 the last visible position must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // page is raised before load() so that the request asks for the next page, and
                    // the footer is put in state 1103 while it runs.
                    page++;
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        ApiClient.getInstance().create(WalletService.class).getRewardList(page)
                .enqueue(new ResponseCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> response) {
                        // Page 1 replaces whatever the list held, and any later page is appended
                        // to it.
                        if (page == 1) {
                            adapter.setData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        // A page counts as full at ten items: 10 items keeps hasMore true and sets
                        // footer 1104, while 7 items sets it false and sets footer 1105.
                        hasMore = response.getData().size() >= 10;
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int httpCode) {
                        // A failed request only sets footer state 1106 and leaves hasMore as it
                        // was.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        // Clears the in-flight flag so that the scroll listener can request again.
                        loading = false;
                    }
                });
    }
}
