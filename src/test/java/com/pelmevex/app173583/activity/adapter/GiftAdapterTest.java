/*
 * Robolectric test of GiftAdapter in a four-column grid inside a bare activity. updateGifts gets
 * two gifts and then null, and the grid must still show the two gifts' counts in tv_num.
 */
package com.pelmevex.app173583.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The gift grid (no screen of the program shows it): each gift's count, kept when no list comes. */
public class GiftAdapterTest extends AppTestBase {

    @Test
    public void showsEachGiftsCountAndKeepsThemWhenNoListComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftAdapter adapter = new GiftAdapter(activity);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        List<GiftDataEntity> gifts = new ArrayList<>();
        for (String num : new String[]{"3", "12"}) {
            GiftDataEntity gift = new GiftDataEntity();
            gift.setNum(num);
            gifts.add(gift);
        }
        adapter.updateGifts(gifts);
        // A null list leaves the earlier gifts in place.
        adapter.updateGifts(null);
        // Idling lets the grid lay out its rows before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        assertEquals("3", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("12", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }
}
