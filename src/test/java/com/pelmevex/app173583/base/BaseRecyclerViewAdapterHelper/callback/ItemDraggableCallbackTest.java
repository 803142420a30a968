/*
 * Checks that ItemDraggableCallback, attached through an ItemTouchHelper, reorders the adapter's
 * list when one row is moved onto another. The test calls onMove and onMoved directly, with real
 * view holders, rather than simulating a touch drag.
 */
package com.pelmevex.app173583.base.BaseRecyclerViewAdapterHelper.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dragging a row of a list over another moves it there. */
@RunWith(RobolectricTestRunner.class)
public class ItemDraggableCallbackTest {

    @Test
    public void aRowDraggedOverAnotherTakesItsPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // convert is left empty because only row positions matter; the layout just gives each row
        // a real view.
        BaseQuickAdapter<String> adapter = new BaseQuickAdapter<String>(R.layout.item_content_detail, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ItemDraggableCallback callback = new ItemDraggableCallback();
        // The adapter field is set before the helper is attached; the callback moves data through
        // it.
        callback.adapter = adapter;
        new ItemTouchHelper(callback).attachToRecyclerView(list);
        // Idling the main looper lets the RecyclerView lay out its rows, so holders exist for
        // positions 0 and 2.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        assertTrue(callback.onMove(list, first, last));
        // Moving position 0 to 2 takes "a" out and puts it last: [a, b, c] becomes [b, c, a]. The
        // assertion reads rows itself, so it passes only if the list handed to the adapter is
        // reordered.
        callback.onMoved(list, first, 0, last, 2, 0, 0);
        assertEquals(Arrays.asList("b", "c", "a"), rows);
    }
}
