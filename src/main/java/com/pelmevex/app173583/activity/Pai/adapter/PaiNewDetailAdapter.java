/*
 * Turns a pai detail response into a list of module adapters laid out by a VirtualLayoutManager.
 * addExtraSingleData turns a type 124 item into the single-row DetailAdapter and stores the post
 * in paiDetail, which DetailAdapter and the share helpers read. Replies are PaiReplyAdapter
 * modules that callers can list, add, remove or locate by list position. Each method that changes
 * the module list calls update() afterwards.
 */
package com.pelmevex.app173583.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.qianfan.module.adapter.a_123.PaiReplyAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import imageloader.ImageLoader;

/**
 * The modules of a pai post's detail page: the post (module 124: text, pictures, who liked it), then
 * its replies (module 123), which a detail reply sends in its foot and a reply page in its feed.
 */
public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * Module type of the post itself; DetailAdapter also returns it as its view type.
     */
    public static final int TYPE_DETAIL = 124;

    public final FragmentManager fragmentManager;
    /**
     * The last parsed post. It stays null until a type 124 item parses, and getShareContent and
     * getPosterImages fall back to empty results while it is null.
     */
    public PaiNewDetailEntity paiDetail;
    public String footEmptyText;

    public PaiNewDetailAdapter(Context context, FragmentManager fragmentManager, RecyclerView.RecycledViewPool pool,
                               VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        // Other types add nothing here. A 124 item that yields no entity adds nothing, and a
        // second 124 item replaces paiDetail and adds another DetailAdapter.
        if (entity.getType() == TYPE_DETAIL) {
            PaiNewDetailEntity detail = getInfoFlowEntity(entity.getData(), PaiNewDetailEntity.class);
            if (detail != null) {
                paiDetail = detail;
                adapters.add(new DetailAdapter());
            }
        }
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null) {
            // Feed is added before foot, so replies sent in the foot follow the post; null data
            // adds nothing.
            addData(data.getFeed());
            addData(data.getFoot());
        }
    }

    public void setFootEmptyText(String footEmptyText) {
        this.footEmptyText = footEmptyText;
    }

    /**
     * Returns a fresh list in module order, so changing it does not change the adapter's modules.
     */
    public List<PaiReplyAdapter> getReplyList() {
        List<PaiReplyAdapter> replies = new ArrayList<>();
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof PaiReplyAdapter) {
                replies.add((PaiReplyAdapter) adapter);
            }
        }
        return replies;
    }

    public void addReply(PaiReplyCallBackEntity.ReplyItem reply) {
        if (reply != null && reply.getData() != null) {
            // The new reply goes after every existing module, and update() makes the list show it;
            // a reply item without data is dropped.
            getAdapters().add(new PaiReplyAdapter(mContext, reply.getData()));
            update();
        }
    }

    public void removeReply(QfModuleAdapter deleteAdapter, int replyId) {
        // Removing through the iterator keeps the loop valid while deleting. Every module that is
        // the given one, or a reply whose id is replyId, is removed, so duplicates go too.
        // update() runs even when nothing matched.
        Iterator<QfModuleAdapter> iterator = getAdapters().iterator();
        while (iterator.hasNext()) {
            QfModuleAdapter adapter = iterator.next();
            if (adapter == deleteAdapter || (adapter instanceof PaiReplyAdapter
                    && ((PaiReplyAdapter) adapter).getData().getId() == replyId)) {
                iterator.remove();
            }
        }
        update();
    }

    /** The list position of the first row of the first module of this class, or -1. */
    public int findAdapterPositionByType(Class<?> type) {
        // Positions are summed from the item counts of earlier modules; with the post (one row)
        // followed by replies, the first PaiReplyAdapter is at 1.
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (type.isInstance(adapter)) {
                return position;
            }
            position += adapter.getItemCount();
        }
        return -1;
    }

    /** The list position of the first reply; the end of the list when there is none. */
    public int getReplyPosition() {
        int position = findAdapterPositionByType(PaiReplyAdapter.class);
        // With no reply, the last row is used instead: 1 for a two-row list, and -1 for an empty
        // list.
        return position < 0 ? getItemCount() - 1 : position;
    }

    public void refreshLikeView(PaiNewDetailEntity paiDetail) {
        // Replaces the stored post and rebinds every row, so DetailAdapter shows the new content
        // and likers.
        this.paiDetail = paiDetail;
        notifyDataSetChanged();
    }

    public String getShareContent() {
        // Returns an empty string rather than null when no post has been parsed.
        return paiDetail == null ? "" : paiDetail.getContent();
    }

    /** The picture addresses of the post, for the share poster. */
    public List<String> getPosterImages() {
        List<String> images = new ArrayList<>();
        if (paiDetail != null && paiDetail.getAttaches() != null) {
            for (CommonAttachEntity attach : paiDetail.getAttaches()) {
                // Adds one address per attachment, in attachment order.
                images.add(attach.url);
            }
        }
        return images;
    }

    /** The post itself; it shows the adapter's paiDetail, which the fragment's like updates. */
    private class DetailAdapter extends QfModuleAdapter<PaiNewDetailEntity, RecyclerView.ViewHolder> {
        @Override
        public PaiNewDetailEntity getData() {
            // Reads the outer field at every call, so a replaced paiDetail shows without creating
            // a new module.
            return paiDetail;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_DETAIL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the child views
            // are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pai_detail_content, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView.findViewById(R.id.tv_pai_content)).setText(paiDetail.getContent());
            LinearLayout images = holder.itemView.findViewById(R.id.ll_pai_images);
            // Clears the pictures from this row's previous bind before adding the current ones.
            images.removeAllViews();
            for (String url : getPosterImages()) {
                ImageView image = new ImageView(mContext);
                image.setAdjustViewBounds(true);
                image.setTag(url);
                images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.load(image, url);
            }
            StringBuilder likers = new StringBuilder();
            // Names are joined with 、, so two likers read "A、B 赞了", and no likers leaves the text
            // blank. getLiked_users() must not be null here.
            for (CommonUserEntity user : paiDetail.getLiked_users()) {
                likers.append(likers.length() == 0 ? "" : "、").append(user.getUsername());
            }
            TextView liked = holder.itemView.findViewById(R.id.tv_pai_liked_users);
            liked.setText(likers.length() == 0 ? "" : likers + " 赞了");
        }
    }
}
