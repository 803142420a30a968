/*
 * Lists balance records followed by one footer row that shows a load-more state. setItems replaces
 * the records and addData appends them; both refresh every row. getItemViewType treats each
 * position except the last as a record. The footer's retry view, shown in state 1106, sends
 * message 1103 to the handler given at construction, so the owner of that handler performs the
 * reload. setFooterState updates the state and rebinds only the footer. Tapping a record with a
 * positive id opens its detail screen.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app173583.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw adapter type: holders are checked with instanceof when binding.
 */
public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public List<MyAssetBalanceEntity.MyAssetBalanceData> items;
    public static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    public Context context;

    /**
     * The handler receives the retry message from the footer; the inflater is created once here
     * for later use.
     */
    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public class MyAssetItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView amountView;
        public TextView dateView;
        public TextView balanceView;
        public TextView tipsView;
        public ImageView arrowView;
        /**
         * Keeps the row view in this class's own field, and the click listener in onBindViewHolder
         * is attached to that field.
         */
        public View itemView;

        public MyAssetItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            amountView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
            tipsView = itemView.findViewById(R.id.tv_tips);
            this.itemView = itemView;
        }
    }

    public class MyAssetFooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView againView;
        public TextView loadMoreView;
        public LinearLayout loadLayout;

        public MyAssetFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows the footer at position 0.
        return items.size() + 1;
    }

    /**
     * Appends the records and refreshes every row, footer included.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The footer's position is items.size(), so only that row is rebound.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * The starting state 1103 makes the footer show the progress bar until another state is set.
     */
    public int footerState = 1103;
    public Handler handler;
    public LayoutInflater inflater;

    /**
     * Casts to the footer holder and sets all four footer views for the current state. Only state
     * 1106 attaches a click listener.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        MyAssetFooterHolder myAssetFooterHolder = (MyAssetFooterHolder) holder;
        switch (footerState) {
            case 1103:
                //正在加载更多
                myAssetFooterHolder.progressBar.setVisibility(View.VISIBLE);
                myAssetFooterHolder.loadMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.noMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.againView.setVisibility(View.GONE);
                break;
            case 1104:
                //加载更多
                myAssetFooterHolder.progressBar.setVisibility(View.GONE);
                myAssetFooterHolder.loadMoreView.setVisibility(View.VISIBLE);
                myAssetFooterHolder.noMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.againView.setVisibility(View.GONE);
                break;
            case 1105:
                //没有数据
                myAssetFooterHolder.loadMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.progressBar.setVisibility(View.GONE);
                myAssetFooterHolder.noMoreView.setVisibility(View.VISIBLE);
                myAssetFooterHolder.againView.setVisibility(View.GONE);
                break;
            case 1106:
                //加载失败，显示重试
                myAssetFooterHolder.loadMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.progressBar.setVisibility(View.GONE);
                myAssetFooterHolder.noMoreView.setVisibility(View.GONE);
                myAssetFooterHolder.againView.setVisibility(View.VISIBLE);
                myAssetFooterHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message 1103 uses the same number as the loading state, and the
                        // handler's owner is expected to react by loading again.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1204: balance item, 1203: footer
        if (position < getItemCount() - 1) {
            // 1204 marks a record row; the last position gets 1203, the footer.
            return 1204;
        }

        return 1203;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // For any other type an error is logged and null is returned.
        switch (viewType) {
            case 1204:
                holder = new MyAssetItemHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
                break;
            case 1203:
                holder = new MyAssetFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyAssetItemHolder) {
            // The position is used directly as the list index, because the footer is the only row
            // after the records.
            final MyAssetBalanceEntity.MyAssetBalanceData item = items.get(position);
            MyAssetItemHolder myAssetBalanceHolder = (MyAssetItemHolder) holder;
            myAssetBalanceHolder.titleView.setText(item.getTitle());
            myAssetBalanceHolder.amountView.setText(item.getAmount());
            myAssetBalanceHolder.dateView.setText(item.getDate());
            myAssetBalanceHolder.balanceView.setText(item.getBalance());
            // An amount containing "-" is treated as an outgoing entry and shown in 222222, while
            // any other amount is shown in FFB648. Example: "-5.00" gets the first color and
            // "5.00" the second.
            if (item.getAmount().contains("-")) {
                myAssetBalanceHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                myAssetBalanceHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // The arrow is shown only when the record has a positive id, which matches the click
            // check that opens the detail screen.
            if (item.getId() > 0) {
                myAssetBalanceHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                myAssetBalanceHolder.arrowView.setVisibility(View.GONE);
            }

            // The tips line is shown only when the text is non-empty, and it is hidden otherwise
            // so that a reused holder drops old tips.
            if (!TextUtils.isEmpty(item.getTips())) {
                myAssetBalanceHolder.tipsView.setVisibility(View.VISIBLE);
                myAssetBalanceHolder.tipsView.setText(item.getTips());
            } else {
                myAssetBalanceHolder.tipsView.setVisibility(View.GONE);
            }
            myAssetBalanceHolder.balanceView.setText(item.getBalance());
            // Records with an id of 0 or less have a click listener that does nothing.
            myAssetBalanceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", item.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MyAssetFooterHolder) {
            // Footer rows are bound from the current footerState.
            bindFooter(holder);
        }
    }
}
