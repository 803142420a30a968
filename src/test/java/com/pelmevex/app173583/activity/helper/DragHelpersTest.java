/*
 * Drives a RecyclerView of three 100-pixel rows with synthetic touch events under Robolectric, to
 * check how MyItemTouchCallback and OnRecyclerItemClickListener react. Each test builds the list
 * with listOfRows and then sends DOWN, MOVE and UP events through touch. touch idles the main
 * looper after every event, so handlers and animations run before the next assertion. The rows
 * field backs the adapter, and the move hook reorders it, so asserting on it shows the data order
 * after a drag. downTime carries each gesture's ACTION_DOWN time across touch calls.
 */
package com.pelmevex.app173583.activity.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A row dragged over another takes its place, greyed until dropped; taps and long presses find their row. */
@RunWith(RobolectricTestRunner.class)
public class DragHelpersTest {
    /**
     * Backing data for the adapter. The drag test's move hook reorders it as an app would, so its
     * order after a drag shows which moves were reported.
     */
    private final List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c"));
    /**
     * Every event in a gesture must carry the time of its ACTION_DOWN, so touch sets this on DOWN
     * and reuses it for the MOVE and UP events that follow.
     */
    private long downTime;

    @Test
    public void aDraggedRowIsGreyedMovedOverTheNextAndRestoredOnDrop() {
        RecyclerView list = listOfRows();
        // Holders exist only after the layout pass that listOfRows idles for; position 0 is row
        // "a", spanning y 0 to 100.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        List<String> moves = new ArrayList<>();
        // A one-element array lets the lambda count finish-drag calls while the captured variable
        // stays effectively final.
        int[] finished = {0};
        MyItemTouchCallback callback = new MyItemTouchCallback(new MyItemTouchCallback.ItemActionListener() {
            public void onSwiped(int position) {
            }

            // Records whether the reported holder is the dragged one. It then moves the backing
            // row and notifies the adapter, so later positions match what is on screen.
            public void onItemMove(RecyclerView.ViewHolder source, int from, int to) {
                moves.add((source == first ? "first " : "other ") + from + ">" + to);
                rows.add(to, rows.remove(from));
                list.getAdapter().notifyItemMoved(from, to);
            }
        }).setFinishDragListener(() -> finished[0]++);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(list);

        // ItemTouchHelper.startDrag takes its starting point from the preceding DOWN; y 50 falls
        // inside the first row.
        touch(list, MotionEvent.ACTION_DOWN, 50);
        helper.startDrag(first);
        // While the row is selected, the callback paints it light grey.
        assertEquals(Color.LTGRAY, ((ColorDrawable) first.itemView.getBackground()).getColor());
        // Dragging from 50 to 200 carries the first row 150 px down, over row "b" (100 to 200).
        // The assertions expect exactly one 0>1 move, so the repeated move to the same spot
        // reports no further swap.
        touch(list, MotionEvent.ACTION_MOVE, 200);
        touch(list, MotionEvent.ACTION_MOVE, 200);
        assertEquals(Arrays.asList("first 0>1"), moves);
        assertEquals(Arrays.asList("b", "a", "c"), rows);

        // After UP, one second of looper time lets the drop animation end, so the callback clears
        // the background to 0 and calls the finish listener exactly once.
        touch(list, MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((ColorDrawable) first.itemView.getBackground()).getColor());
        assertEquals(1, finished[0]);
    }

    @Test
    public void aTapAndALongPressReachTheirHookWithTheRowUnderTheFinger() {
        RecyclerView list = listOfRows();
        List<Object> calls = new ArrayList<>();
        list.addOnItemTouchListener(new OnRecyclerItemClickListener(list) {
            public void onItemClick(RecyclerView.ViewHolder holder) {
                calls.add("tap " + holder.getAdapterPosition());
            }

            public void onItemLongPress(RecyclerView.ViewHolder holder) {
                calls.add("long " + holder.getAdapterPosition());
            }
        });

        // y 150 lies in row 1 (100 to 200), so a quick DOWN/UP is a tap on position 1.
        touch(list, MotionEvent.ACTION_DOWN, 150);
        touch(list, MotionEvent.ACTION_UP, 150);
        // The finger stays down at y 250 (row 2) for a second of looper time, well past the
        // long-press delay. The expected list has only "long 2", so lifting after a long press
        // reports no tap.
        touch(list, MotionEvent.ACTION_DOWN, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(list, MotionEvent.ACTION_UP, 250);
        touch(list, MotionEvent.ACTION_DOWN, 400); // below the last row
        touch(list, MotionEvent.ACTION_UP, 400);
        // The three rows end at y 300, so the touch at 400 finds no row and adds nothing.
        assertEquals(Arrays.asList("tap 1", "long 2"), calls);
    }

    /**
     * Builds a real activity, sets the list as its content and idles the looper so measure and
     * layout run and view holders exist. Each row is a TextView 100 px tall showing the matching
     * entry of rows.
     */
    private RecyclerView listOfRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            public int getItemCount() {
                return rows.size();
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * x is always 50, inside every full-width row, so only y chooses the row. The event is
     * recycled after dispatch, and the looper is idled so posted work runs before the caller
     * asserts.
     */
    private void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, 50, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
