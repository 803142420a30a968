/*
 * Builds its whole UI in code: a title, a four-column grid of gifts, and a bar with the gold
 * balance and the send button. onCreateView creates the views and the adapter, then calls load,
 * which fills gifts and the balance from the server. A tap on a cell stores its index in selected
 * and enables the button, and send posts that gift using the source given to show. The adapter,
 * the click handler, load and send all share gifts and selected, so selected must point into gifts
 * when send runs.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app173583.entity.gift.GiftDialogEntity;
import com.pelmevex.app173583.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.pay.PayHelper;
import com.qianfanyun.base.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import api.GiftService;
import callback.ResponseCallback;
import config.UserConfig;
import network.ApiClient;

/**
 * The gift panel for a post or a user (the source says which and to whom): the gifts to choose
 * with the user's gold; "赠送" gives the chosen one, a free gift at once, a gold gift for gold, a
 * cash gift once the payment service has paid its order. A given gift is told to the app
 * (GiftResultEvent 1) and closes the panel.
 */
public class GiftDialog extends DialogFragment {
    /**
     * Set by show before the dialog appears; send reads its type, target id and receiving uid.
     */
    public GiftSourceEntity source;
    public TextView goldView;
    public TextView sendView;
    /**
     * Backs the grid, and only load changes it.
     */
    public final List<GiftDialogEntity> gifts = new ArrayList<>();
    /**
     * -1 means nothing is chosen; send does nothing then, and the send button starts disabled.
     */
    public int selected = -1;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, "GiftDialog");
    }

    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    private GiftService service() {
        return ApiClient.getInstance().create(GiftService.class);
    }

    /** The site's name for gold, "金币" until the settings name it. */
    private static String goldName() {
        String name = UserConfig.getInstance().getGoldName();
        return name.isEmpty() ? "金币" : name;
    }

    private static String price(GiftDialogEntity gift) {
        // FREE shows 免费. GOLD shows the gold amount with the gold name, so 50 reads 50金币 under the
        // default name. Any other type shows the cash price in yuan, e.g. 6元.
        switch (gift.getType()) {
            case GiftDialogEntity.FREE:
                return "免费";
            case GiftDialogEntity.GOLD:
                return gift.getGold() + goldName();
            default:
                return gift.getCash() + "元";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 40, 0, 20);
        title.setText("送礼物");
        root.addView(title);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return gifts.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setPadding(10, 20, 10, 20);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GiftDialogEntity gift = gifts.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(gift.getName() + "\n" + price(gift));
                // Only the cell at selected is highlighted, so moving the selection needs the full
                // rebind that the click does.
                view.setBackgroundColor(position == selected ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
                view.setOnClickListener(v -> {
                    // The holder's current adapter position is read at click time instead of the
                    // bound position, which can be stale after the list changes.
                    selected = holder.getAdapterPosition();
                    sendView.setEnabled(true);
                    // Rebinds every cell, which clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                });
            }
        };
        list.setAdapter(adapter);
        root.addView(list);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setPadding(30, 20, 30, 30);
        goldView = new TextView(inflater.getContext());
        bar.addView(goldView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendView = new TextView(inflater.getContext());
        sendView.setText("赠送");
        sendView.setTextColor(Color.WHITE);
        sendView.setBackgroundColor(Color.parseColor("#FF6B4A"));
        sendView.setPadding(40, 16, 40, 16);
        // Stays disabled until a gift is tapped, so the button cannot start send while selected is
        // still -1.
        sendView.setEnabled(false);
        sendView.setOnClickListener(v -> send());
        bar.addView(sendView);
        root.addView(bar);
        // load runs last because its callback writes to goldView and the adapter, both created
        // above.
        load();
        return root;
    }

    public final void load() {
        service().getGiftList().enqueue(new ResponseCallback<BaseEntity<GiftDialogApiEntity>>() {
            @Override
            public void onSuccess(BaseEntity<GiftDialogApiEntity> response) {
                // The request is asynchronous. If no view has been built yet, the result is
                // dropped.
                if (goldView == null) {
                    return;
                }
                goldView.setText("我的" + goldName() + "：" + response.getData().getGold());
                // Clearing before adding makes a reload replace the grid. A null gift list leaves
                // the grid empty, while the balance still updates.
                gifts.clear();
                if (response.getData().getGifts() != null) {
                    gifts.addAll(response.getData().getGifts());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void send() {
        if (selected < 0) {
            return;
        }
        GiftDialogEntity gift = gifts.get(selected);
        // Sends the chosen gift's gid together with the source's type, target id and receiving
        // uid; the reply says whether the order still needs paying.
        service().sendGift(gift.getGid(), 1, source.getType(), source.getTargetId(), source.getToUid())
                .enqueue(new ResponseCallback<BaseEntity<GiftSendApiEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<GiftSendApiEntity> response) {
                        GiftSendApiEntity order = response.getData();
                        // An order with is_pay 1 goes through PayHelper.pay with its order id. Any
                        // result other than 9000 stops here with a toast, leaves the panel open
                        // and posts no event. Orders with any other is_pay skip payment.
                        if (order.getIs_pay() == 1 && PayHelper.pay(String.valueOf(order.getOrder_id())) != 9000) {
                            toast("支付未完成，礼物未送出");
                            return;
                        }
                        toast("赠送成功");
                        EventBusHelper.instance.post(new GiftResultEvent(1));
                        // State loss is allowed because this callback can arrive after the
                        // fragment's state was saved, when a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftSendApiEntity> response, int ret) {
                    }
                });
    }

    private void toast(String text) {
        // The callback can come after the dialog detached, when there is no context to show a
        // toast with.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
