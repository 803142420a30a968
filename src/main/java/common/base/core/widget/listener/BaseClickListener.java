package common.base.core.widget.listener;

import android.view.View;

/**
 * A click listener whose subclasses handle the tap in onViewClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }
}
