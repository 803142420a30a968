/*
 * Puts three threads into the store, with creation times counted back from now, and checks what
 * getDailyRecommend(1) returns. The thread made 90000 seconds ago, more than a day back, must be
 * left out even though it has the most replies. Of the two recent threads, the one with 8 replies
 * ranks above the one with 2. The first entry carries the thread's first attachment as its image
 * and an app link to the thread as direct. Finally, getChannelModules refuses an unknown channel
 * name with ret 1.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonParser;
import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.entity.home.HomeHotEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

/** The daily recommendation: the last day's threads, the most replied first; an unknown channel is refused. */
public class DailyRecommendApiTest extends AppTestBase {

    @Test
    public void theLastDaysThreadsComeMostRepliedFirst() {
        // Uses seconds, like the created_at values stored below.
        long now = System.currentTimeMillis() / 1000;
        synchronized (server.store()) {
            server.store().insert("threads", JsonParser.parseString("{tid:7001, fid:0, title:'昨天的旧帖', created_at:" + (now - 90000) + ", replies:50}").getAsJsonObject());
            server.store().insert("threads", JsonParser.parseString("{tid:7002, fid:0, title:'今日一般', created_at:" + (now - 60) + ", replies:2}").getAsJsonObject());
            server.store().insert("threads", JsonParser.parseString("{tid:7003, fid:0, title:'今日热帖', created_at:" + (now - 120) + ", replies:8, attaches:['http://pic/7003.png']}").getAsJsonObject());
        }
        List<HomeHotEntity> hot = send(ApiClient.getInstance().create(DailyRecommendApi.class).getDailyRecommend(1)).body.getData();
        List<String> titles = new ArrayList<>();
        for (HomeHotEntity entity : hot) {
            titles.add(entity.title);
        }
        assertEquals(List.of("今日热帖", "今日一般"), titles.subList(0, 2));
        assertFalse(titles.contains("昨天的旧帖"));
        assertEquals("http://pic/7003.png", hot.get(0).image);
        assertEquals("app173583://thread?tid=7003", hot.get(0).direct);
        assertEquals(1, send(ApiClient.getInstance().create(HomeChannelApi.class).getChannelModules("no-such", null, null)).ret);
    }
}
