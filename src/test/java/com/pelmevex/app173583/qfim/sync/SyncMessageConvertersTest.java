/*
 * Builds message records in the older IM format with one shared helper and checks that
 * SyncMessageConverters.INSTANCE turns each into a QfMessage with the expected chat type, message
 * type, direction, recipient, content object and ext fields. The single test converts three
 * records in order: a one-to-one text, a group text with a mention, and an image. The group case
 * needs GroupNameCache to be seeded before conversion, because the expected recipient comes from
 * that map and not from the legacy group id.
 */
package com.pelmevex.app173583.qfim.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Messages of the old IM turned into messages of the current one. */
@RunWith(RobolectricTestRunner.class)
public class SyncMessageConvertersTest {

    /**
     * Fills the record with fixed values and puts the sender id, nickname and avatar into ext.
     * msgId is built from type and recipient, so each fixture gets its own id, for example
     * "em-txt34". The first test expects msgDirection 1 to come out as direct 0 and status 2 to
     * stay 2.
     */
    private static EmSyncMessage legacy(int msgType, String type, String to, JSONObject body) {
        EmSyncMessage message = new EmSyncMessage();
        message.msgId = "em-" + type + to;
        message.msgType = msgType;
        message.type = type;
        message.msgDirection = 1;
        message.status = 2;
        message.isRead = 1;
        message.msgTime = 1700000000000L;
        message.from = "12";
        message.to = to;
        message.body = body;
        message.ext.put("fromid", "12");
        message.ext.put("from", "Amy");
        message.ext.put("fheadimg", "https://img.example/amy.png");
        return message;
    }

    @Test
    public void legacyTextGroupAndImageMessagesBecomeQfMessages() {
        JSONObject text = new JSONObject();
        text.put("msg", "明天见");
        // msgType 0 with recipient "34" is the one-to-one case. It is expected to give chat type
        // 1, and text gives message type 1. The share ext is passed through as a JSON string and
        // read back as an object.
        EmSyncMessage single = legacy(0, "txt", "34", text);
        single.ext.put("to", "Bob");
        single.ext.put("share", "{\"shareType\":5}");
        QfMessage converted = SyncMessageConverters.INSTANCE.convert(single);
        assertEquals(1, converted.getChat_type());
        assertEquals(1, converted.getType());
        assertEquals(0, converted.getDirect());
        assertEquals(2, converted.getStatus());
        assertEquals("34", converted.getTo());
        assertEquals("明天见", ((QfTextMessageContent) converted.getContentObject()).getMessageText());
        assertEquals("12", converted.getStringExt("from_uid"));
        assertEquals("Amy", converted.getStringExt("from_nickname"));
        assertEquals("Bob", converted.getStringExt("to_nickname"));
        assertEquals(5, converted.getFastJsonObjectExt("share").getIntValue("shareType"));

        // The cache is seeded first so that the legacy group id "hx-9" comes out as "g9" in both
        // the recipient and the to_uid ext.
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("hx-9", "g9"));
        JSONObject mention = new JSONObject();
        mention.put("msg", "@Bob 带上伞");
        EmSyncMessage group = legacy(1, "txt", "hx-9", mention);
        group.ext.put("groupname", "雨天小组");
        QfMessage groupMessage = SyncMessageConverters.INSTANCE.convert(group);
        assertEquals(2, groupMessage.getChat_type());
        assertEquals("g9", groupMessage.getTo());
        assertEquals("g9", groupMessage.getStringExt("to_uid"));
        assertEquals("雨天小组", groupMessage.getStringExt("group_name"));
        // The @-mention at the start of the body is expected back in group_at as a JSON array of
        // the mentioned names.
        assertEquals("[\"Bob\"]", groupMessage.getStringExt("group_at"));

        JSONObject picture = new JSONObject();
        picture.put("url", "https://img.example/p.jpg");
        picture.put("width", 640);
        // An "img" record with url and width in its body should yield message type 2 and an image
        // content object. The serialized content string must also carry the url.
        QfMessage image = SyncMessageConverters.INSTANCE.convert(legacy(0, "img", "34", picture));
        assertEquals(2, image.getType());
        QfImageMessageContent content = (QfImageMessageContent) image.getContentObject();
        assertEquals("https://img.example/p.jpg", content.getUrl());
        assertEquals(640, content.getWidth());
        assertTrue(image.getContent().contains("p.jpg"));
    }
}
