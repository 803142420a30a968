/*
 * Lists dating page visits a page at a time through MeetApi.listVisitors; this class holds page
 * and the first page's rows, and the adapter shows them. The adapter is given the handler and
 * messages it to ask for more; load then fetches page 1 if nothing is held, or else the page after
 * the last one loaded. The screen stays registered on EventBusHelper from init to onDestroy, so it
 * receives greetings picked in row dialogs.
 */
package com.pelmevex.app173583.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetRecordEntity;
import com.pelmevex.app173583.entity.MeetRecordListEntity;
import com.pelmevex.app173583.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Who visited my dating page (extra "type" "1") or whose pages I visited ("2"), a page at a time;
 * a greeting picked in a row's hi dialog is sent from here.
 */
public class DatingFootprintActivity extends BaseActivity {
    public int type;
    public int page = 1;
    public DatingFootprintAdapter adapter;
    public final List<MeetRecordListEntity> records = new ArrayList<>();
    /**
     * Any message triggers a load, whatever its content; after pages 1 and 2 have loaded, page is
     * 2 and the next request is page 3.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load(records.isEmpty() ? 1 : page + 1);
        return true;
    });

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_list);
        // Only the string "2" gives 2; a missing extra or any other value gives 1.
        type = "2".equals(getIntent().getStringExtra("type")) ? 2 : 1;
        ((TextView) findViewById(R.id.tv_title_dating_list)).setText(type == 1 ? R.string.meet_visitors : R.string.meet_footprints);
        findViewById(R.id.tv_back_dating_list).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_dating_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DatingFootprintAdapter(this, type, handler);
        list.setAdapter(adapter);
        EventBusHelper.instance.register(this);
        mLoadingView.showLoading(false);
        load(1);
    }

    public void load(final int nextPage) {
        ApiClient.getInstance().create(MeetApi.class).listVisitors(type, nextPage).enqueue(new HttpCallback<BaseEntity<MeetRecordEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetRecordEntity> response) {
                mLoadingView.dismissLoadingView();
                // page advances only on success, so after a failure the next request repeats the
                // same page.
                page = nextPage;
                List<MeetRecordListEntity> rows = response.getData().list;
                // Page 1 replaces the held rows, while later pages go only to the adapter; an
                // empty first page shows the empty view.
                if (page == 1) {
                    records.clear();
                    records.addAll(rows);
                    adapter.setData(records);
                    if (rows.isEmpty()) {
                        mLoadingView.showEmpty(true);
                    }
                } else {
                    adapter.addData(rows);
                }
                // Fewer than 10 rows picks 1105 and otherwise 1104: a page of 7 rows sets 1105,
                // and a full page of 10 sets 1104.
                adapter.setFooterState(rows.size() < 10 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<MeetRecordEntity> response, int ret) {
                failed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetRecordEntity>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void failed(int code) {
        // With no rows held, the whole-screen failure view appears and a tap on it reloads page 1;
        // otherwise only the footer changes, to 1106, and the rows stay.
        if (records.isEmpty()) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> load(1));
        } else {
            adapter.setFooterState(1106);
        }
    }

    public void onEvent(PaiGreetEvent event) {
        // The tag check skips greetings meant for other screens that listen for the same event.
        if ("DatingFootprintActivity".equals(event.tag)) {
            DatingHiUtil.INSTANCE.sayHiDating(event.uid, event.notifytext_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.instance.unregister(this);
    }
}
