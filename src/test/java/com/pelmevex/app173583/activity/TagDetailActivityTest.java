/*
 * Robolectric tests of TagDetailActivity and VLayoutDisplayActivity on DatingTestBase. Rows are
 * put into the server tables with ChannelFragmentTest.insert before the tag screen is launched
 * with its tag_id and type as string extras.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.pelmevex.app173583.fragment.channel.ChannelFragmentTest.insert;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;

import org.junit.Test;

/** The modules under a tag, and the empty module list of the v-layout screen. */
public class TagDetailActivityTest extends DatingTestBase {

    @Test
    public void aTagListsItsPaisUnderItsName() {
        int user = id(newUser("cook"));
        // One pai carries tag 83901 and the other 83902. They also differ in active (2 and 3), so
        // the check that the second is absent covers both differences at once.
        insert("tags", "{tag_id:83901, tag_name:'美食'}");
        insert("pais", "{id:839011, user_id:" + user + ", content:'红烧肉做法', tag_ids:[83901], attaches:[], like_uids:[], collect_uids:[], active:2}");
        insert("pais", "{id:839012, user_id:" + user + ", content:'周末爬山', tag_ids:[83902], attaches:[], like_uids:[], collect_uids:[], active:3}");
        TagDetailActivity activity = launch(TagDetailActivity.class, new Intent().putExtra("tag_id", "83901").putExtra("type", "1"));
        View root = activity.getWindow().getDecorView();
        // The list loads asynchronously; once the first pai's text appears, the title has to read
        // the tag's name.
        idleUntil(() -> withText(root, "红烧肉做法") != null);
        assertEquals("美食", ((android.widget.TextView) activity.findViewById(R.id.title_tag_detail)).getText().toString());
        assertNull(withText(root, "周末爬山"));
    }

    @Test
    public void theVLayoutScreenShowsAnEmptyModuleList() {
        // Launched with an empty intent; the list must still get an InfoFlowDelegateAdapter, with
        // no items.
        VLayoutDisplayActivity activity = launch(VLayoutDisplayActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof InfoFlowDelegateAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
