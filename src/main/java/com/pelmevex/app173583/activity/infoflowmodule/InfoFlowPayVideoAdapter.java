/*
 * Renders one paid-video module as a single row in a vlayout list, in one of two forms chosen by
 * the entity's items-per-row value. With 2, it fills a nested two-column grid through
 * VideoListAdapter. With any other value, it binds the first item into one large card with an
 * inline player, view count, title, like and comment counts, and a bottom bar that opens the
 * detail screen when tapped. The holder created most recently is kept in mainViewHolder, and that
 * holder offers a scroll-position test plus pause and resume of its player.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app173583.wedgit.ShadowDrawer;
import com.pelmevex.app173583.wedgit.playvideo.ListItemVideoPlayView;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import callback.MapAddressCallback;

public class InfoFlowPayVideoAdapter extends QfModuleAdapter<InfoFlowVideoEntity, InfoFlowPayVideoAdapter.MainViewHolder> {
    public Context context;
    public InfoFlowVideoEntity videoEntity;
    /**
     * Points at the holder created most recently; it stays null until onCreateViewHolder has run.
     */
    public MainViewHolder mainViewHolder;

    public InfoFlowPayVideoAdapter(Context context, InfoFlowVideoEntity videoEntity) {
        this.context = context;
        this.videoEntity = videoEntity;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for this module; the adapter always exposes exactly one item.
        return 128;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowVideoEntity getData() {
        return videoEntity;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_video_list_new, parent, false);
        mainViewHolder = new MainViewHolder(view);
        return mainViewHolder;
    }

    @Override
    public void onQfBindViewHolder(@NonNull MainViewHolder holder, int position, int type) {
        // Each bind makes a new GridLayoutManager and a new VideoListAdapter, replacing whatever
        // the nested list held. VideoListAdapter reads this same entity's items back through this
        // adapter to place its margins.
        if (videoEntity.getItem_per_row() == 2) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.oneLineLayout.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            VideoListAdapter videoListAdapter = new VideoListAdapter(this, R.layout.infoflow_video_list_item_small, videoEntity.getItems());
            holder.recyclerView.setAdapter(videoListAdapter);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.oneLineLayout.setVisibility(View.VISIBLE);
            LogUtil.d("外部onQfBindViewHolder执行" + videoEntity.getTitle());
            // Only items.get(0) is shown, and it is cast to ContentPayVideoInfo, so this branch
            // needs a non-empty list whose first element is of that type.
            holder.bind(((ContentPayVideoInfo) getData().getItems().get(0)), videoEntity);
        }
    }

    /**
     * These three lifecycle overrides only log after calling super.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.d("onViewAttachedToWindow" + "111111111111111" + "holder.getAdapterPosition()" + holder.getAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MainViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.d("onViewDetachedFromWindow" + "111111111111111" + "holder.getAdapterPosition()" + holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtil.d("onViewRecycled" + "111111111111111" + "holder.getAdapterPosition()" + holder.getAdapterPosition());
    }


    public class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView lookNumberText;
        public TextView titleText;
        public RelativeLayout oneLineLayout;
        public RecyclerView recyclerView;
        public TextView tagText;
        public ListItemVideoPlayView playView;
        public LinearLayout bottomLayout;
        public ImageView praiseIcon;
        public TextView praiseNumberText;
        public TextView commentNumberText;
        public InfoFlowVideoEntity videoEntity;
        public ContentPayVideoInfo payVideoInfo;

        public MainViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            playView = itemView.findViewById(R.id.item_play_view);
            oneLineLayout = itemView.findViewById(R.id.onelie);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            tagText = itemView.findViewById(R.id.tv_tag);
            praiseIcon = itemView.findViewById(R.id.praise_icon);
            lookNumberText = itemView.findViewById(R.id.tv_look_number);
            titleText = itemView.findViewById(R.id.tv_title);
            praiseNumberText = itemView.findViewById(R.id.tv_praise_number);
            commentNumberText = itemView.findViewById(R.id.tv_comment_number);

        }

        /**
         * -getTop is how far the row has scrolled above the top of its parent, and the row height
         * is taken as a fixed 200dp rather than measured. At density 2 the height is 400px and the
         * limit is 400*2/3 = 266 with integer division, so 200px scrolled gives true and 300px
         * gives false. A row whose top is below the parent's top yields a negative value and gives
         * true.
         */
        public boolean isHalfVisible() {
            int top = -itemView.getTop();
            LogUtil.d("当前控件具体顶部高度" + top);
            int height = DensityUtil.dp2px(context, 200);
            LogUtil.d("当前控件的高度 需要减掉间距高度" + height);
            return top <= height * 2 / 3;
        }

        /**
         * Pause and resume act only on the inline player of the single-card form.
         */
        public void pausePlayer() {
            playView.pause();
        }

        public void resumePlayer() {
            playView.resume();
        }

        public void bind(final ContentPayVideoInfo payVideoInfo, InfoFlowVideoEntity videoEntity) {
            this.payVideoInfo = payVideoInfo;
            this.videoEntity = videoEntity;
            LogUtil.d("内部convert 执行" + payVideoInfo.getTitle());
            // The current activity, not the adapter context, supplies the drawables and the main
            // color used below.
            Activity activity = AppContextHolder.getCurrentActivity();
            // Tag type 1 shows the tag label; any other value hides it.
            if (payVideoInfo.getTag_type() == 1) {
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }

            playView.setData(payVideoInfo, videoEntity);

            // Counts arrive as strings, and the literal "0" swaps the number for a label ("播放",
            // "评论", "点赞"). Here a non-zero view count also gets the suffix "次".
            if (!payVideoInfo.getView_num().equals("0")) {
                lookNumberText.setText(payVideoInfo.getView_num() + "次");
            } else {
                lookNumberText.setText("播放");
            }

            // Concatenating "" turns a null title into the text "null" instead of throwing.
            titleText.setText(payVideoInfo.getTitle() + "");
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a play URL, the detail screen receives the current progress and a flag,
                    // and its callback stores the returned progress in this item and pauses the
                    // inline player; without a URL, only the id is passed.
                    if (!StringUtil.isEmpty(payVideoInfo.getAttach().getPlay_url())) {
                        PayContentVideoDetailActivity.naveToActivity(AppContextHolder.getCurrentActivity(), payVideoInfo.getId() + "", payVideoInfo.getCurrentProgress(), true, new MapAddressCallback<ContentPayVideoInfo>() {
                            @Override
                            public void getData(ContentPayVideoInfo data) {
                                payVideoInfo.setCurrentProgress(data.getCurrentProgress());
                                pausePlayer();
                            }
                        });
                    } else {
                        PayContentVideoDetailActivity.naveToActivity(AppContextHolder.getCurrentActivity(), payVideoInfo.getId() + "");
                    }
                }
            });


            // A liked item shows the selected icon tinted in the configured main color, with the
            // count in that same color; otherwise it shows the plain icon with dark grey text.
            if (payVideoInfo.getIs_like()) {
                praiseIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(activity)));
                praiseNumberText.setTextColor(ConfigHelper.getColorMainInt(activity));
            } else {
                praiseIcon.setImageResource(R.mipmap.praise_icon);
                praiseNumberText.setTextColor(Color.parseColor("#222222"));
            }

            if (!payVideoInfo.getReply_num().equals("0")) {
                commentNumberText.setText(payVideoInfo.getReply_num() + "");
            } else {
                commentNumberText.setText("评论");
            }

            if (!payVideoInfo.getLike_num().equals("0")) {
                praiseNumberText.setText(payVideoInfo.getLike_num() + "");
            } else {
                praiseNumberText.setText("点赞");
            }


            // Reapplied on every bind: a white fill with a translucent black shadow (alpha 0x29),
            // with sizes converted from dp using the activity's density.
            ShadowDrawer.setShadowDrawable(bottomLayout, Color.parseColor("#ffffff"), DensityUtil.dp2px(activity, 0f)
                    , Color.parseColor("#29000000"), DensityUtil.dp2px(activity, 4f), 0, DensityUtil.dp2px(activity, 1.5f));
        }
    }
}
