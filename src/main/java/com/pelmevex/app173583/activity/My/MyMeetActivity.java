package com.pelmevex.app173583.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetRecordListUserEntity;
import com.pelmevex.app173583.entity.MyselfMeetEntity;
import com.pelmevex.app173583.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusHelper;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetUserApi;
import callback.HttpCallback;
import event.UpdateEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * My meet records: whom I like (extra "type" "1"; a long press drops the like) or who likes me
 * ("2"), a page at a time; a greeting picked in a row's hi dialog is sent from here.
 */
public class MyMeetActivity extends BaseActivity {
    public int type;
    /**
     * Last page that loaded successfully; load sets it only in onSuc, so a failed request leaves
     * it unchanged and the next request asks for the same page + 1.
     */
    public int page = 1;
    public MyMeetFragmentAdapter adapter;
    public Custom2btnDialog dropDialog;
    public final List<MeetRecordListUserEntity> records = new ArrayList<>();
    /**
     * Any message from the adapter loads the next page, or page 1 while records is empty, so a
     * first load that failed is asked for again rather than page 2.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load(records.isEmpty() ? 1 : page + 1);
        return true;
    });

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_list);
        // Only the exact extra "2" selects the second list; a missing or other value gives 1.
        type = "2".equals(getIntent().getStringExtra("type")) ? 2 : 1;
        ((TextView) findViewById(R.id.tv_title_dating_list)).setText(type == 1 ? R.string.meet_i_like : R.string.meet_like_me);
        findViewById(R.id.tv_back_dating_list).setOnClickListener(v -> finish());
        final RecyclerView list = findViewById(R.id.rv_dating_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMeetFragmentAdapter(this, handler, type);
        list.setAdapter(adapter);
        if (type == 1) {
            list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // The listener is attached on each attach, so recycled rows get it again, and
                    // only meet rows get it; other holders such as a footer are skipped.
                    final RecyclerView.ViewHolder holder = list.getChildViewHolder(view);
                    if (holder instanceof MyMeetFragmentAdapter.MeetItemViewHolder) {
                        view.setOnLongClickListener(v -> {
                            // The position is read when the long press happens, not when the view
                            // attached, so it follows rows that have moved since.
                            confirmDrop(holder.getAdapterPosition());
                            return true;
                        });
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            });
        }
        // Paired with the unregister in onDestroy; until then both onEvent methods receive bus
        // events.
        EventBusHelper.instance.register(this);
        // The full-screen loading view stays until the first onSuc dismisses it, or failed
        // replaces it.
        mLoadingView.showLoading(false);
        load(1);
    }

    /**
     * Builds a new confirmation dialog on every long press; only confirm removes, and cancel just
     * closes.
     */
    private void confirmDrop(final int position) {
        dropDialog = new Custom2btnDialog(this);
        dropDialog.showInfo(getString(R.string.meet_drop_like), getString(R.string.dating_confirm), getString(R.string.cancel));
        dropDialog.getConfirmButton().setOnClickListener(v -> {
            dropDialog.dismiss();
            // records and the adapter's rows share indices, so the row's position finds its user
            // id, which the server expects as an int; for example, position 3 with user_id "42"
            // removes user 42 at row 3.
            adapter.removeMeetRecord(Integer.parseInt(records.get(position).getData().getUser_id()), position);
        });
        dropDialog.getCancelButton().setOnClickListener(v -> dropDialog.dismiss());
    }

    /**
     * nextPage is stored in page only once the server answers with success, so a failure never
     * moves the paging forward.
     */
    public void load(final int nextPage) {
        ApiClient.getInstance().create(MeetUserApi.class).fetchMyMeet(type, nextPage, 0).enqueue(new HttpCallback<BaseEntity<MyselfMeetEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyselfMeetEntity> response) {
                mLoadingView.dismissLoadingView();
                // The third argument to fetchMyMeet is always 0 here.
                page = nextPage;
                List<MeetRecordListUserEntity> rows = response.getData().list;
                // Page 1 replaces everything, including after a pull from UpdateEvent or a retry,
                // and sends the server's mode along to the adapter.
                if (page == 1) {
                    records.clear();
                    adapter.setData(rows, response.getData().mode);
                    if (rows.isEmpty()) {
                        mLoadingView.showEmpty(true);
                    }
                } else {
                    adapter.addData(rows);
                }
                // Runs after the branch so records ends with the same rows the adapter shows.
                records.addAll(rows);
                // A page shorter than 10 rows sets footer state 1105, a full page 1104; for
                // example, 7 rows give 1105 and 10 give 1104.
                adapter.setFooterState(rows.size() < 10 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<MyselfMeetEntity> response, int ret) {
                failed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyselfMeetEntity>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Both an unexpected ret and a network failure land here, with the code passed on to the
     * failed view.
     */
    private void failed(int code) {
        // With no rows yet, the whole screen shows the failure and a tap retries page 1; with rows
        // shown, only the footer changes, to 1106.
        if (records.isEmpty()) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> load(1));
        } else {
            adapter.setFooterState(1106);
        }
    }

    /**
     * Greeting events carry a tag; only those tagged for this screen are acted on.
     */
    public void onEvent(PaiGreetEvent event) {
        if ("MyMeetActivity".equals(event.tag)) {
            DatingHiUtil.INSTANCE.sayHiDating(event.uid, event.notifytext_id);
        }
    }

    /** A dropped like: the list is loaded again. */
    public void onEvent(UpdateEvent event) {
        // Reloads from page 1, which clears records before refilling them.
        load(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps delivering events to the finished activity.
        EventBusHelper.instance.unregister(this);
    }
}
