package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qianfanyun.base.util.EventBusHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/**
 * The theme types of a forum board, dropped below the title; picking one posts a TypeSelectEvent.
 */
public class ForumSortPopup extends PopupWindow {
    public Context context;
    public LinearLayout listLayout;
    public List<TypesBean> types = new ArrayList<>();

    public ForumSortPopup(Context context) {
        super(context);
        this.context = context;
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public void show(View anchor) {
        listLayout.removeAllViews();
        for (final TypesBean type : types) {
            TextView textView = new TextView(context);
            textView.setPadding(40, 30, 40, 30);
            textView.setText(type.getTypename());
            textView.setTextColor(type.isSelect() ? Color.parseColor("#15bfff") : Color.parseColor("#333333"));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusHelper.instance.post(new TypeSelectEvent(type.getTypeid()));
                }
            });
            listLayout.addView(textView);
        }
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
