/*
 * Lists a forum board's theme types in the shared popup list, marks the ones whose isSelect() is
 * true, and posts a TypeSelectEvent with a row's type id when that row is tapped.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.util.EventBusHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/**
 * The theme types of a forum board, dropped below the title; picking one posts a TypeSelectEvent.
 */
public class ForumSortPopup extends ForumListPopup {
    public List<TypesBean> types = new ArrayList<>();

    public ForumSortPopup(Context context) {
        super(context);
    }

    public void setTypes(List<TypesBean> types) {
        // Rows are not rebuilt here; show() reads the list.
        this.types = types;
    }

    public void show(View anchor) {
        // The rows are rebuilt on each show(), so names and marks reflect the types as they are at
        // that moment.
        listLayout.removeAllViews();
        for (final TypesBean type : types) {
            addRow(type.getTypename(), type.isSelect(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only posts the event; the popup and the marks stay as they are until
                    // the next show().
                    EventBusHelper.instance.post(new TypeSelectEvent(type.getTypeid()));
                }
            });
        }
        showAsDropDown(anchor);
    }
}
