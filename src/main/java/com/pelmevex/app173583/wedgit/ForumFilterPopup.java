package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.view.View;

import com.pelmevex.app173583.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.SortData;

import java.util.ArrayList;
import java.util.List;

import event.SelectEvent;

/**
 * The sort filters of a forum board, dropped below the toolbar; the selected one is marked, and
 * picking one selects it, closes the popup and tells the board's lists (SelectEvent "fliter_select").
 */
public class ForumFilterPopup extends ForumListPopup {
    public List<ForumPlateFilterEntity> filters = new ArrayList<>();
    public int sortId;
    public int page;

    public ForumFilterPopup(Context context) {
        super(context);
    }

    public void setFilters(List<ForumPlateFilterEntity> filters, int sortId) {
        this.filters = filters;
        this.sortId = sortId;
        showFilters();
    }

    /**
     * The tab page the filters apply to.
     */
    public void selectPage(int page) {
        this.page = page;
    }

    public void showFilters() {
        listLayout.removeAllViews();
        for (final ForumPlateFilterEntity filter : filters) {
            addRow(filter.name, filter.sortid == sortId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortId = filter.sortid;
                    showFilters();
                    dismissPopup();
                    SortData.DataEntity picked = new SortData.DataEntity();
                    picked.content = filter.name;
                    picked.sortid = filter.sortid;
                    picked.select = true;
                    SelectEvent event = new SelectEvent();
                    event.setTag("fliter_select");
                    event.setData(picked);
                    MyApplication.getBus().post(event);
                }
            });
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
