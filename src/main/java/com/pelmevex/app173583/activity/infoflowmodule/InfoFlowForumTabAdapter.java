/*
 * Supplies a single sticky row to a vlayout module list, and that row shows a tab strip with one
 * tab per ForumTabEntity, titled by its tab info and without icons. The tabs and the selection
 * listener are set once, when the view holder is built, and not on bind. Changes to tabEntities
 * made later therefore do not reach an existing holder, and binding does nothing.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.CommonTabLayout;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabItem;
import tablayout.TabSelectListener;

public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public TabSelectListener tabListener;
    public List<ForumTabEntity> tabEntities;
    public InfoFlowForumTabAdapter(Context context,TabSelectListener tabListener,List<ForumTabEntity> tabEntities) {
        this.context = context;
        this.tabListener = tabListener;
        this.inflater = LayoutInflater.from(context);
        this.tabEntities = tabEntities;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The sticky helper holds this one row in place once it reaches the edge of the list while
        // the rest scrolls.
        return new StickyLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false);
        RecyclerView.ViewHolder viewHolder = new TabViewHolder(view);
        return viewHolder;
    }


    public class TabViewHolder extends RecyclerView.ViewHolder {
        public CommonTabLayout tabLayout;
        public TabViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            // When the entities are null, the tab layout gets neither data nor a listener.
            if(tabEntities!=null) {
                ArrayList<TabItem> mTabEntities = new ArrayList<TabItem>();
                for (ForumTabEntity item:tabEntities) {
                    // Both icon ids are passed as 0, so no selected or unselected icon resource is
                    // given.
                    mTabEntities.add(new TabEntity(item.getTab_info(),0,0));
                }
                tabLayout.setTabData(mTabEntities);
                tabLayout.setOnTabSelectListener(tabListener);
            }
        }
    }
    @Override
    public int getItemCount() {
        // Always exactly one row; getItemViewType returns the fixed constant 1013 for it.
        return 1;
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int type) {

    }

    @Override
    public int getItemViewType(int position) {
        return 1013;
    }

    @Override
    public List<ForumTabEntity> getData() {
        return tabEntities;
    }

    /**
     * Adapts a title and two icon ids to the TabItem interface that CommonTabLayout.setTabData
     * takes.
     */
    public class TabEntity implements TabItem {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;
        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
