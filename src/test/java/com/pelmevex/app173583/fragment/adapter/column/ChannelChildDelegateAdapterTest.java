/*
 * Fills a ChannelChildDelegateAdapter with type 121 pai modules, then checks that deletePai
 * removes one pai's module and deleteUserWithId removes every module of that user. The item count
 * is one more than the number of pais: four pais give 5, and one left gives 2.
 */
package com.pelmevex.app173583.fragment.adapter.column;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.AppTestBase;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/** A channel's pai list drops a deleted pai, or every pai of a removed user. */
public class ChannelChildDelegateAdapterTest extends AppTestBase {

    private static ModuleItemEntity pai(int id, int userId) {
        ModuleItemEntity module = new ModuleItemEntity();
        module.setType(121);
        // The data is parsed by fastjson from lenient JSON, with unquoted keys and single quotes.
        module.setData(JSON.parse("{id:" + id + ", user_id:" + userId + ", content:'pai" + id + "'}"));
        return module;
    }

    private static List<Integer> ids(ChannelChildDelegateAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (QfModuleAdapter module : adapter.getAdapters()) {
            // The cast holds because only type 121 pai modules are ever added in this test.
            ids.add(((com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter) module).getData().getId());
        }
        return ids;
    }

    @Test
    public void deletingAPaiOrAUserDropsTheirModules() {
        ChannelChildDelegateAdapter adapter = new ChannelChildDelegateAdapter(RuntimeEnvironment.getApplication(),
                new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(RuntimeEnvironment.getApplication()));
        adapter.addData(List.of(pai(1, 10), pai(2, 20), pai(3, 10), pai(4, 30)));
        assertEquals(5, adapter.getItemCount());
        // Deleting pai 2 leaves 1, 3 and 4. User 10 owns pais 1 and 3, so removing that user
        // leaves only 4.
        adapter.deletePai(2);
        assertEquals(List.of(1, 3, 4), ids(adapter));
        adapter.deleteUserWithId(10);
        assertEquals(List.of(4), ids(adapter));
        assertEquals(2, adapter.getItemCount());
    }
}
