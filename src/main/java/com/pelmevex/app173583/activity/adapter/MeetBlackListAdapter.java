/*
 * Extends FooterListAdapter with a footer whose tap asks for more rows through onLoadMore. Other
 * rows inflate item_meet_black with avatar, username and a remove button. setData and every
 * successful removal report to onEmpty whether items is empty. Removal is server-first: a row
 * leaves the list only inside the success callback, and other return codes or failures leave the
 * list unchanged.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetBlackListEntity;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.MeetApi;
import callback.HttpCallback;
import imageloader.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The users blocked from dating, each with a button that takes it off the list through the server;
 * onEmpty hears whether the list became empty.
 */
public class MeetBlackListAdapter extends FooterListAdapter<MeetBlackListEntity.ListEntity> {
    private final Function0<Unit> onLoadMore;
    private final Function1<Boolean, Unit> onEmpty;

    public MeetBlackListAdapter(Context context, Function0<Unit> onLoadMore, Function1<Boolean, Unit> onEmpty) {
        super(context);
        this.onLoadMore = onLoadMore;
        this.onEmpty = onEmpty;
    }

    @Override
    public void setData(List<MeetBlackListEntity.ListEntity> data) {
        // onEmpty reads items after super.setData has run, so it sees the new contents; setData
        // with an empty list reports true.
        super.setData(data);
        onEmpty.invoke(items.isEmpty());
    }

    @Override
    public CharSequence rowText(MeetBlackListEntity.ListEntity item) {
        return item.username;
    }

    @Override
    public void onFooterClick() {
        onLoadMore.invoke();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer type keeps the base class's view; every other type gets the black-list row.
        if (viewType == TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meet_black, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are bound by the base class; only other rows index into items.
        if (getItemViewType(position) == TYPE_FOOTER) {
            super.onBindViewHolder(holder, position);
            return;
        }
        MeetBlackListEntity.ListEntity item = items.get(position);
        ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.iv_avatar_meet_black), item.avatar);
        ((TextView) holder.itemView.findViewById(R.id.tv_name_meet_black)).setText(rowText(item));
        // The listener captures the item rather than the position, so remove finds the right entry
        // even if rows shift before the reply.
        holder.itemView.findViewById(R.id.tv_remove_meet_black).setOnClickListener(v -> remove(item));
    }

    /** Takes the user off the black list on the server, then off this list. */
    public void remove(final MeetBlackListEntity.ListEntity item) {
        // Two taps before the first reply send two requests; on the second success items.remove
        // finds nothing, and the list is only refreshed again.
        ApiClient.getInstance().create(MeetApi.class).removeBlack(item.user_id).enqueue(new HttpCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> response) {
                // Removal is by object equality (equals), not by position.
                items.remove(item);
                // A full refresh redraws every row, including the footer.
                notifyDataSetChanged();
                onEmpty.invoke(items.isEmpty());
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
    }
}
