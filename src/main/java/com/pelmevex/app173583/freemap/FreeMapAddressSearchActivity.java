/*
 * Lets the user search places by keyword and returns the chosen place to a callback supplied by
 * the caller. startWithCallBack stores that callback in a static field and launches the activity.
 * init reads the city extra, then builds the views before wiring the listeners, because the item
 * listener uses the adapter that initView creates. A search sends a JSON query through SearchApi,
 * and PoiSearchCallback turns the returned points into PoisEntity rows for the adapter. Tapping a
 * row converts its coordinates, passes a MapAddressResultData to the static callback, clears the
 * callback and finishes.
 */
package com.pelmevex.app173583.freemap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coordinate.CoordinateConverter;
import coordinate.CoordinateManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.MapAddressCallback;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app173583.entity.freemap.LocationResult;
import com.pelmevex.app173583.wedgit.SearchForumBar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.ThreadHelper;

import network.ApiClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeMapAddressSearchActivity extends BaseActivity {
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;


    /**
     * Created in initView; both initListener and the search tasks use it, so initView must run
     * before either of them.
     */
    public MapSeachAdapter adapter;
    public static final String ROOT_URL_NEARSEARCH = "http://api.tianditu.gov.cn/v2/search?postStr=";
    /**
     * Takes latitude and then longitude and returns a list whose index 0 is read as latitude and
     * index 1 as longitude.
     */
    public CoordinateConverter coordinateConverter;

    /**
     * Static because an Intent cannot carry a listener object. It is set by startWithCallBack and
     * set back to null once a row has been delivered.
     */
    public static MapAddressCallback<MapAddressResultData> dataListener;
    /**
     * Read from the CURRENT_CITY extra and sent as the query's "specify" value. When it is empty,
     * each text change shows a warning.
     */
    public String currentCity;
    public String searchKeyword;

    /**
     * The listener is stored before startActivity, so it is already in place by the time the new
     * activity can deliver a result. A later call replaces any listener still held.
     */
    public static void startWithCallBack(Context context, String currentCity, MapAddressCallback<MapAddressResultData> listener) {
        Intent intent = new Intent(context, FreeMapAddressSearchActivity.class);
        intent.putExtra("CURRENT_CITY", currentCity);
        dataListener = listener;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(-3);
        getWindow().setFlags(16777216, 16777216);
        // currentCity stays null if there is no intent or no extra. onTextChange then warns on
        // every keystroke.
        if (null != getIntent()) {
            currentCity = getIntent().getStringExtra("CURRENT_CITY");
        }

        coordinateConverter = CoordinateManager.getInstance();

        initView();
        initListener();
    }

    public final void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                searchKeyword = keyword;
                searchForumBar.setSearchText(searchKeyword);
                // The keyboard is hidden even when the keyword is blank, and the entered text is
                // written back into the bar first.
                hideKeyboard(recyclerView);
                // Only whitespace, such as "  ", trims to empty and shows a toast instead of
                // sending a request.
                if (!keyword.trim().isEmpty()) {
                    requestSearch(keyword);
                } else {
                    Toast.makeText(FreeMapAddressSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClean() {
                // Any exception from showing or scrolling the list is swallowed, so clearing the
                // bar never crashes the screen.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onTextChange(String keyword) {
                if (StringUtil.isEmpty(currentCity)) {
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }
            }
        });

        adapter.setOnItemClickListener(new MapSeachAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                PoisEntity entity = adapter.getData().get(pos);

                // Rows with no entity or no point are ignored, so the screen stays open and the
                // listener is kept.
                if (entity != null && entity.getPoint() != null) {
                    MapAddressResultData resultData = new MapAddressResultData();
                    resultData.poi_name = entity.getName();
                    // Point Y holds the value after the comma in lonlat and X the value before it.
                    // For "116.4,39.9" this calls convert(39.9, 116.4).
                    List<Double> latLng = coordinateConverter.convert(entity.getPoint().getY(), entity.getPoint().getX());
                    // If the converter returns fewer than two values, latitude and lontitude are
                    // left unset while the name and address are still delivered.
                    if (latLng.size() > 1) {
                        resultData.latitude = latLng.get(0) + "";
                        resultData.lontitude = latLng.get(1) + "";
                    }
                    resultData.address = entity.getAddr() + "";

                    hideKeyboard(recyclerView);
                    if (dataListener != null) {
                        dataListener.getData(resultData);
                    }
                    // Cleared even when it was already null, so a later launch without
                    // startWithCallBack cannot reach a listener from an earlier launch.
                    dataListener = null;
                    finish();


                }

            }
        });
    }

    public final void initView() {
        setContentView(R.layout.activity_free_map_address_search);
        ButterKnife.bind(this);

        setSlideBack();
        adapter = new MapSeachAdapter(FreeMapAddressSearchActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(FreeMapAddressSearchActivity.this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(this);

        // Focus goes to the search field when the screen opens so the user can start typing at
        // once.
        View view = searchForumBar.getSearchEditText();
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.findFocus();

        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onDestroy on the manager returned by the same getInstance accessor that init used
        // to get the converter.
        CoordinateManager.getInstance().onDestroy();
    }

    public final void requestSearch(String keyword) {
        // Old results are cleared before the request. Both the success path and the failure path
        // dismiss this loading view.
        mLoadingView.showLoading(true);
        adapter.clear();
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord",keyword);
            // These bounds span the whole longitude and latitude range, so it is the "specify"
            // city that narrows the results.
            json.put("mapBound","-180,-90,180,90");
            json.put("level",12);
            json.put("specify",currentCity);
            json.put("start",0);
            json.put("count",50);
            json.put("queryType",1);
            // the query JSON is encoded so that characters like '&' or '#' in the keyword stay inside postStr
            String url = ROOT_URL_NEARSEARCH + URLEncoder.encode(json.toString(), "UTF-8") + "&type=query" +"&tk="+mContext.getResources().getString(R.string.tianditu_map_api_key);
            // The callback is given this activity and the keyword, so results can be shown
            // together with the term that produced them.
            ApiClient.getInstance().create(SearchApi.class).search(url).enqueue(new PoiSearchCallback(this, keyword));

        } catch (Exception e) {
            ThreadHelper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * A static nested class, so the activity is reached only through the field set in the
     * constructor.
     */
    private static class PoiSearchCallback implements Callback<LocationResult> {
        private final FreeMapAddressSearchActivity activity;
        private final String keyword;

        public PoiSearchCallback(FreeMapAddressSearchActivity activity, String keyword) {
            this.activity = activity;
            this.keyword = keyword;
        }

        @Override
        public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
            LocationResult body = response.body();
            // A null body or a null pois list gives an empty list. That empty list still goes
            // through the success task, so loading ends and the list is left empty.
            List<LocationResult.PoisDTO> poisDTOS = body != null ? body.getPois() : null;
            List<PoisEntity> poisEntities = new ArrayList<>();
            if (poisDTOS != null){
                for (LocationResult.PoisDTO dto : poisDTOS) {
                    PoisEntity poisEntity = new PoisEntity();
                    poisEntity.setName(dto.getName());
                    poisEntity.setAddr(dto.getAddress());
                    PoisEntity.PointEntity entity = new PoisEntity.PointEntity();
                    // Each lonlat string is split on its comma. For "116.4,39.9" the element at
                    // index 1, 39.9, becomes Y and the element at index 0, 116.4, becomes X.
                    entity.setY(Double.valueOf(dto.getLonlat().split(",")[1]));
                    entity.setX(Double.valueOf(dto.getLonlat().split(",")[0]));
                    poisEntity.setPoint(entity);
                    poisEntities.add(poisEntity);
                }
            }
            // The list is built inside the callback and then handed to a task posted through
            // ThreadHelper, which fills the adapter and dismisses loading.
            ThreadHelper.getInstance().post(new SearchSuccessTask(this, poisEntities));
        }

        @Override
        public void onFailure(Call<LocationResult> call, Throwable t) {
            ThreadHelper.getInstance().post(new SearchErrorTask(this, t));
        }

        private static class SearchSuccessTask implements Runnable {
            private final PoiSearchCallback callback;
            private final List<PoisEntity> entities;

            public SearchSuccessTask(PoiSearchCallback callback, List<PoisEntity> entities) {
                this.callback = callback;
                this.entities = entities;
            }

            @Override
            public void run() {
                callback.activity.adapter.setData(entities, callback.keyword);
                callback.activity.mLoadingView.dismissLoadingView();
            }
        }

        private static class SearchErrorTask implements Runnable {
            private final PoiSearchCallback callback;
            private final Throwable t;

            public SearchErrorTask(PoiSearchCallback callback, Throwable t) {
                this.callback = callback;
                this.t = t;
            }

            @Override
            public void run() {
                callback.activity.mLoadingView.dismissLoadingView();
                // String.valueOf turns a null message into the text "null", so the toast always
                // receives a string.
                Toast.makeText(callback.activity.mContext, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void hideKeyboard(View v) {
        // Any view attached to the window can supply the token. Here it is always the recycler
        // view.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
