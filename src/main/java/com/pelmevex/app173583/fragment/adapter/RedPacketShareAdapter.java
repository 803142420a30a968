package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

/**
 * The red packets the user got (list type 1) or sent (2), under a head row with their count and sum;
 * a tap on the head asks the screen's handler (message 1) to switch the list type, a tap on a
 * failed footer to load the page again (1103).
 */
public class RedPacketShareAdapter extends FooterListAdapter<RedPacketShareEntity.ListBean> {
    public static final int TYPE_HEAD = 1202;
    private final Handler handler;
    public int listType = 1;
    public RedPacketShareEntity.DataBean head;

    public RedPacketShareAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    public void setData(int listType, RedPacketShareEntity.DataBean data) {
        this.listType = listType;
        head = data;
        setData(data == null ? null : data.getList());
    }

    @Override
    public CharSequence rowText(RedPacketShareEntity.ListBean item) {
        return item.title + "  " + item.amount + "元\n" + item.desc + "  " + item.time;
    }

    @Override
    public void onFooterClick() {
        handler.sendEmptyMessage(1103);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : super.getItemViewType(position - 1);
    }

    @Override
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(items.size() + 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            super.onBindViewHolder(holder, position - 1);
            return;
        }
        TextView view = (TextView) holder.itemView;
        String sum = head == null ? "0.00" : head.total;
        int count = head == null ? 0 : head.count;
        view.setText(context.getString(listType == 1 ? R.string.red_packet_got : R.string.red_packet_sent, count, sum));
        view.setOnClickListener(v -> handler.sendEmptyMessage(1));
    }
}
