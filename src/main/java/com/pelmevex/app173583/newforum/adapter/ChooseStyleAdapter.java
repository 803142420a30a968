/*
 * Lists style names with the item_cover_style layout and reports which row was tapped to an
 * optional listener.
 */
package com.pelmevex.app173583.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    ChooseStyleListener chooseStyleListener;

    /**
     * layoutResId is ignored; every row uses item_cover_style.
     */
    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }



    @Override
    public void convert(@NonNull BaseView helper, String item) {
        TextView tvName = helper.getView(R.id.iv_name);
        TextView tvSelect = helper.getView(R.id.iv_select);
        View bottomLine = helper.getView(R.id.bottom_line);
        // The listener is read at click time, so it may be set after binding, and a null listener
        // makes taps do nothing. It receives the row's adapter position, not the style string.
        // That position can be RecyclerView.NO_POSITION if the holder is no longer attached.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseStyleListener != null){
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });

    }

    public interface ChooseStyleListener{
        void getChooseStyle(int type);
    }

}
