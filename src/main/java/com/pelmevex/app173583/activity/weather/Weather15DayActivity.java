/*
 * Shows a weather forecast for the city named by the launching intent's "city_name" extra. init
 * inflates the layout, binds the forecast view and stores the city name, then getData sends the
 * request through ApiClient and the CcbTokenService interface. The reply drives the inherited
 * loading view: on success it is dismissed and the forecast view gets the days; on failure it
 * offers a retry that calls getData again.
 */
package com.pelmevex.app173583.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import java.util.List;

import m8.CcbTokenService;

import network.ApiClient;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in init, so it is null until init has run.
     */
    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;
    public String cityName;

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();

        // When StringUtil.isEmpty reports no usable name, an empty string is sent instead of the
        // extra's value.
        cityName = getIntent().getStringExtra("city_name");
        if(StringUtil.isEmpty(cityName)){
            cityName = "";
        }
        // Runs last because the request needs cityName and the response handler needs the bound
        // view.
        getData();
    }

    public final void getData(){
        mLoadingView.showLoading(false);
        // The request is queued and this method returns at once, so the handlers below run later.
        ApiClient.getInstance().create(CcbTokenService.class).getWeather15Days(cityName, ValueUtils.INSTANCE.getRequestParam()).enqueue(new HttpCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry repeats the whole request and shows the loading state again.
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> ret, int code) {
                // A reply that arrives but is not a success is shown the same way as a network
                // failure, with the same retry.
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> ret) {
                mLoadingView.dismissLoadingView();
                // Show at most 15 days
                if (ret.getData().size() > 15) {
                    weather15DayView.setData(ret.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(ret.getData());
                }
            }
        });
    }
}
