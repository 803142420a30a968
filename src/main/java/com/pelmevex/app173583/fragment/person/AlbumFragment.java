/*
 * Reuses BlendFragment's screen but swaps its list. BlendFragment.onActivityCreated calls
 * initList, so this three-column grid, with its own adapter over pictures, takes the place of the
 * delegate adapter, and load replaces the paged feed request. Each load asks for the user's whole
 * album by uid, puts the result into pictures and redraws the grid. The inherited adapter field is
 * never assigned here.
 */
package com.pelmevex.app173583.fragment.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.entity.AlbumContentEntity;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import api.MakeFriendsApi;
import callback.PageCallback;
import imageloader.ImageLoader;
import network.ApiClient;

/**
 * The photo album tab of a user's home page (under its collapsing header): the pictures of the
 * user's posts in a grid, a tap opens the picture's post where it has a link. Its arguments also
 * carry who may see it (user_list_who), for how long (user_list_how_long) and the follow states.
 */
public class AlbumFragment extends BlendFragment {
    /**
     * Backs the grid; only load changes it, and it always replaces the whole contents.
     */
    public final List<AlbumContentEntity> pictures = new ArrayList<>();

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("user_list_who", userListWho);
        bundle.putInt("user_list_how_long", userListHowLong);
        bundle.putInt("is_follow", isFollow);
        bundle.putInt("is_be_followed", isBeFollowed);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initList() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView picture = new ImageView(mContext);
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell fills its column's width and is a fixed 110dp tall; CENTER_CROP fills
                // that box without stretching the picture.
                picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 110)));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(picture) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AlbumContentEntity picture = pictures.get(position);
                ImageLoader.load((ImageView) holder.itemView, picture.getContent());
                // The listener is set again on every bind, so a recycled cell opens the picture it
                // now shows; a picture with an empty link ignores taps.
                holder.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(picture.getDirect())) {
                        JumpHelper.jump(mContext, picture.getDirect(), false);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
    }

    @Override
    public void load(int next) {
        // The album request takes no page number, so next only reaches PageCallback, which gets no
        // adapter because this grid has no delegate footer.
        ApiClient.getInstance().create(MakeFriendsApi.class).getUserAlbum(getArguments().getInt("uid"))
                .enqueue(new PageCallback<List<AlbumContentEntity>>(mLoadingView, null, next) {
                    @Override
                    public void onSuc(BaseEntity<List<AlbumContentEntity>> response) {
                        // Clearing first means a repeat load, such as a retry, replaces the
                        // pictures rather than appending a second copy.
                        pictures.clear();
                        pictures.addAll(response.getData());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        shown(pictures.isEmpty());
                    }
                });
    }
}
