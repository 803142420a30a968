package com.pelmevex.app173583.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

/**
 * A holder that finds its views by id once and keeps them.
 */
public class BaseView extends com.qianfanyun.base.BaseView {

    public BaseView(View itemView) {
        super(itemView);
    }

    public BaseView setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    /**
     * The module's title in R.id.tv_title, hidden when it has none.
     */
    public void setTitle(String title) {
        setText(R.id.tv_title, title);
        getView(R.id.tv_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one item of the layout to list; a click opens the item's link. Returns the item's view.
     */
    public static View addItem(LinearLayout list, int layout, final String direct) {
        final Context context = list.getContext();
        View view = LayoutInflater.from(context).inflate(layout, list, false);
        view.setOnClickListener(v -> JumpHelper.jump(context, direct, false));
        list.addView(view);
        return view;
    }

    /**
     * Adds one item (its image over its title) to list; a click opens the item's link.
     */
    public void addItem(LinearLayout list, String title, String image, final String direct) {
        View view = addItem(list, R.layout.item_info_flow_module_item, direct);
        text(view, R.id.tv_title, title);
        image(view, R.id.iv_image, image);
    }

    public static void text(View item, int id, CharSequence text) {
        ((TextView) item.findViewById(id)).setText(text);
    }

    public static void image(View item, int id, String url) {
        ImageLoader.load((ImageView) item.findViewById(id), url);
    }
}
