/*
 * Supplies the divider drawn for each module, choosing one of four line styles from the count of
 * the QfModuleAdapter at the given parent position. All sizes are converted from dp once, in the
 * constructor. A single Divider object is reused: each call rewrites its colour, width and
 * paddings and returns the same instance, so the caller must use it before asking again.
 */
package com.pelmevex.app173583.base.module;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.qianfanyun.qfui.recycleview.divider.DividerItemDecoration;

import app.core.common.util.ScreenUtils;
import ui.widget.recycler.divider.model.Divider;
import ui.widget.recycler.divider.model.DividerBuilder;

import java.util.List;

public class ModuleDivider extends DividerItemDecoration {

    public Context context;
    /**
     * Indexed by parentPosition in getDivider. The list reference is stored as given, so later
     * changes to that list show up here.
     */
    public List<QfModuleAdapter> adapters;
    public final int dividerColor;
    public final int dividerWidth;
    public final int sideInset;
    public final int sectionColor;
    public final int sectionHeight;
    public final int lastItemInset;
    public Divider divider;


    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.adapters = adapters;
        dividerColor=  Color.parseColor("#e5e5e5");
        dividerWidth =  ScreenUtils.dp2px(this.context, 0.5f);
        sideInset =  ScreenUtils.dp2px(this.context, 14);
        sectionColor= Color.parseColor("#f7f7f7");
        sectionHeight=ScreenUtils.dp2px(context,5);
        lastItemInset=ScreenUtils.dp2px(context,59);
        DividerBuilder builder = new DividerBuilder();
        builder.setLine(dividerColor, dividerWidth, 0 ,0 );
        // The shared divider starts in the same state as the count-1 style: a thin line with no
        // padding.
        divider = builder.build();

    }

    @Nullable
    @Override
    public Divider getDivider(int itemPosition,  int parentPosition) {
        // A negative parent position, or one past the end of the list, yields no divider.
        if(adapters.size()>parentPosition && parentPosition>=0){
            QfModuleAdapter adapter=adapters.get(parentPosition);
            int count= adapter.getCount();
            // count acts as a style selector set through setCount. For example, count 3 gives a
            // 5dp band in sectionColor, and count 4 gives a 0.5dp line padded 59dp at the start
            // only.
            switch (count){
                case 1 :
                     divider.getLine().setColor(dividerColor);
                     divider.getLine().setWidth(dividerWidth);
                     divider.getLine().setStartPadding(0);
                     divider.getLine().setEndPadding(0);

                     break;
                case 2 :
                  divider.getLine().setColor(dividerColor);
                  divider.getLine().setWidth(dividerWidth);
                  divider.getLine().setStartPadding(sideInset);
                  divider.getLine().setEndPadding(sideInset);
                     break;
                case 3 :
                    divider.getLine().setColor(sectionColor);
                    divider.getLine().setWidth(sectionHeight);
                    divider.getLine().setStartPadding(0);
                    divider.getLine().setEndPadding(0);

                    break;
                case 4 :
                    divider.getLine().setColor(dividerColor);
                    divider.getLine().setWidth(dividerWidth);
                    divider.getLine().setStartPadding(lastItemInset);
                    divider.getLine().setEndPadding(0);
                    break;

                // Any other count, including the default 0, draws no divider.
                default: return null;
            }
            return divider;
        }
        return null;
    }

}
