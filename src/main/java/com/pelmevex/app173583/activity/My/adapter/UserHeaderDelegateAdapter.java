/*
 * Turns the top modules of a user's page into sub-adapters and keeps the overrides they read while
 * binding. setData clears the adapter and feeds data.getTop() to the base class, which calls
 * addExtraSingleData for each module; types 134, 152 and 108 each become a sub-adapter.
 * PersonHeadAdapter is an inner class, so every bind reads the outer fields userName, avatar,
 * remarkName, followStatus and anonymous. Setters that call notifyDataSetChanged redraw at once.
 * setUserName and setAvatar store the value only, so it shows at the next bind.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.entity.my.PersonWorksItemEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.List;

import account.UserManager;
import imageloader.ImageLoader;

/**
 * The head of a user's home page: the top modules of the page data (134 the person head: avatar,
 * name, remark and fans; 152 the works counters; 108 an article), and the name, avatar, remark,
 * follow state and header items shown there. A name or avatar set on the adapter stands before the
 * module's; a follow state set on it (updateFollowStatus) before the module's is_followed.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Null when built with the four-argument constructor.
     */
    public final ScrollableLayout scrollableLayout;
    /**
     * When true, the head shows no fan count.
     */
    public final boolean anonymous;
    /**
     * The last page data passed to setData, stored before the modules are rebuilt.
     */
    public CompanyActivityEntity.DataEntity data;
    public String userName;
    public String avatar;
    public String remarkName;
    /**
     * -1 means not set; any value of 0 or more replaces the module's is_followed at the next bind.
     */
    public int followStatus = -1;
    public int headerType;
    /**
     * Keyed by item type; a second updateItem with the same type replaces the earlier value.
     */
    public final SparseArray<String> headerItems = new SparseArray<>();

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                     boolean anonymous) {
        this(context, pool, layoutManager, null, anonymous);
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                     ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, pool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    /**
     * Modules of any other type add nothing here, and a module whose data does not parse into the
     * expected entity is skipped rather than shown empty.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        if (entity.getType() == 134) {
            PersonHeadItemEntity head = getInfoFlowEntity(entity.getData(), PersonHeadItemEntity.class);
            if (head != null) {
                adapters.add(new PersonHeadAdapter(head));
            }
        } else if (entity.getType() == 152) {
            PersonWorksItemEntity works = getInfoFlowEntity(entity.getData(), PersonWorksItemEntity.class);
            if (works != null) {
                // The works adapter is given this adapter's recycled view pool, so its rows share
                // views with the rest of the page.
                adapters.add(new PersonWorksModuleAdapter(mContext, works, getRecycledViewPool()));
            }
        } else if (entity.getType() == 108) {
            InfoFlowListEntity article = getInfoFlowEntity(entity.getData(), InfoFlowListEntity.class);
            if (article != null) {
                adapters.add(new PersonArticleItemAdapter(mContext, article));
            }
        }
    }

    /**
     * cleanData runs before addData so a second call replaces the modules instead of appending a
     * second set.
     */
    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        cleanData();
        addData(data.getTop());
    }

    /**
     * No notify: the name shows at the next bind, for example after refresh. updateNickName stores
     * and redraws together.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * An empty or null remark binds as blank text, not as an empty label.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void updateNickName(String userName) {
        this.userName = userName;
        notifyDataSetChanged();
    }

    public void updateRemarkName(String remarkName) {
        setRemarkName(remarkName);
    }

    /**
     * Pass 0 or more to force the state shown; -1 hands control back to the module's is_followed.
     */
    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        notifyDataSetChanged();
    }

    public void updateHeaderType(int headerType) {
        this.headerType = headerType;
        notifyDataSetChanged();
    }

    public void updateItem(int type, String value) {
        headerItems.put(type, value);
        notifyDataSetChanged();
    }

    public void refreshBlacklist() {
        notifyDataSetChanged();
    }

    public void onBlacklistChanged() {
        notifyDataSetChanged();
    }

    public class PersonHeadAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHeadAdapter.HeadHolder> {
        public final PersonHeadItemEntity head;

        public PersonHeadAdapter(PersonHeadItemEntity head) {
            this.head = head;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // The head is always a single row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the module's own type as the view type, so it does not clash with the other
            // module adapters' rows.
            return 134;
        }

        @Override
        public PersonHeadItemEntity getData() {
            return head;
        }

        @NonNull
        @Override
        public HeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_home_header, parent, false));
        }

        @Override
        public void bindData(HeadHolder holder, int position, int offsetTotal) {
            boolean hasUser = head.getUser() != null;
            // The order for the name is the adapter's value, then the module user's name, then
            // blank; the avatar follows the same order, ending in null.
            holder.name.setText(userName != null ? userName : hasUser ? head.getUser().getUsername() : "");
            ImageLoader.load(holder.avatar, avatar != null ? avatar : hasUser ? head.getUser().getAvatar() : null);
            holder.remark.setText(remarkName == null || remarkName.isEmpty() ? "" : "备注：" + remarkName);
            holder.fans.setText(anonymous ? "" : "粉丝 " + head.getFans());
            // Another user's page: follow, or, once followed, the page's unfollow popup.
            int followed = followStatus >= 0 ? followStatus : hasUser ? head.getUser().getIs_followed() : -1;
            // The button shows only on a PersonHomeActivity page, and only for a user whose id
            // differs from the signed-in uid.
            boolean other = mContext instanceof PersonHomeActivity && hasUser
                    && head.getUser().getUser_id() != UserManager.getInstance().getUid();
            holder.follow.setVisibility(other ? View.VISIBLE : View.GONE);
            holder.follow.setText(followed == 1 ? "已关注" : "关注");
            // The cast holds because the button is visible only when mContext is a
            // PersonHomeActivity. followed is captured when the row is bound, so a state change
            // takes effect on the click only after the next bind.
            holder.follow.setOnClickListener(v -> {
                PersonHomeActivity page = (PersonHomeActivity) mContext;
                if (followed == 1) {
                    page.popupWindow.showAsDropDown(v);
                } else {
                    page.onFollowClick();
                }
            });
        }

        /**
         * Looks up its five views once, when the row is created; bindData then only sets their
         * content.
         */
        public class HeadHolder extends RecyclerView.ViewHolder {
            public final ImageView avatar;
            public final TextView name;
            public final TextView remark;
            public final TextView fans;
            public final TextView follow;

            public HeadHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.iv_head_avatar);
                name = itemView.findViewById(R.id.tv_head_name);
                remark = itemView.findViewById(R.id.tv_head_remark);
                fans = itemView.findViewById(R.id.tv_head_fans);
                follow = itemView.findViewById(R.id.tv_head_follow);
            }
        }
    }
}
