/*
 * Lists reward balance records in a RecyclerView followed by one footer row that reports paging
 * state. setData replaces the rows and addData appends a page, and both rebind the whole list,
 * while setFooterState rebinds just the footer. Each row shows the record user's avatar, name and
 * VIP badge with the record's date, description and amount, and a tap opens a post, a Pai detail
 * screen or a web page according to the record's source type. The footer's retry view reports back
 * through the Handler passed in.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.SystemPostActivity;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app173583.util.NavigationUtil;
import com.qianfanyun.base.util.ImageHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter{

    private static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();

    private final LayoutInflater inflater; // Inflater用来inflate它的Item
    private final int type;
    /**
     * Read only by updateFooterState, where 1103 to 1106 each make one footer view visible; other
     * values leave visibility unchanged.
     */
    private int footerState = 1103;         // 用来记录上拉加载更多的状态，默认是正在加载
    /**
     * Never null: created empty in the constructor and then only cleared and refilled in place.
     */
    private List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;// 用来存放Item数据
    private Context context;
    /**
     * Receives message 1103 when the footer's retry view is clicked.
     */
    private Handler handler;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 功能：列表页面条目类型
     */
    private static final int TYPE_ITEM = 1204;
    /**
     * 功能：加载更多页脚类型
     */
    private static final int TYPE_FOOTER = 1203;

    @Override
    public int getItemCount() {
        // One more than the data size, since the last position is always the footer; an empty list
        // yields 1.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 records the count is 6: positions 0 to 4 are TYPE_ITEM and position 5 is
        // TYPE_FOOTER.
        return position < getItemCount() - 1 ? TYPE_ITEM : TYPE_FOOTER;
    }

    //给Item赋值
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        // The argument must not be null, because addAll(null) throws NullPointerException.
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    //插入加载更多到Item数据
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        // Same non-null requirement as setData; the full notifyDataSetChanged also rebinds the
        // footer.
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    // 创建View，FooterView和Item各自对应的Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new RewardFooterViewHolder(inflater.inflate(
                        R.layout.item_footer, parent, false));
            case TYPE_ITEM:
                return new RewardItemViewHolder(inflater.inflate(
                        R.layout.item_reward_balance, parent, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                // Not reached with getItemViewType as written, since it returns only the two types
                // above.
                return null;
        }
    }

    /**
     * For each known state it shows one footer view and sets the other three to GONE.
     */
    private void updateFooterState(RecyclerView.ViewHolder viewHolder) {
        RewardFooterViewHolder holder = (RewardFooterViewHolder) viewHolder;
        switch (footerState) {
            case 1103:     //正在加载
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.loadMoreText.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1104:   //点击加载更多
                holder.progressBar.setVisibility(View.GONE);
                holder.loadMoreText.setVisibility(View.VISIBLE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1105:     //没有更多加载
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.VISIBLE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1106:   //重试
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.VISIBLE);
                holder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the message is sent; the owner performs the reload and sets the
                        // footer state afterwards.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }


    /**
     * Rebinds only the footer at the last position, so item rows are not redrawn.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RewardItemViewHolder) {
            // Item holders are only bound at positions below dataList.size(), so position indexes
            // dataList directly.
            final MyRewardBalanceEntity.MyRewardBalanceData data = dataList.get(position);
            RewardItemViewHolder holder = (RewardItemViewHolder) viewHolder;
            // getUser() is dereferenced for avatar, name and VIP flag, so each record needs a user
            // object.
            ImageHelper.INSTANCE.loadImage(holder.avatar,data.getUser().getAvatar());
            holder.nameText.setText(data.getUser().getUsername());
            holder.timeText.setText(data.getDate());
            holder.contentText.setText(data.getDesc());
            holder.moneyText.setText(data.getAmount());
            // VIP flag 1 shows the badge; any other value hides it, which also resets recycled
            // holders.
            if (data.getUser().getIs_vip() ==1){
                holder.vipBadge.setVisibility(View.VISIBLE);
            }else {
                holder.vipBadge.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转
                    switch (data.getSourcetype()){
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid",String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(context, PaiDetailActivity.class);
                            intent1.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent1);
                            break;
                        case 3:
                            NavigationUtil.openWebPage(context,data.getSourcelink(),null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误"+ data.getSourcetype(), Toast.LENGTH_SHORT).show();

                            break;
                    }

                }
            });
        } else if (viewHolder instanceof RewardFooterViewHolder) {
            updateFooterState(viewHolder);
        }
    }

    // 内部类，Item对应的ViewHolder
    public class RewardItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public ImageView vipBadge;
        public TextView timeText;
        public TextView contentText;
        public TextView moneyText;
        /**
         * The same view as itemView, kept so onBindViewHolder can attach the row click listener to
         * it.
         */
        public View rootView;

        public RewardItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            vipBadge = (ImageView)itemView.findViewById(R.id.imv_vip);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Holds the views of the shared item_footer layout whose visibility updateFooterState
     * switches.
     */
    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public LinearLayout footerContainer;

        public RewardFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerContainer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
