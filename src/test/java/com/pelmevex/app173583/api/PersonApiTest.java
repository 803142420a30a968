/*
 * Exercises the follow, fan, blacklist, greeting and home-page endpoints, then a user's paged
 * blend feed and picture album, against the test server set up by PersonTestBase. Each test
 * creates users, runs requests through send, and checks the returned ret code, message text or
 * data. The second test writes posts straight into the server store with
 * ChannelFragmentTest.insert, so the endpoints read exactly the rows the test wrote.
 */
package com.pelmevex.app173583.api;

import static org.junit.Assert.assertEquals;

import static com.pelmevex.app173583.fragment.channel.ChannelFragmentTest.insert;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.entity.AlbumContentEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;

import java.util.List;

import api.MakeFriendsApi;
import app.api.PaiFriendApi;
import network.ApiClient;

public class PersonApiTest extends PersonTestBase {
    /**
     * One proxy per test instance; each of its methods returns a request that send runs and
     * unwraps into ret and body.
     */
    private final MakeFriendsApi api = ApiClient.getInstance().create(MakeFriendsApi.class);

    @Test
    public void theServerRefusesWhatTheRelationsForbid() {
        JsonObject me = newUser("viewer");
        JsonObject user = newUser("host");
        String uid = String.valueOf(id(user));
        // Here the request runs before logIn(me), and the test expects 2. The same call returns 0
        // at the later step, once a user is logged in.
        assertEquals(2, send(api.followUser(uid, 1)).ret);
        logIn(me);

        // Once logged in as "viewer", the test expects each of these to fail with 1: following
        // oneself, removing a fan with the user id as third argument, blacklisting, and a sayHi
        // with 999 as its second argument.
        assertEquals(1, send(api.followUser(String.valueOf(id(me)), 1)).ret);
        assertEquals(1, send(api.removeFans(String.valueOf(id(me)), 2, id(user))).ret);
        assertEquals(1, send(api.changeBlacklist("1", uid)).ret);
        assertEquals(1, send(ApiClient.getInstance().create(PaiFriendApi.class).sayHi(id(user), 999, 0)).ret);
        assertEquals("用户不存在", send(api.getUserHomeData("99999")).body.getText());

        // The order matters. The first follow returns 0, the blacklist entry is then cleared, and
        // is_friend reads 2. A second follow of the same user then returns 1, and the host's home
        // data is expected to answer 10006.
        assertEquals(0, send(api.followUser(uid, 1)).ret);
        assertEquals(0, send(api.changeBlacklist("0", uid)).ret);
        assertEquals(2, send(api.getMakeFriendsData(id(user))).body.getData().getIs_friend());
        assertEquals(1, send(api.followUser(uid, 1)).ret);
        assertEquals(10006, send(api.getUserHomeData(uid)).ret);
    }

    /**
     * Unwraps a feed module's data as an InfoFlowPaiEntity and returns its text, so assertions can
     * compare contents such as "第11条".
     */
    private static String content(ModuleItemEntity pai) {
        return BaseQfDelegateAdapter.getInfoFlowEntity(pai.getData(), InfoFlowPaiEntity.class).getContent();
    }

    @Test
    public void aPagesTabsComeAPageAtATimeAndItsAlbumHoldsOnlyPictures() {
        // Eleven posts with created_at 1 to 11. Only post 1 carries attachments: a video (type 1)
        // and a picture (type 0). Ids come from the store's nextId, so they do not collide with
        // rows left by other tests.
        int uid = id(newUser("poster"));
        for (int i = 1; i <= 11; i++) {
            insert("pais", "{id:" + server.store().nextId("pais", "id") + ", user_id:" + uid + ", content:'第" + i + "条', attaches:"
                    + (i == 1 ? "[{url:'v.mp4', type:1}, {url:'p.png', type:0}]" : "[]") + ", like_uids:[], collect_uids:[], created_at:" + i + "}");
        }
        // Page 1 of type 1 is expected to hold 10 posts, newest first, so created_at 11 leads.
        // Page 2 then holds only post 1. Type 4 gives an empty feed, and type 2 gives the error
        // text instead of data.
        List<ModuleItemEntity> first = send(api.getUserBlend(uid, 1, 1)).body.getData().getFeed();
        assertEquals(10, first.size());
        assertEquals("第11条", content(first.get(0)));
        List<ModuleItemEntity> second = send(api.getUserBlend(uid, 1, 2)).body.getData().getFeed();
        assertEquals("第1条", content(second.get(0)));
        assertEquals(1, second.size());
        assertEquals(0, send(api.getUserBlend(uid, 4, 1)).body.getData().getFeed().size());
        assertEquals("不支持的类型", send(api.getUserBlend(uid, 2, 1)).body.getText());

        // Of the two attachments on post 1, only the type 0 picture p.png appears in the album.
        // The video and the ten posts without attachments add nothing, so the album has exactly
        // one entry.
        List<AlbumContentEntity> album = send(api.getUserAlbum(uid)).body.getData();
        assertEquals(1, album.size());
        assertEquals("p.png", album.get(0).getContent());
        assertEquals("用户不存在", send(api.getUserAlbum(99999)).body.getText());
    }
}
