/*
 * Renders module rows into a RecyclerView under Robolectric and checks what they show and which
 * screen a tap opens. list() sets a fresh RecyclerView as the activity's content, attaches the
 * given layout manager and adapter, and idles so the first layout completes. opensVideo consumes
 * the activity's next started intent and checks its target and extras. The paid-video test feeds a
 * parsed feed into InfoFlowDelegateAdapter laid out by a VirtualLayoutManager. The tab test puts
 * InfoFlowForumTabAdapter in a plain LinearLayoutManager.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabSelectListener;

/** Module rows that no screen's reply brings: paid videos (128) and the forum tab bar (1013). */
public class InfoFlowModulesTest extends PersonTestBase {

    /**
     * The list goes into the window before the manager and adapter are attached. The final idle
     * runs the layout, so callers can read children at once.
     */
    private static RecyclerView list(Activity activity, RecyclerView.LayoutManager layout, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * launches in order. from_list defaults to false, so passing false also accepts an intent that
     * lacks the extra.
     */
    private static void opensVideo(Activity activity, String id, boolean fromList) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("video_id"));
        assertEquals(fromList, detail.getBooleanExtra("from_list", false));
    }

    @Test
    public void paidVideosShowAsAGridOrACardAndOpenTheVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualLayoutManager layout = new VirtualLayoutManager(activity);
        // The delegate adapter gets the same VirtualLayoutManager the list uses, plus a view pool
        // for its nested lists.
        InfoFlowDelegateAdapter modules = new InfoFlowDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layout);
        RecyclerView list = list(activity, layout, modules);
        // fastjson accepts unquoted keys and single quotes. The feed holds two modules: a
        // two-per-row grid of items 11 (tag_type 1) and 12 (tag_type 0), and a one-per-row card
        // for item 13 whose play_url points at the test server.
        modules.setData(JSON.parseObject("{feed:["
                + "{type:128, data:{item_per_row:2, items:[{id:11, title:'付费课', tag_type:1, view_num:'9', attach:{}},"
                + "{id:12, title:'免费课', tag_type:0, view_num:'3', attach:{}}]}},"
                + "{type:128, data:{item_per_row:1, items:[{id:13, title:'直播回放', view_num:'0', reply_num:'0', like_num:'5',"
                + "attach:{play_url:'" + server.url() + "v.mp4'}}]}}]}", ModuleDataEntity.DataEntity.class));
        shadowOf(Looper.getMainLooper()).idle();

        // findViewById returns the first match in the tree, so this is the nested list of the
        // first module, the grid.
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getChildCount());
        ViewGroup paid = (ViewGroup) grid.getChildAt(0);
        assertNotNull(withText(paid, "付费课"));
        // The tag icon shows for tag_type 1 and is hidden for tag_type 0.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_tag).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.iv_tag).getVisibility());
        // A tap on the grid cell opens item 11 with from_list false.
        paid.performClick();
        opensVideo(activity, "11", false);

        // Child 1 of the outer list is the second module, the single card.
        View card = list.getChildAt(1);
        assertEquals("直播回放", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // With view_num and reply_num at "0", the card shows the labels 播放 and 评论 instead of
        // numbers, while like_num "5" shows as the digit.
        assertEquals("播放", ((TextView) card.findViewById(R.id.tv_look_number)).getText().toString());
        assertEquals("评论", ((TextView) card.findViewById(R.id.tv_comment_number)).getText().toString());
        assertEquals("5", ((TextView) card.findViewById(R.id.tv_praise_number)).getText().toString());
        // The card's bottom area opens item 13 with from_list true, unlike the grid cell.
        card.findViewById(R.id.ll_bottom).performClick();
        opensVideo(activity, "13", true);
    }

    @Test
    public void theForumTabBarReportsAChosenAndAReselectedTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ForumTabEntity> tabs = new ArrayList<>();
        // Each tab has only tab_info set, which is the title the bar shows.
        for (String title : new String[]{"最新", "精华"}) {
            ForumTabEntity tab = new ForumTabEntity();
            tab.tab_info = title;
            tabs.add(tab);
        }
        List<String> heard = new ArrayList<>();
        TabSelectListener listener = new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                heard.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                heard.add("reselect " + position);
            }
        };
        list(activity, new LinearLayoutManager(activity), new InfoFlowForumTabAdapter(activity, listener, tabs));

        ViewGroup bar = activity.findViewById(R.id.tabLayout);
        assertTrue(withText(bar, "最新") != null && withText(bar, "精华") != null);
        // The first click on tab 1 selects it and the second reports a reselect. The expected list
        // holds nothing for tab 0, so the bar's initial tab reports no selection.
        withText(bar, "精华").performClick();
        withText(bar, "精华").performClick();
        assertEquals(List.of("select 1", "reselect 1"), heard);
    }
}
