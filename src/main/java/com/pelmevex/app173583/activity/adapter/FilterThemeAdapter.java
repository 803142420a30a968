/*
 * Lists theme types by name and announces a tapped type by posting a TypeChangeEvent tagged
 * THEME_CHANGE with its type ID on the application bus. The adapter holds its own list, refilled
 * by updateTypes with a full refresh. A type's select flag picks its style when bound: the main
 * skin color with a bordered background, or white text with no background.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeChangeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TypesBean> types;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        types = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, replacing earlier contents.
     */
    public void updateTypes(List<TypesBean> types) {
        this.types.clear();
        this.types.addAll(types);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        final TypesBean type = types.get(position);
        themeViewHolder.getNameView().setText(type.getTypename());
        themeViewHolder.getNameView().setSpacing(4);
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set on the shared entity but no refresh runs here, so the new style
                // appears on the next bind, and other types keep their flags.
                type.setSelect(true);
                TypeChangeEvent eventType = new TypeChangeEvent();
                eventType.setTypeId(type.getTypeid());
                eventType.setTag("THEME_CHANGE");
                MyApplication.getBus().post(eventType);
            }
        });
        if (type.isSelect()) {
            themeViewHolder.getNameView().setTextColor(ConfigHelper.getColorMainInt(context));
            themeViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            themeViewHolder.getNameView().setTextColor(context.getResources().getColor(R.color.white));
            // A resource ID of 0 removes the background, so a recycled row that showed a selected
            // type loses its border.
            themeViewHolder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextSpaceView nameView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public TextSpaceView getNameView() {
            return nameView;
        }
    }
}
