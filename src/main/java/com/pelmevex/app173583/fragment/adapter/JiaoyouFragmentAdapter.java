/*
 * Shows dating profiles as cards, converted from info-flow feed data, followed by one footer row
 * that shows the load-more state. setData replaces the list and addData appends to it. Each
 * position before the last is a profile, and the last is the footer. Tapping a card's hi button
 * either starts login or records that profile's avatar, name and VIP flag and calls loadHiData,
 * which fetches greeting data and opens a dialog; tapping the card opens the profile screen.
 * setFooterState rebinds only the footer row through a payload, which the three-argument
 * onBindViewHolder handles.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.pai.PaiHiEntity;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import account.UserManager;
import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView adapter with two row kinds: profile cards and one trailing footer row.
 */
public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Created empty in the constructor. Position p below items.size() maps straight to
     * items.get(p), because the footer is the only extra row and it always comes last.
     */
    public List<DatingHomeHeaderEntity> items;
    public Context context;
    /**
     * View type for profile rows, also used as the payload value that tells the payload bind to
     * refresh only the footer.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    // 1107: footer hidden
    public int footerState = 1107;
    /**
     * These three fields hold the profile tapped last. loadHiData copies them when it is called,
     * so a second tap before the reply arrives does not change the first dialog.
     */
    public String avatarUrl;
    public String userName;
    public boolean isVip;
    /**
     * Called from the footer's retry view. It may be null; both footer binds check it before
     * calling.
     */
    public FooterClickListener listener;

    public JiaoyouFragmentAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Converts each feed entry to a DatingHomeHeaderEntity and appends it. It then reports the
     * insert range starting at the old size. Example: with 10 items the footer sits at 10; a feed
     * of 5 inserts at positions 10 to 14, and the footer moves to 15.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        int start = items.size();
        for (ModuleItemEntity infoFlowEntity : data.getFeed()) {
            DatingHomeHeaderEntity entity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(infoFlowEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        // The range length equals the number just added, because the loop adds exactly one entity
        // per feed entry.
        notifyItemRangeInserted(start, data.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    public interface FooterClickListener {
        void onLoadMore();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // The extra one is the footer, so an empty list still has one row: the footer at
            // position 0.
            return items.size() + 1;
        }

        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position is a profile.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup. The footer spans the whole row and each
        // card takes one cell. For example, with span count 2 the footer gets 2.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooter = TYPE_FOOTER == getItemViewType(position);
                    return isFooter ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setListener(FooterClickListener listener) {
        this.listener = listener;
    }

    /**
     * State 0 counts as success. A non-empty list opens the hi dialog using the fields as they were
     * when this was called; an empty or null list shows the server text as a toast. Other states show nothing.
     */
    public final void loadHiData(int user_id) {
        final String hiAvatarUrl = avatarUrl;
        final String hiUserName = userName;
        final boolean hiIsVip = isVip;
        // The callback receives the server result and a state code. It uses the copied values
        // rather than the fields, which may have changed by the time the reply arrives.
        DatingHiUtil.INSTANCE.fetchHiData(user_id, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> result, Integer state) {
                if (state == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        new PaiHiDialog(context, "TopJiaoYouFragment").showHi(user_id, result.getData(),hiAvatarUrl,hiUserName,hiIsVip);
                    } else {
                        // Concatenating with "" makes sure a String is passed to makeText.
                        Toast.makeText(context, result.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning null satisfies the Unit return type of the Kotlin Function2 when it is
                // implemented from Java.
                return null;
            }
        });
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {
            return new JiaoyouItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new JiaoyouFooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            final JiaoyouItemHolder jiaoyouItemHolder = (JiaoyouItemHolder) holder;
            final DatingHomeHeaderEntity item = items.get(position);
            ImageLoader.INSTANCE.loadImage(jiaoyouItemHolder.avatarView, item.getAvatar(), DisplayOptionsBuilder.radius(8).placeholder(R.drawable.bg_corner_8_dddddd).error(R.drawable.bg_corner_8_dddddd).centerCrop().build());
            jiaoyouItemHolder.nameView.setText(item.getUsername());
            // Builds the info line from age, height and job. Empty parts are skipped, and
            // b_interval adds "·" only after something has been written. Example: age "25", empty
            // height and job "Designer" give "25·Designer". An empty age with height "170cm" gives
            // "170cm".
            StringBuilder sbInfo = new StringBuilder(item.getAge());
            boolean b_interval = !item.getAge().isEmpty();
            if (!item.getHeight().isEmpty()) {
                if (b_interval) sbInfo.append("·");
                sbInfo.append(item.getHeight());
                b_interval = true;
            }
            if (!item.getJob().isEmpty()) {
                if (b_interval) sbInfo.append("·");
                sbInfo.append(item.getJob());
            }
            jiaoyouItemHolder.infoView.setText(sbInfo);
            // VIP wins over hot_tag: the member icon and vipView are shown. Otherwise hot_tag 1 or
            // 2 picks one of two badge icons, and any other value hides the badge. Every branch
            // sets visibility explicitly because holders are reused for other profiles.
            if (item.is_vip() == 1) {
                jiaoyouItemHolder.vipPayView.setVisibility(View.VISIBLE);
                jiaoyouItemHolder.vipPayView.setImageResource(R.mipmap.ic_pay_memb);
                jiaoyouItemHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    jiaoyouItemHolder.vipPayView.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.vipPayView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    jiaoyouItemHolder.vipPayView.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.vipPayView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    jiaoyouItemHolder.vipPayView.setVisibility(View.GONE);
                }
                jiaoyouItemHolder.vipView.setVisibility(View.GONE);
            }
            // The online indicator is set in both branches for the same reason: a reused holder
            // may still show the previous profile's state.
            if (item.is_online() == 1) {
                jiaoyouItemHolder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                jiaoyouItemHolder.lineLayout.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so that they capture the profile now bound to
            // this holder.
            jiaoyouItemHolder.hiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps in quick succession are ignored.
                    if (ClickUtil.isFastClick()) return;
                    if (!UserManager.getInstance().isLogin()) {
                        NavigationUtil.startLoginNewTask();
                    } else {
                        int user_id = Integer.valueOf(item.getUser_id());
                        // These fields must be set before loadHiData, which copies them at the
                        // moment it is called.
                        avatarUrl = item.getAvatar();
                        userName = item.getUsername();
                        isVip = item.is_vip() == 1;
                        loadHiData(user_id);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) return;
                    // Opens the profile screen, passing user_id as a String extra.
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", item.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            JiaoyouFooterHolder jiaoyouFooterHolder = (JiaoyouFooterHolder) holder;
            // A full bind of the footer applies the current state and attaches the retry handler.
            jiaoyouFooterHolder.setState(footerState);
            jiaoyouFooterHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) return;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, as an
        // Integer. setFooterState sends TYPE_FOOTER, so only the footer views are refreshed and
        // the other rows are not rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (Integer) payloads.get(0);
            if (type == TYPE_FOOTER) {
                // The holder type is checked as well as the payload, so an item holder is never
                // cast to a footer holder.
                if (holder instanceof JiaoyouFooterHolder) {
                    JiaoyouFooterHolder jiaoyouFooterHolder = (JiaoyouFooterHolder) holder;
                    jiaoyouFooterHolder.setState(footerState);
                    jiaoyouFooterHolder.againView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) return;
                            if (listener != null) {
                                listener.onLoadMore();
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Replaces all entries and refreshes every row, including the footer.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        for (ModuleItemEntity infoFlowEntity : data.getFeed()) {
            DatingHomeHeaderEntity entity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(infoFlowEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * The footer is at getItemCount() - 1, which equals items.size(). The TYPE_FOOTER payload
     * sends the refresh through the payload bind.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    /**
     * Holder for the footer row. It switches which of its views is visible according to the footer
     * state.
     */
    public class JiaoyouFooterHolder extends BaseView {
        public TextView noMoreView;
        public TextView againView;
        public ProgressBar progressBar;
        public LinearLayout loadLayout;
        public TextView loadMoreView;

        public JiaoyouFooterHolder(View view) {
            super(view);
            noMoreView = getView(R.id.tv_footer_nomore);
            againView = getView(R.id.tv_footer_again);
            progressBar = getView(R.id.pro_footer);
            loadLayout = getView(R.id.ll_footer);
            loadMoreView = getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each known state sets all four views, so a reused footer holder does not keep visibility
         * from an earlier state.
         */
        public void setState(int state) {
            switch (state) {
                // loading more
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // no more data
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // load failed, offer retry
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // tap to load more
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
                // footer hidden
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // An unknown state leaves the footer views as they were.
                default:
                    break;
            }
        }
    }

    /**
     * Holder for a profile card. It looks up its views once and keeps them for later binds.
     */
    public class JiaoyouItemHolder extends BaseView {

        public ImageView avatarView;
        public TextView nameView;
        public ImageView vipView;
        public TextView infoView;
        public ImageView hiView;
        public ImageView vipPayView;
        public LinearLayout lineLayout;

        public JiaoyouItemHolder(View view) {
            super(view);
            avatarView = getView(R.id.iv_item_jiaoyou);
            vipPayView = getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = getView(R.id.ll_line_item_jiaoyou);
            hiView = getView(R.id.iv_hi_item_jiaoyou);
            nameView = getView(R.id.tv_name_item_jiaoyou);
            vipView = getView(R.id.iv_vip_item_jiaoyou);
            infoView = getView(R.id.tv_info_item_jiaoyou);
        }
    }
}
