/*
 * Shows one asset record: the title goes in the title view, and three string rows (amount, date,
 * balance) go into a list that has no more pages. A single request by asset_detail_id fills both
 * when it succeeds.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.databinding.ActivityMyAssetBalanceDetailBinding;
import com.pelmevex.app173583.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Arrays;

import api.WalletService;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * One record of an asset (extra asset_detail_id): what it was, the change, when, and what was left.
 */
public class MyAssetBalanceDetailActivity extends BaseActivity {
    public ActivityMyAssetBalanceDetailBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyAssetBalanceDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBaseBackToolbar(binding.toolBar, getString(R.string.wallet_asset_detail));
        // Rows are plain strings, shown unchanged.
        final FooterListAdapter<String> adapter = new FooterListAdapter<String>(this) {
            @Override
            public CharSequence rowText(String item) {
                return item;
            }
        };
        // Set before the request, since this list never loads another page.
        adapter.setFooterState(1105);
        binding.rvBalanceDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBalanceDetail.setAdapter(adapter);
        // A missing asset_detail_id is sent as 0.
        ApiClient.getInstance().create(WalletService.class).getAssetDetail(getIntent().getIntExtra("asset_detail_id", 0))
                .enqueue(new ResponseCallback<BaseEntity<MyAssetBalanceEntity.MyAssetBalanceData>>() {
                    @Override
                    public void onSuccess(BaseEntity<MyAssetBalanceEntity.MyAssetBalanceData> response) {
                        MyAssetBalanceEntity.MyAssetBalanceData record = response.getData();
                        binding.tvTitle.setText(record.getTitle());
                        // The order of this list is the order of the rows on screen.
                        adapter.setData(Arrays.asList(record.getAmount(), record.getDate(), record.getBalance()));
                    }
                });
    }
}
