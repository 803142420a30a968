/*
 * Renders the user header adapter in a bare Activity from a parsed entity with two top modules:
 * one whose data holds work counters and one whose data holds an article. It then checks the
 * article title and how each counter shows its number and pay mark. Nothing is loaded from a
 * server; the adapter binds only what setData receives.
 */
package com.pelmevex.app173583.activity.My.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonWorksModulesTest extends PersonTestBase {

    @Test
    public void worksCountersShowThePayMarkAndArticlesTheirTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        // The adapter shares the list's recycled view pool and the same VirtualLayoutManager that
        // the list uses; the final flag is passed as false.
        UserHeaderDelegateAdapter adapter = new UserHeaderDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The first counter has mark_show 1, sub_title "篇" and num "3". The second has mark_show
        // 0, num "0" and no sub_title, so the two cover the marked and the unmarked case.
        adapter.setData(JSON.parseObject("{\"top\":["
                + "{\"type\":152,\"data\":{\"nums\":[{\"title\":\"付费\",\"sub_title\":\"篇\",\"num\":\"3\",\"mark_show\":1},"
                + "{\"title\":\"视频\",\"num\":\"0\",\"mark_show\":0}]}},"
                + "{\"type\":108,\"data\":{\"title\":\"我的游记\",\"time_text\":\"昨天\",\"attaches\":[{\"url\":\"\"}]}}]}", CompanyActivityEntity.DataEntity.class));
        // Waits until both the article row and the counter module are bound, because the nested
        // list is filled only after layout.
        idleUntil(() -> activity.findViewById(R.id.title_item_article) != null
                && activity.findViewById(R.id.tv_content_person_home) != null);

        assertEquals("我的游记", ((TextView) activity.findViewById(R.id.title_item_article)).getText().toString());
        RecyclerView works = activity.findViewById(R.id.rv_item);
        // The nested rv_item has one child per counter, two here, in the same order as the nums
        // array.
        idleUntil(() -> works.getChildCount() == 2);
        ViewGroup paid = (ViewGroup) works.getChildAt(0);
        ViewGroup free = (ViewGroup) works.getChildAt(1);
        // A marked counter shows sub_title, a space and num, so "篇" and "3" give "篇 3", and its
        // pay icon is visible. The unmarked one hides both the icon and the number but keeps its
        // title.
        assertEquals("篇 3", ((TextView) paid.findViewById(R.id.num_content_person_home)).getText().toString());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_pay_person_home).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.iv_pay_person_home).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.num_content_person_home).getVisibility());
        assertNotNull(withText(free, "视频"));
    }
}
