/*
 * Shows a post's attachments as square thumbnail tiles in a RecyclerView, followed by an add tile
 * while fewer than nine are attached. getItemCount and getItemViewType decide whether the last
 * position is the add tile. onBindViewHolder sizes every tile, wires the add tile to the photo
 * picker, and wires each thumbnail to the preview screen. The picker, preview, drag and swipe
 * paths edit the list held by the adapter in place rather than copying it.
 */
package com.pelmevex.app173583.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app173583.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app173583.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app173583.wedgit.DisplayUtil;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import picker.MediaPickCallback;
import r8.PhotoSelector;

import listener.NoDoubleClickListener;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter  {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Upper bound on attachments; at this size getItemCount drops the add tile.
     */
    private int selectMax = 9;
    /**
     * Side length in px of each square tile, computed once from the screen width.
     */
    private int imageHeight;
    private LayoutInflater mInflater;
    private List<FileEntity> selectFiles = new ArrayList<>();
    private Context context;
    private List<CommonAttachEntity> list;
    private ForumItemEntity forumItemEntity;


    public AddImageAdapter(Context context,List<CommonAttachEntity> list,ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity=forumItemEntity;
        // Screen width minus 72dp, split four ways. Example: a 1080 px screen at density 3 gives
        // (1080 - 216) / 4 = 216 px per tile.
        imageHeight=(DisplayUtil.getInstance(context).getScreenWidth()-DensityUtil.dp2px(context,127-55))/4;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The add tile sits just past the last attachment, so only position list.size() matches. It is
     * bound only when getItemCount has added that extra slot.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // Example: 5 attachments give 6 items with the add tile last; 9 give 9 items and no add
        // tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }

    /**
     * Moves the dragged entry by swapping neighbours one step at a time, which keeps the others in
     * order. Example: moving from 0 to 2 on [a, b, c] swaps 0/1 then 1/2, giving [b, c, a].
     */
    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        if(fromPosition < toPosition){
            for(int j = fromPosition;j < toPosition;j++){
                Collections.swap(list,j,j+1);
            }
        }
        else{
            for(int j = fromPosition;j > toPosition;j--){
                Collections.swap(list,j,j-1);
            }
        }
        notifyItemMoved(fromPosition,toPosition);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onSwiped(int position) {
        list.remove(position);
    }


    /**
     * Keeps the given list itself, not a copy, so later edits through this adapter change the
     * caller's list.
     */
    public void updateData(List<CommonAttachEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds uploaded files to the attachments as the add tile does.
     */
    public static void addFiles(List<CommonAttachEntity> list, List<FileEntity> files) {
        // Each file becomes one attachment whose urls are qiniu_prefix plus its key. For type 2
        // the display url also gets the "?vframe/png/offset/0" suffix, while origin_url stays
        // bare. Width, height and type are copied over, and entries are appended in the order
        // given.
        for (FileEntity entity : files) {
            CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
            if (entity.getType() == 2) {
                commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix+entity.getUrlKey() + "?vframe/png/offset/0");
                commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix+entity.getUrlKey());
            } else {
                commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix+entity.getUrlKey());
                commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix+entity.getUrlKey());
            }
            commonAttachEntity.setWidth(entity.getWidth());
            commonAttachEntity.setHeight(entity.getHeight());
            commonAttachEntity.setType(entity.getType());
            list.add(commonAttachEntity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused, so both views are resized to the square tile size on every bind, not
        // just when they are created.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        layoutParams.height=imageHeight;
        layoutParams.width=imageHeight;
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        layoutParams1.height=imageHeight;
        layoutParams1.width=imageHeight;
        holder.add_image.setLayoutParams(layoutParams1);
        holder.itemImage.setLayoutParams(layoutParams);
        int viewType=getItemViewType(position);
        // Add tile: hide the thumbnail, show the add icon, and open the picker on click.
        if(viewType==TYPE_CAMERA){
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(holder.add_image, R.mipmap.add_beauty_pic);
            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The picker allows only as many files as there are free slots; with 4
                    // attached it allows 5. Results are appended and the whole grid is redrawn,
                    // which also drops the add tile once nine are reached.
                    PhotoSelector.getInstance().position(Position.FORUM).maxSelectNum(9 - list.size()).start(new MediaPickCallback (){
                        @Override
                        public void onResult(List<FileEntity> files) {
                            addFiles(list, files);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }else{
            // Thumbnail tile: load the attachment's display url, and show the play icon only for
            // type 2 entries.
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            String urls=list.get(position).getUrl();

            LogUtil.d("当前url为"+urls);
            ImageLoader.INSTANCE.loadImage(holder.itemImage, urls, DisplayOptionsBuilder.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            if(list.get(position).getType() == 2){
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }
            // The position is read at click time, so it matches the tile's current place after
            // drags. The preview callback refills this same list object in place and stores the
            // returned attach_type on the post.
            holder.itemImage.setOnClickListener(view ->
                    ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(),forumItemEntity.attach_type,new ImagePreviewAndPingTuActivity.PingTuDataCallBack() { // 获取拼图的数据
                        @Override
                        public void getData(List<CommonAttachEntity> list, String attach_type) {
                            AddImageAdapter.this.list.clear();
                            AddImageAdapter.this.list.addAll(list);
                            AddImageAdapter.this.forumItemEntity.attach_type=attach_type;
                            notifyDataSetChanged();
                        }
                    }));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return new ViewHolder(view);
    }

    /**
     * These fields are filled by the matching _ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
