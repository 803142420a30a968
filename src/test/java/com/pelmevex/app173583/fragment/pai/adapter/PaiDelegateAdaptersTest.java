/*
 * Tests two pai list adapters by feeding them ModuleItemEntity objects built from JSON text. In
 * the topic test, each known module type becomes its own sub-adapter in input order, type 999 adds
 * none, and a follow change is written into one module's entity by index. In the hot test, pages
 * come in one after another: page 1 with items and then an empty page 2 leave different footer
 * states, a like changes one item, and a new page 1 starts the list over.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.AppTestBase;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The pai topic and hot lists: the modules they build, following a topic, liking a hot pai, their footers. */
public class PaiDelegateAdaptersTest extends AppTestBase {

    /**
     * Parses the data with fastjson's lenient JSON.parse, which is why the strings below can use
     * single quotes and unquoted keys.
     */
    private static ModuleItemEntity module(int type, String data) {
        ModuleItemEntity module = new ModuleItemEntity();
        module.setType(type);
        module.setData(JSON.parse(data));
        return module;
    }

    @Test
    public void topicModulesBecomeTheirAdaptersAndFollowingUpdatesOne() {
        PaiTopicDelegateAdapter topics = new PaiTopicDelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(RuntimeEnvironment.getApplication()));
        // Four modules go in but only three adapters come out, so type 999 is dropped while the
        // order of the other three is kept.
        topics.addData(List.of(module(1170, "{}"), module(117, "{title:'榜单'}"), module(118, "{title:'新话题', is_follow:0}"), module(999, "{}")));
        assertEquals(InfoFlowTopicHeardAdapter.class, topics.getAdapters().get(0).getClass());
        assertEquals(InfoFlowTopicRankAdapter.class, topics.getAdapters().get(1).getClass());
        assertEquals(3, topics.getAdapters().size());
        // Index 2 is the type 118 module, whose is_follow began as 0.
        topics.updateFollowState(2, 1);
        assertEquals(1, ((InfoFlowNewOrSearchTopicAdapter) topics.getAdapters().get(2)).getEntity().getIs_follow());
    }

    @Test
    public void hotPaisAddUpByPageAndALikeCountsOnce() {
        Pai_Hot_DelegateAdapter hot = new Pai_Hot_DelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(RuntimeEnvironment.getApplication()));
        // Page 1 holds two hot pais, one with five likes and one with none.
        hot.setData(List.of(module(121, "{id:1, like_num:5}"), module(121, "{id:2, like_num:0}")), 1);
        assertEquals(1104, hot.getFooterState());
        // An empty page 2 changes only the footer state: the two earlier items stay in paiList.
        hot.setData(List.of(), 2);
        assertEquals(1105, hot.getFooterState());
        assertEquals(2, hot.paiList.size());
        // Both hot pais are shown through a single adapter, not one adapter per item.
        assertEquals(1, hot.getAdapters().size());
        // id 1 started at like_num 5, so a like gives 6 and also sets is_liked to 1.
        hot.updateLike(1, true);
        assertEquals(6, hot.paiList.get(0).getLike_num());
        assertEquals(1, hot.paiList.get(0).getIs_liked());
        // Page 1 again replaces the list instead of appending, so only the new item is left.
        hot.setData(List.of(module(121, "{id:3}")), 1);
        assertEquals(1, hot.paiList.size());
    }
}
