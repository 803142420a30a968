/*
 * Loads the server's country groups once into a flat list, and each change of the search text
 * rebuilds the adapter's rows from that list through search. The load ends by running search on
 * whatever was typed meanwhile, so text entered before the answer still filters. Picking a row
 * posts that country on the bus and closes the screen.
 */
package com.pelmevex.app173583.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app173583.entity.login.CountryDetailEntity;
import com.pelmevex.app173583.entity.login.SelectCountryEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.UserAccountApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks the country of a phone number: the server's countries, narrowed by a search on name or
 * dialling code. The pick goes out on the app's bus as a CountryDetailEntity (the login and
 * register screens take it in onEvent) and the screen closes.
 */
public class SelectCountryActivity extends BaseActivity {
    /**
     * Filled only by the success callback, in group order; search reads it and never changes it,
     * so before the load arrives every search hands the adapter an empty list.
     */
    public final List<CountryDetailEntity> countries = new ArrayList<>();
    public CountrySearchAdapter adapter;
    public EditText etSearch;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        adapter = new CountrySearchAdapter(this);
        // The adapter's own entity is posted as it is, so receivers get the same object the list
        // holds.
        adapter.setOnCountrySelectedListener(country -> {
            MyApplication.getBus().post(country);
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_country);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here means spaces at either end of the text never affect matching.
                search(s.toString().trim());
            }
        });
        mLoadingView.showLoading();
        ApiClient.getInstance().create(UserAccountApi.class).getNationMobile().enqueue(new HttpCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response) {
                mLoadingView.dismissLoadingView();
                // The groups are flattened in order: groups of 3 and 5 countries give 8 entries,
                // the first group's first.
                for (SelectCountryEntity.CountryDataEntity group : response.getData()) {
                    countries.addAll(group.getList());
                }
                // Re-filtering with the current text shows the loaded countries already narrowed
                // by anything typed during the load.
                search(etSearch.getText().toString().trim());
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response, int ret) {
                // A refusal shows the server's text, while a network failure shows the HTTP code.
                mLoadingView.showFailed(false, response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Every country whose name or dialling code holds the text ("+" aside); all of them for "". */
    public void search(String text) {
        // Only "+" is removed, and only for the dialling-code test: "+44" matches prefixes
        // containing "44", but the name test still uses "+44".
        String code = text.replace("+", "");
        List<CountryDetailEntity> found = new ArrayList<>();
        for (CountryDetailEntity country : countries) {
            // Names match by case-insensitive containment. The code test is skipped when code is
            // empty: "" matches every country through the name test, while "+" gives an empty code
            // and matches only names containing "+".
            if (country.getCountry().toLowerCase().contains(text.toLowerCase()) || (!code.isEmpty() && country.getMobile_prefix().contains(code))) {
                found.add(country);
            }
        }
        // The adapter gets a fresh list on each call.
        adapter.updateCountries(found);
    }
}
