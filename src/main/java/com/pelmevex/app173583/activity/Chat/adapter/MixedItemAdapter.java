/*
 * Fills the rows of the shared TextRowAdapter with article titles, and sends a tap to
 * JumpUtil.jump with the article's direct link. ItemDivider is a separate decoration that the list
 * must add itself to get lines between rows.
 */
package com.pelmevex.app173583.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.activity.adapter.TextRowAdapter;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.pelmevex.app173583.util.JumpUtil;

/** The article titles under the cover of a service account's push message. */
public class MixedItemAdapter extends TextRowAdapter<ServicePushMixedEntity> {

    public MixedItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence text(ServicePushMixedEntity item) {
        return item.getTitle();
    }

    @Override
    protected void onRowClick(ServicePushMixedEntity item) {
        JumpUtil.jump(context, item.getDirect(), false);
    }

    /** A thin grey line under every row but the last. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#e5e5e5"));
            // One density step in pixels, never below 1: density 3.0 gives 3 px, and 0.75 would
            // give 0, which is raised to 1.
            height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Stops one short of getChildCount, so the lowest child view now laid out gets no
            // line; each line runs from that child's bottom edge down by height.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
