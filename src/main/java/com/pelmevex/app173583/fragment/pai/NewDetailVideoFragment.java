/*
 * Shows detail videos in a vertical RecyclerView that snaps one item per page. Whichever item is
 * fully visible when scrolling stops is played through VideoPlayerManager. The starting entity
 * from the arguments goes to the adapter and is played after the first layout pass, and share
 * opens ShareDialog for the first visible row. onPause pauses and onDestroyView stops the player,
 * and playerState follows those calls. init uses recyclerView, flShare, flBack and
 * circle_task_progress, so these must be set before it runs.
 */
package com.pelmevex.app173583.fragment.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app173583.wedgit.DragOutLayout;
import com.pelmevex.app173583.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import account.UserManager;
import config.UserConfig;
import dialog.ShareDialog;
import player.VideoPlayerManager;

/**
 * The video detail page: the videos one above the other, a page each; the one on screen plays.
 * Opened with the video pai it starts at (newInstance).
 */
public class NewDetailVideoFragment extends BaseFragment {
    /** The state of the player of the video shown (3 playing, 4 paused), read by the video rows. */
    public static int playerState;

    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;
    public NewDetailVideoAdapter adapter;

    public static NewDetailVideoFragment newInstance(PaiNewDetailEntity entity) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    public void init() {
        // Kept final because the scroll and share listeners below use it to find positions.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper settles each fling on a single page, so an idle list usually has one
        // completely visible item; when it has none, the position is -1 and play finds no holder.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, circle_task_progress, getActivity(),
                getChildFragmentManager(), new NewDetailVideoAdapter.AdFailListener() {
            @Override
            public void onAdFail(int realPositionInAdapt) {
                adapter.removeItem(realPositionInAdapt);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Playing only when the list is idle avoids starting videos for rows that merely
                // pass by during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the first visible row, not the first completely visible one, so a tap
                // during a scroll shares the row at the top; an empty list gives -1 and nothing is
                // shared.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position >= 0 && adapter.getEntity(position).getShare() != null) {
                    share(adapter.getEntity(position));
                }
            }
        };
        flShare.setOnClickListener(share);
        // The same listener serves the top bar's button and the share views inside the rows.
        adapter.setShareClickListener(share);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Missing arguments or a missing entity leave the list empty and nothing playing.
        PaiNewDetailEntity entity = getArguments() == null ? null : (PaiNewDetailEntity) getArguments().getSerializable("entity");
        if (entity != null) {
            adapter.setSingleEntity(entity);
            // Posted so that row 0 has been laid out; before layout,
            // findViewHolderForAdapterPosition(0) returns null and play would return without
            // playing.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    play(0);
                }
            });
        }
    }

    /** Plays the video of the row at the position, if it is a video row on screen. */
    public void play(int position) {
        // Returns early for positions with no bound holder, such as -1, off-screen rows or rows
        // not yet laid out, and for holders that are not video rows.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            return;
        }
        PaiNewDetailEntity entity = adapter.getEntity(position);
        // An entry with no attaches is not played, even if it has a video row.
        if (entity.getAttaches() == null || entity.getAttaches().isEmpty()) {
            return;
        }
        NewDetailVideoAdapter.VideoViewHolder video = (NewDetailVideoAdapter.VideoViewHolder) holder;
        // The player is bound to this row's videoView with aspect-fit scaling before the source is
        // set.
        VideoPlayerManager.INSTANCE.bind(getActivity(), video.videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        UrlSource source = new UrlSource();
        source.setUri(adapter.getPlayUrl(position));
        VideoPlayerManager.INSTANCE.play(source);
        // Set as soon as play is requested, not when playback actually begins.
        playerState = 3;
    }

    /** The share sheet of a video pai: collect, and delete for its author where the site allows it. */
    public void share(PaiNewDetailEntity entity) {
        PaiNewDetailEntity.Share share = entity.getShare();
        // The same id string is used for both share entities below.
        String id = String.valueOf(entity.getTarget_id());
        ShareDialog dialog = new ShareDialog.Builder(mContext, 1)
                .setShowCollect(true)
                .setShowDelete(UserManager.getInstance().isLogin() && entity.getAuthor().getUid() == UserManager.getInstance().getUid()
                        && UserConfig.getInstance().getAuthorDeleteEnable() == 1)
                .build();
        // Both entities share the id and url; the collect state comes from the entity's
        // is_collected.
        dialog.showShare(new ShareEntity(id, share.getTitle(), share.getUrl(), share.getContent(), share.getImage(), 1, 0, 0, 1, share.getDirect()),
                new LocalShareEntity(id, share.getUrl(), 1, 0, 0, entity.getIs_collected(), null), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.INSTANCE.pause();
        // Paired with the pause call so that rows reading playerState see 4 while the fragment is
        // paused.
        playerState = 4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike onPause, this stops the player, and it runs only when the view itself goes away.
        VideoPlayerManager.INSTANCE.stop();
    }
}
