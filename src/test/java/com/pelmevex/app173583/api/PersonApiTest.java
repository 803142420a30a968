package com.pelmevex.app173583.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;

import org.junit.Test;

import api.MakeFriendsApi;
import app.api.PaiFriendApi;
import network.ApiClient;

public class PersonApiTest extends PersonTestBase {
    private final MakeFriendsApi api = ApiClient.getInstance().create(MakeFriendsApi.class);

    @Test
    public void theServerRefusesWhatTheRelationsForbid() {
        JsonObject me = newUser("viewer");
        JsonObject user = newUser("host");
        String uid = String.valueOf(id(user));
        assertEquals(2, send(api.followUser(uid, 1)).ret);
        logIn(me);

        assertEquals(1, send(api.followUser(String.valueOf(id(me)), 1)).ret);
        assertEquals(1, send(api.removeFans(String.valueOf(id(me)), 2, id(user))).ret);
        assertEquals(1, send(api.changeBlacklist("1", uid)).ret);
        assertEquals(1, send(ApiClient.getInstance().create(PaiFriendApi.class).sayHi(id(user), 999, 0)).ret);
        assertEquals("用户不存在", send(api.getUserHomeData("99999")).body.getText());

        assertEquals(0, send(api.followUser(uid, 1)).ret);
        assertEquals(0, send(api.changeBlacklist("0", uid)).ret);
        assertEquals(2, send(api.getMakeFriendsData(id(user))).body.getData().getIs_friend());
        assertEquals(1, send(api.followUser(uid, 1)).ret);
        assertEquals(10006, send(api.getUserHomeData(uid)).ret);
    }
}
