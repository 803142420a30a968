/*
 * Drives MeetFilterAdapter inside a RecyclerView with two groups: an age group with two options
 * and a residence group with none. It checks the FilterCallback: choosing an option reports that
 * option tagged with its group's name and description, and leaves it as the only enabled option in
 * its group. The residence row shows the province and city given to the constructor, and its
 * relocate control hands that row's TextView back through onRelocate. Views are found by their
 * visible text through a depth-first search.
 */
package com.pelmevex.app173583.wedgit.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dating filter reports the option chosen in each group, one chosen per group. */
@RunWith(RobolectricTestRunner.class)
public class MeetFilterAdapterTest {

    /**
     * Sets only the text. The later assertions expect the reported option to also carry its
     * group's name and desc, which this helper never sets.
     */
    private static MakeFriendsData.OptionsEntity option(String text) {
        MakeFriendsData.OptionsEntity option = new MakeFriendsData.OptionsEntity();
        option.text = text;
        return option;
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given text,
     * or null if there is none. The isShown check skips views that are hidden themselves or sit
     * under a hidden ancestor.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void reportsTheChosenOptionWithItsGroupAndTheRelocateTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MakeFriendsData.OptionsEntity> chosen = new ArrayList<>();
        TextView[] relocated = new TextView[1];
        // Province and city appear in the residence row with no separator, as the later search for
        // "浙江杭州" expects.
        MeetFilterAdapter adapter = new MeetFilterAdapter(activity, "浙江", "杭州", new MeetFilterAdapter.FilterCallback() {
            @Override
            public void onOptionSelected(MakeFriendsData.OptionsEntity bean) {
                chosen.add(bean);
            }

            @Override
            public void onAddressSelected(String addr) {
            }

            @Override
            public void onRelocate(TextView tv) {
                relocated[0] = tv;
            }
        });
        MakeFriendsData.ListOptionsEntity age = new MakeFriendsData.ListOptionsEntity();
        age.name = "age";
        age.desc = "年龄";
        age.options = Arrays.asList(option("18-25"), option("26-30"));
        MakeFriendsData.ListOptionsEntity home = new MakeFriendsData.ListOptionsEntity();
        home.name = "habitation";
        home.desc = "居住地";
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Data is set after the list is attached, and the looper idle lets RecyclerView lay out
        // the rows before any search.
        adapter.setData(Arrays.asList(age, home));
        shadowOf(Looper.getMainLooper()).idle();

        // Two taps in the same group. Each one is reported, and afterwards only the last choice,
        // the first option, has enable 1.
        find(list, "26-30").performClick();
        // Idling between taps lets the second search run on the views as they stand after the
        // first choice.
        shadowOf(Looper.getMainLooper()).idle();
        find(list, "18-25").performClick();
        assertEquals(2, chosen.size());
        assertEquals("26-30", chosen.get(0).text);
        assertEquals("age", chosen.get(1).name);
        assertEquals("年龄", chosen.get(1).desc);
        assertEquals(1, age.options.get(0).enable);
        assertEquals(0, age.options.get(1).enable);

        TextView place = find(list, "浙江杭州");
        assertNotNull(place);
        ((View) find(list, "重新定位").getParent()).performClick();
        assertSame(place, relocated[0]);
    }
}
