/*
 * Shows three tabs of asset records in a ViewPager, one AssetPage each, built in init before the
 * pager's adapter. Each AssetPage owns its RecyclerView, its adapter and its paging state. It
 * requests page 1 in its constructor, so all three tabs load at once. Scrolling to the end asks
 * for the next page. The adapter's handler asks for the current page again. type selects the first
 * tab shown, and gold_name gives the third tab's title.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.databinding.ActivityMyAssetDetailBinding;
import com.pelmevex.app173583.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app173583.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletService;
import callback.ResponseCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The records of the balance, the reward money and the gold, one tab each; extra type picks the
 * tab shown first (0 balance, 1 reward money, 2 gold), gold_name names the gold tab.
 */
public class MyAssetDetailActivity extends BaseActivity {
    public ActivityMyAssetDetailBinding binding;
    /**
     * Index i is both the tab position and the asset type sent to getAssetList.
     */
    public final AssetPage[] pages = new AssetPage[3];

    /**
     * type picks the asset tab: 0 balance, 1 reward gold, 2 gold.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyAssetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBaseBackToolbar(binding.toolBar, getString(R.string.wallet_asset_detail));
        // The third title comes from the extra unchanged, so it is null when gold_name is not
        // given.
        final String[] titles = {getString(R.string.wallet_balance), getString(R.string.wallet_encourage), getIntent().getStringExtra("gold_name")};
        // Must run before setAdapter, since instantiateItem reads pages[position].list.
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new AssetPage(i);
        }
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the RecyclerView itself, so identity is the test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Always the same list per page; destroyItem removes it from the container, so it
                // can be added again later.
                container.addView(pages[position].list);
                return pages[position].list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // With three pages, a limit of 2 keeps every tab attached wherever the user is.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Runs after the tab strip is linked to the pager; ViewPager moves an index out of 0..2 to
        // the nearest end.
        binding.viewpager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    /** One asset's records, a page at a time: the next loads when the list's end shows. */
    public class AssetPage {
        public final RecyclerView list;
        public final MyAssetBalanceAdapter adapter;
        private final int type;
        /**
         * Next page to request; it goes up before the request, so after a failure a retry asks for
         * the same page again.
         */
        private int page = 1;
        /**
         * True from the start of load until onAfter; it keeps scrolling from sending a second
         * request while one is out.
         */
        private boolean loading;
        /**
         * Cleared once a page comes back with fewer than 10 rows; after that, scrolling loads
         * nothing more.
         */
        private boolean hasMore = true;

        AssetPage(int type) {
            this.type = type;
            list = new RecyclerView(MyAssetDetailActivity.this);
            final LinearLayoutManager manager = new LinearLayoutManager(MyAssetDetailActivity.this);
            list.setLayoutManager(manager);
            // A retry: reloads the current page without moving page on.
            adapter = new MyAssetBalanceAdapter(MyAssetDetailActivity.this, new Handler(Looper.getMainLooper(), msg -> {
                load();
                return true;
            }));
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Example: 11 items with the last visible at 10 gives 10 + 1 == 11, so the
                    // next page loads once scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                            && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                        page++;
                        adapter.setFooterState(1103);
                        load();
                    }
                }
            });
            load();
        }

        void load() {
            loading = true;
            ApiClient.getInstance().create(WalletService.class).getAssetList(type, page)
                    .enqueue(new ResponseCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
                        @Override
                        public void onSuccess(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> response) {
                            // Page 1 replaces the rows and later pages append, so a retry of page
                            // 1 does not duplicate rows.
                            if (page == 1) {
                                adapter.setItems(response.getData());
                            } else {
                                adapter.addData(response.getData());
                            }
                            // Example: 10 rows set hasMore and footer 1104; 7 rows clear it and
                            // set footer 1105.
                            hasMore = response.getData().size() >= 10;
                            adapter.setFooterState(hasMore ? 1104 : 1105);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable t, int httpCode) {
                            // hasMore is left unchanged, so after a failure a later scroll or
                            // retry can still load.
                            adapter.setFooterState(1106);
                        }

                        @Override
                        public void onAfter() {
                            // Runs after success and after failure alike, so loading never stays
                            // set.
                            loading = false;
                        }
                    });
        }
    }
}
