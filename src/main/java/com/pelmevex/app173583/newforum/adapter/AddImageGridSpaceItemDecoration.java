/*
 * Spaces the items of a four-column grid: every item gets a bottom gap, and all but the last item
 * in each row get a right gap. The gap is given in dp and converted to px once.
 */
package com.pelmevex.app173583.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int space;

    public AddImageGridSpaceItemDecoration(Context context,int space) {
        this.space = (int) DensityUtil.dp2px(context,space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions 3, 7, 11 and so on close a row and get no right gap.
        if((parent.getChildAdapterPosition(view)+1)%4==0){//被4整除 说明一行排满了
            outRect.right=0;
        }else{//不是一行的最后一个item
            outRect.right=space;
        }
        outRect.bottom=(int)space;
    }
}
