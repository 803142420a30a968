package holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A list row holder that finds its child views by id once and keeps them.
 */
public class BaseViewHolder extends com.qianfanyun.base.BaseView {
    public final Context context;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static BaseViewHolder create(View itemView, Context context) {
        return new BaseViewHolder(itemView, context);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
