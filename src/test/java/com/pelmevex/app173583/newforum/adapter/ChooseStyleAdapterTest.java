/*
 * Tests that ChooseStyleAdapter shows one row per style name and reports a tapped row's position
 * to the listener it is given. A tap made before a listener is set is not recorded, so only the
 * second tap on row 1 shows up in the list.
 */
package com.pelmevex.app173583.newforum.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The cover styles of a post (no screen of the program shows them): a tapped row is reported. */
public class ChooseStyleAdapterTest extends AppTestBase {

    @Test
    public void aRowPerStyleWhoseTapIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseStyleAdapter adapter = new ChooseStyleAdapter(0, new ArrayList<>(List.of("大图", "三图")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout so the two rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        List<Integer> chosen = new ArrayList<>();
        // No listener is set yet, so this tap must not fail and is not recorded.
        list.getChildAt(1).performClick();
        adapter.setChooseStyleListener(chosen::add);
        list.getChildAt(1).performClick();
        // Only the tap made after setting the listener is recorded, with position 1.
        assertEquals(List.of(1), chosen);
    }
}
