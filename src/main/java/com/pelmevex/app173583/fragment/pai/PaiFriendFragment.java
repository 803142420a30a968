/*
 * Builds four lists in onPreload: a top section on a VirtualLayoutManager, a horizontal goddess
 * row, a card flipper fed by cards, and a two-column hot list that pages by its footer or by
 * scrolling to the bottom. initData then loads page 1 of the hot list, the goddess row, and the
 * first cards. The goddess adapter calls back through goddessHandler. EventBus delivers greeting
 * events and string messages between the register in onPreload and the unregister in
 * onDestroyView. initData uses the adapters, so onPreload must run first.
 */
package com.pelmevex.app173583.fragment.pai;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterViewFlipper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.PairSuccessActivity;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app173583.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app173583.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app173583.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app173583.fragment.pai.adapter.PaiFriendMeetAdapter;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import app.api.MeetApi;
import app.api.PaiFriendApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The make-friend tab ("TopJiaoYouFragment"): the dating notices and the hot list of dating
 * profiles (meet/hot-list), the recommended users (meet/list) and the cards to like or skip
 * (meet/view, meet/choice; a like back opens the pair screen). Greetings picked here are sent from
 * here.
 */
public class PaiFriendFragment extends BaseHomeFragment {
    /**
     * Passed to PaiHiDialog and compared with PaiGreetEvent.tag, so only greetings from dialogs
     * opened here are sent by this fragment.
     */
    public static final String TAG = "TopJiaoYouFragment";
    /**
     * The last hot-list page loaded successfully; it stays 0 until the first success.
     */
    public int page = 0;
    /**
     * True from each loadHot request until its onAfter; only the scroll listener checks it, to
     * avoid a second request at the bottom.
     */
    public boolean loading;
    public JiaoyouFragmentTopAdapter topAdapter;
    public JiaoyouFragmentAdapter jiaoyouAdapter;
    public PaiFriendGoddessAdapter goddessAdapter;
    public PaiFriendMeetAdapter cardAdapter;
    public AdapterViewFlipper cardsView;
    /**
     * Passed to the card adapter and changed only in this class, each change followed by
     * notifyDataSetChanged.
     */
    public final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cards = new ArrayList<>();
    /**
     * Pre-incremented for each choice request, so the first sends 1; it counts requests sent,
     * whatever their outcome.
     */
    public int chosen;
    /**
     * Uses the main looper, so greet and loadGoddess run on the UI thread whichever thread sends
     * the message. A what of 0 carries the user to greet in obj, and any other what reloads the
     * row.
     */
    private final Handler goddessHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            greet((PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj);
        } else {
            loadGoddess();
        }
        return true;
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void onPreload() {
        RecyclerView top = viewRoot.findViewById(R.id.rv_top_pai_friend);
        VirtualLayoutManager topManager = new VirtualLayoutManager(mContext);
        top.setLayoutManager(topManager);
        topAdapter = new JiaoyouFragmentTopAdapter(mContext, top.getRecycledViewPool(), topManager);
        top.setAdapter(topAdapter);

        RecyclerView goddess = viewRoot.findViewById(R.id.rv_goddess_pai_friend);
        goddess.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The handler is how goddess rows ask for a greeting or a reload.
        goddessAdapter = new PaiFriendGoddessAdapter(mContext, new ArrayList<>(), goddessHandler);
        goddess.setAdapter(goddessAdapter);

        cardsView = viewRoot.findViewById(R.id.avf_cards_pai_friend);
        cardAdapter = new PaiFriendMeetAdapter(mContext, cards);
        cardsView.setAdapter(cardAdapter);
        // Type 1 likes and 2 skips; the value goes straight into the choice request.
        viewRoot.findViewById(R.id.tv_like_pai_friend).setOnClickListener(v -> choose(1));
        viewRoot.findViewById(R.id.tv_skip_pai_friend).setOnClickListener(v -> choose(2));

        final RecyclerView list = viewRoot.findViewById(R.id.rv_jiaoyou_pai_friend);
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        jiaoyouAdapter = new JiaoyouFragmentAdapter(mContext);
        // A footer click asks for the page after the last one loaded.
        jiaoyouAdapter.setListener(() -> loadHot(page + 1));
        list.setAdapter(jiaoyouAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when the list cannot scroll further down, the footer was left at
                // 1104 by a full page, and no request is running; for example, after page 2
                // returned 10 feed items, reaching the bottom asks for page 3.
                if (!recyclerView.canScrollVertically(1) && jiaoyouAdapter.getFooterState() == 1104 && !loading) {
                    loadHot(page + 1);
                }
            }
        });
        // Registered here so that the onEvent methods below receive events until onDestroyView.
        EventBusHelper.instance.register(this);
    }

    @Override
    public void initData() {
        // The name-change dialog is offered only to signed-in users; the loads below run either
        // way.
        if (UserManager.getInstance().isLogin()) {
            DatingHiUtil.INSTANCE.showNameChangeDialog();
        }
        loadHot(1);
        loadGoddess();
        // A lastUserId of 0 asks for the first batch of cards.
        loadCards(0);
    }

    public void loadHot(final int nextPage) {
        // Set before the request and cleared only in onAfter.
        loading = true;
        jiaoyouAdapter.setFooterState(1103);
        ApiClient.getInstance().create(MeetApi.class).listHotMeets(0, UserManager.getInstance().getUid(), nextPage)
                .enqueue(new HttpCallback<BaseEntity<MeetListEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<MeetListEntity> response) {
                        // page moves only on success, so after a failure the next trigger asks for
                        // the same page.
                        page = nextPage;
                        MeetListEntity data = response.getData();
                        // Page 1 replaces both the top section, cleaned and then refilled from
                        // getTop, and the grid data; later pages append feed data only and leave
                        // the top section as it is.
                        if (page == 1) {
                            topAdapter.cleanData();
                            topAdapter.addData(data.getTop());
                            jiaoyouAdapter.setData(data);
                        } else {
                            jiaoyouAdapter.addData(data);
                        }
                        // Fewer than 10 feed items, for example 6, end paging with 1105; 10 or
                        // more keep 1104 so that scrolling can trigger the next page.
                        jiaoyouAdapter.setFooterState(data.getFeed().size() < 10 ? 1105 : 1104);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MeetListEntity> response, int ret) {
                        jiaoyouAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MeetListEntity>> call, Throwable t, int httpCode) {
                        jiaoyouAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        // Clearing the flag here is what lets the scroll listener page again.
                        loading = false;
                    }
                });
    }

    public void loadGoddess() {
        goddessAdapter.setFooterState(1103);
        // The arguments are fixed, so each call repeats the same request and the whole row is
        // replaced; 1105 after every success leaves nothing more to page.
        ApiClient.getInstance().create(PaiFriendApi.class).getMeedList(1, 0, 1)
                .enqueue(new HttpCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response) {
                        goddessAdapter.clear();
                        goddessAdapter.addData(response.getData());
                        goddessAdapter.setFooterState(1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response, int ret) {
                        goddessAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int httpCode) {
                        goddessAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The cards after lastUserId; only a signed-in user gets any. */
    public void loadCards(int lastUserId) {
        // Returning here leaves cards empty, so choose does nothing for a signed-out user.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetView(1, lastUserId)
                .enqueue(new HttpCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                        // Appends to the list; after the last card has been chosen the list is
                        // empty, so this refills it.
                        cards.addAll(response.getData().list);
                        cardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Likes (1) or skips (2) the card shown; a like back opens the pair screen. */
    public void choose(final int type) {
        // Nothing happens before the first cards arrive or after all of them are gone.
        if (cards.isEmpty()) {
            return;
        }
        // The flipper's displayed index selects the card and is also sent to the server as the
        // position.
        final int position = cardsView.getDisplayedChild();
        final PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList card = cards.get(position);
        // card is captured so that the success path removes this same card even if the list
        // changes meanwhile.
        ApiClient.getInstance().create(PaiFriendApi.class).choice(card.user_id, type, ++chosen, position)
                .enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                        // The card is removed only on success; a failed request leaves it showing.
                        cards.remove(card);
                        cardAdapter.notifyDataSetChanged();
                        // When the last card goes, the next batch is asked for after that card's
                        // user; for example, removing user 57 as the last card calls
                        // loadCards(57).
                        if (cards.isEmpty()) {
                            loadCards(card.user_id);
                        }
                        PaiFriendChooseEntity.PaiFriendChooseData pair = response.getData();
                        // An is_pair of 1 reports the match and opens the pair screen; any other
                        // value only removes the card.
                        if (pair.is_pair == 1) {
                            paired(pair);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void paired(PaiFriendChooseEntity.PaiFriendChooseData pair) {
        // All four callbacks are empty, and the pair screen below opens without waiting for this
        // request.
        ApiClient.getInstance().create(MeetApi.class).notifyMatch(pair.user_id).enqueue(new HttpCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> response) {
            }

            @Override
            public void onOtherRet(BaseEntity<Object> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
        // The extras come from the choice response; isJoin is always 1 from this screen.
        Intent intent = new Intent(mContext, PairSuccessActivity.class);
        intent.putExtra("uid", pair.user_id);
        intent.putExtra("name", pair.user_name);
        intent.putExtra("avatar", pair.user_avatar);
        intent.putExtra("isJoin", 1);
        intent.putExtra("age", pair.age);
        intent.putExtra("distance", pair.distance);
        intent.putExtra("height", pair.height);
        startActivity(intent);
    }

    private void greet(final PaiFriendRecommendEntity.PaiFriendRecommendData user) {
        // Fetches the greeting choices for this user. A state of 0 with a non-empty list opens a
        // dialog tagged TAG; otherwise a non-null result's text is shown as a toast, and a null
        // result shows nothing.
        DatingHiUtil.INSTANCE.fetchHiData(user.getUser_id(), (result, state) -> {
            if (state == 0 && result.getData() != null && !result.getData().isEmpty()) {
                new PaiHiDialog(mContext, TAG).showHi(user.getUser_id(), result.getData(), user.getAvatar(), user.getUser_name(), false);
            } else if (result != null) {
                Toast.makeText(mContext, result.getText(), Toast.LENGTH_SHORT).show();
            }
            return null;
        });
    }

    public void onEvent(PaiGreetEvent event) {
        if (TAG.equals(event.tag)) {
            // Sends the greeting the user picked in a dialog opened with this fragment's TAG;
            // events carrying another tag are ignored.
            DatingHiUtil.INSTANCE.sayHiDating(event.uid, event.notifytext_id);
        }
    }

    /** The dating notice was closed (JiaoyouFragmentNoticeAdapter). */
    public void onEvent(String message) {
        // Any other string message is ignored.
        if ("close_meet_notice".equals(message)) {
            topAdapter.removeNoticeAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onPreload; after this, events no longer reach the fragment.
        EventBusHelper.instance.unregister(this);
    }
}
