/*
 * Binds paid-video items into the cells of the two-column grid nested in InfoFlowPayVideoAdapter.
 * Each cell gets a cover image with a grey placeholder and error color, a view count, the time
 * text, a title, a tag icon and a VideoClickListener. The cell's side margins come from the item's
 * position in the parent adapter's entity, so this adapter relies on that entity's item list
 * matching its own data.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import com.wangjing.utilslibrary.DensityUtil;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {
    /**
     * Used only to look up each item's index in the parent entity's item list.
     */
    public final InfoFlowPayVideoAdapter payVideoAdapter;


    public VideoListAdapter(InfoFlowPayVideoAdapter payVideoAdapter, @LayoutRes int layoutResId, @Nullable List<ContentPayVideoInfo> data) {
        super(layoutResId, data);
        this.payVideoAdapter = payVideoAdapter;

    }

    // gives the click listener access to the inherited context
    public static Context contextOf(VideoListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, ContentPayVideoInfo contentPayVideoInfo) {
        ImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.video_cover), contentPayVideoInfo.getAttach().getOrigin_url(), DisplayOptionsBuilder.ImageOptionsFactory.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        holder.setText(R.id.tv_look_number, contentPayVideoInfo.getView_num() + "");
        holder.setText(R.id.tv_time, contentPayVideoInfo.getTime_out());
        holder.setText(R.id.tv_title, contentPayVideoInfo.getTitle());
        // A new listener is made on each bind and captures this cell's item.
        holder.getConvertView().setOnClickListener(new VideoClickListener(this, contentPayVideoInfo));
        View tag_type = holder.getView(R.id.iv_tag);

        if (contentPayVideoInfo.getTag_type() == 1) {
            tag_type.setVisibility(View.VISIBLE);
        } else {
            tag_type.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams itemView = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // indexOf compares with equals and returns the first match, so equal duplicates share a
        // column. An item missing from the list gives -1, and since -1 % 2 is -1 in Java, it takes
        // the left-column branch.
        int index = payVideoAdapter.videoEntity.getItems().indexOf(contentPayVideoInfo);
        // right column gets a left margin, left column a right margin
        if (index % 2 == 1) {
            itemView.leftMargin = DensityUtil.dp2px(mContext, 4.0f);
            itemView.rightMargin = 0;
        } else {
            itemView.rightMargin = DensityUtil.dp2px(mContext, 4.0f);
            itemView.leftMargin = 0;
        }
        // Setting the modified params back requests a new layout, which applies the margins.
        holder.itemView.setLayoutParams(itemView);

    }
}
