package com.pelmevex.app173583.fragment.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.ChannelActivity;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;

import org.junit.Test;

/** A channel opened by its link: its modules and feed from the server, paged. */
public class ChannelFragmentTest extends DatingTestBase {
    private static int nextCid = 100;

    static JsonObject insert(String table, String json) {
        synchronized (server.store()) {
            return server.store().insert(table, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static ChannelActivity open(String cid) {
        ChannelActivity activity = launch(ChannelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://channel?cid=" + cid)));
        QfPullRefreshRecycleView list = activity.findViewById(R.id.prv_channel);
        idleUntil(() -> list.getRecycleView().getAdapter().getItemCount() > 1);
        return activity;
    }

    @Test
    public void aChannelShowsItsModulesWithTheServersTitles() {
        String cid = String.valueOf(++nextCid);
        newUser("master");
        insert("channels", "{cid:" + cid + ", title:'本地', modules:["
                + "{type:211, line:1, title:'大咖推荐', show_title:1},"
                + "{type:206, line:1, title:'站内公告', items:[{title:'周末停水通知', direct:''}]},"
                + "{type:2104, line:1, title:'距离活动开始', end_time:" + (System.currentTimeMillis() / 1000 + 3600) + "}]}");
        ChannelActivity activity = open(cid);
        View root = activity.getWindow().getDecorView();
        assertNotNull(withText(root, "本地"));
        assertNotNull(withText(root, "大咖推荐"));
        assertNotNull(withText(root, "站内公告"));
        assertNotNull(withText(root, "周末停水通知"));
        assertNotNull(withText(root, "距离活动开始"));
    }

    @Test
    public void loadingMoreAppendsTheNextPagesUntilNoMore() {
        String cid = String.valueOf(++nextCid);
        insert("channels", "{cid:" + cid + ", title:'资讯', modules:[]}");
        insert("forums", "{fid:" + cid + ", name:'闲聊', channel:'" + cid + "'}");
        for (int i = 1; i <= 15; i++) {
            insert("threads", "{tid:" + (cid + i) + ", fid:" + cid + ", user_id:0, title:'帖子" + i + "', created_at:" + (1700000000 + i) + "}");
        }
        ChannelActivity activity = open(cid);
        QfPullRefreshRecycleView list = activity.findViewById(R.id.prv_channel);
        RecyclerView rv = list.getRecycleView();
        assertEquals(11, rv.getAdapter().getItemCount());
        assertNotNull(withText(activity.getWindow().getDecorView(), "帖子15"));
        rv.scrollBy(0, 100000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 16);
        rv.scrollBy(0, 100000);
        idleUntil(() -> list.getFooterState() == 1105);
        assertEquals(16, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "没有更多了") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "帖子1"));
    }
}
