/*
 * Robolectric tests of FilterContentAdapter and FilterThemeAdapter. show() registers this test on
 * MyApplication's bus and hosts the adapter in a RecyclerView set as a bare activity's content. It
 * idles so the rows get laid out. The two onEvent methods record every SelectEvent and
 * TypeChangeEvent in order, and the @After hook unregisters the test.
 */
package com.pelmevex.app173583.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.MyApplication;
import com.qianfanyun.base.entity.forum.SortData;
import com.wangjing.dbhelper.model.TypesBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.SelectEvent;
import event.TypeChangeEvent;

/** The filter lists of a forum board: the option picked is reported on the app's bus. */
public class FilterAdaptersTest extends AppTestBase {
    /**
     * Events in the order the bus delivered them; each test asserts on position 0.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Handlers for the events the adapters post; each one only records the event.
     */
    public void onEvent(SelectEvent event) {
        events.add(event);
    }

    public void onEvent(TypeChangeEvent event) {
        events.add(event);
    }

    @After
    public void leaveBus() {
        // Unregisters after every test. Each test calls show() once, so it registers once.
        MyApplication.getBus().unregister(this);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // Registration happens here, so events posted before show() are not recorded.
        MyApplication.getBus().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static SortData.DataEntity option(String content) {
        SortData.DataEntity option = new SortData.DataEntity();
        option.content = content;
        return option;
    }

    @Test
    public void anOptionPickedInACategoryIsReportedOnceWithItsCategory() {
        SortData price = new SortData();
        price.name = "价格";
        // sortid 3 and kindid 7 must turn up on the picked option, showing that the adapter copies
        // the category's ids onto it.
        price.sortid = 3;
        price.kindid = 7;
        price.select = Arrays.asList(option("不限"), option("100以下"), option("100以上"));
        RecyclerView list = show(new FilterContentAdapter(RuntimeEnvironment.getApplication(), List.of(price)));
        // The adapter selects the first option, "不限", on its own.
        assertTrue(price.select.get(0).isSelect());
        // Child 1 of the first category row is its options list; this depends on the row layout.
        RecyclerView options = (RecyclerView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1);
        View cheap = options.getChildAt(1);
        // The same option is clicked twice, and only one event is expected, so a second click on
        // the selected option reports nothing.
        cheap.performClick();
        cheap.performClick();
        assertEquals(1, events.size());
        SortData.DataEntity picked = ((SelectEvent) events.get(0)).getData();
        // The tag is compared as spelled, "fliter_select".
        assertEquals("fliter_select", ((SelectEvent) events.get(0)).getTag());
        assertEquals("100以下", picked.getContent());
        assertEquals(3, picked.getSortid());
        assertEquals(7, picked.getKindid());
        // Picking another option clears the first one's selection.
        assertFalse(price.select.get(0).isSelect());
    }

    @Test
    public void aThemePickedIsReportedWithItsType() {
        TypesBean photo = new TypesBean();
        photo.setTypeid(5);
        photo.setTypename("摄影");
        TypesBean travel = new TypesBean();
        travel.setTypeid(6);
        travel.setTypename("旅行");
        FilterThemeAdapter adapter = new FilterThemeAdapter(RuntimeEnvironment.getApplication());
        adapter.updateTypes(List.of(photo, travel));
        RecyclerView list = show(adapter);
        // Row 1 is the theme "旅行", so the event carries type id 6 and that type becomes selected.
        list.getChildAt(1).performClick();
        TypeChangeEvent event = (TypeChangeEvent) events.get(0);
        assertEquals(6, event.getTypeId());
        assertEquals("THEME_CHANGE", event.getTag());
        assertTrue(adapter.types.get(1).isSelect());
    }
}
