/*
 * Holds one chat message as public fields that fastjson and Java serialization both write, plus
 * two transient fields for the screen. The content and ext strings are stored raw and parsed on
 * demand. getContentObject turns content into a typed object by type, and setContentObject writes
 * one back. The ext helpers parse ext afresh on each call and fall back to an empty object. equals
 * compares identity fields and the parsed ext, leaving delivery and read state out.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * One IM message. chat_type 1 is a single chat, 2 a group chat. type -1 recalled, 0 command,
 * 1 text, 2 image, 3 voice, 4 video, 5 location. direct 0 received, 1 sent. send_status 1 sending,
 * 2 sent, 3 failed. status: a received message is read at 2, a sent one has been read by the peer
 * at 1 (the two values the chat list checks). content holds the text of a text message and the JSON of any other content;
 * ext is a JSON object of extra keys.
 */
public class QfMessage implements Serializable {
    /**
     * The defaults describe an outgoing, sent text message in a single chat with no id. send
     * overwrites the sending fields and fills an empty id.
     */
    public String id = "";
    public int chat_type = 1;
    public String from = "";
    public String to = "";
    public int type = 1;
    public int send_status = 2;
    public int status = 0;
    /**
     * 0 means unset; QfImClient.send then stamps the current time.
     */
    public long send_time;
    public String content = "";
    public String ext = "{}";
    public int direct = 1;

    /**
     * transient keeps these out of Java serialization, and the serialize=false getters keep them
     * out of fastjson output, so they never reach a sent frame.
     */
    private transient int imagePosition = -1;
    private transient MessageSendStatusListener messageSendStatusListener;

    public QfMessage() {
    }

    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
    }

    /**
     * Creates a new outgoing message with a fresh id, the current time, sending status (1), unread
     * status 0, and an empty sender that send fills in.
     */
    public static QfMessage create(int chatType, String to, int type, String content) {
        return new QfMessage(UUID.randomUUID().toString(), chatType, "", to, type, 1, 0,
                System.currentTimeMillis(), content, "{}", 1);
    }

    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String error);

        void onProgress(int progress);
    }

    public String getId() {
        return id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSend_time() {
        return send_time;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public int getDirect() {
        return direct;
    }

    @JSONField(serialize = false)
    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    @JSONField(serialize = false)
    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.messageSendStatusListener = listener;
    }

    /**
     * The content parsed by type: text gives a QfTextMessageContent of the plain content, the
     * media types their content class read from the content JSON. Other types give the raw string.
     */
    @JSONField(serialize = false)
    public Object getContentObject() {
        // Builds a new object on every call; edits to it reach content only through
        // setContentObject.
        switch (type) {
            case 1:
                return new QfTextMessageContent(content);
            case 2:
                return parseContent(QfImageMessageContent.class);
            case 3:
                return parseContent(QfVoiceMessageContent.class);
            case 4:
                return parseContent(QfVideoMessageContent.class);
            case 5:
                return parseContent(QfLocationMessageContent.class);
            default:
                return content;
        }
    }

    private <T> T parseContent(Class<T> clazz) {
        T result = null;
        try {
            // Empty content parses as {} and so yields an object with default fields. A parse
            // error is printed and swallowed.
            result = JSON.parseObject(TextUtils.isEmpty(content) ? "{}" : content, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            try {
                // The fallback needs a public no-argument constructor; otherwise it throws
                // IllegalStateException.
                result = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * Stores a content object as this message's content JSON.
     */
    public void setContentObject(Object contentObject) {
        // Text content is stored as plain text and everything else as JSON, matching how
        // getContentObject reads each type back.
        this.content = contentObject instanceof QfTextMessageContent
                ? ((QfTextMessageContent) contentObject).getMessageText() : JSON.toJSONString(contentObject);
    }

    private JSONObject extObject() {
        try {
            // Parsed afresh on each call. Empty, invalid or non-object ext gives an empty object,
            // so readers see every key as absent.
            JSONObject object = JSON.parseObject(TextUtils.isEmpty(ext) ? "{}" : ext);
            return object == null ? new JSONObject() : object;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public boolean containsKey(String key) {
        return extObject().containsKey(key);
    }

    public void putExt(String key, Object value) {
        JSONObject object = extObject();
        object.put(key, value);
        // The whole object is written back, so on unparseable ext, putExt("a", 1) leaves ext as
        // {"a":1} and drops the old text.
        ext = object.toJSONString();
    }

    /**
     * The value as text ("" when absent); an object or array value gives its JSON.
     */
    public String getStringExt(String key) {
        String value = extObject().getString(key);
        return value == null ? "" : value;
    }

    public int getIntExt(String key) {
        try {
            // Returns 0 both for a missing key and for text that is not a number, so the two cases
            // cannot be told apart.
            Integer value = extObject().getInteger(key);
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The value as an object, whether it is stored as an object or as JSON text; null when absent
     * or not an object.
     */
    public org.json.JSONObject getJsonObjectExt(String key) {
        // fastjson gives a nested object back as JSON text and a string as itself. So
        // {"a":{"b":1}} and {"a":"{\"b\":1}"} both yield b=1 here.
        String value = extObject().getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new org.json.JSONObject(value);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getFastJsonObjectExt(String key) {
        try {
            // Same lookup as above, but returns a fastjson object; any parse error gives null.
            return JSON.parseObject(extObject().getString(key));
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray getJsonArrayExt(String key) {
        // Builds an org.json array, not a fastjson one. Absent, empty or non-array values give
        // null.
        String value = extObject().getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QfMessage)) {
            return false;
        }
        QfMessage other = (QfMessage) o;
        // send_status and status are left out, so a copy whose delivery or read state changed
        // still equals the original. ext is compared parsed, so {"a":1,"b":2} equals
        // {"b":2,"a":1}, and any two unparseable ext strings compare equal.
        return chat_type == other.chat_type && type == other.type && send_time == other.send_time
                && direct == other.direct && Objects.equals(id, other.id) && Objects.equals(from, other.from)
                && Objects.equals(to, other.to) && Objects.equals(content, other.content)
                && Objects.equals(extObject(), other.extObject());
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal messages hash alike.
        return Objects.hash(id, chat_type, from, to, type, send_time, content);
    }

    @Override
    public String toString() {
        return "QfMessage{id=" + id + ", chat_type=" + chat_type + ", from=" + from + ", to=" + to + ", type=" + type
                + ", send_status=" + send_status + ", status=" + status + ", send_time=" + send_time
                + ", content=" + content + ", ext=" + ext + ", direct=" + direct + "}";
    }
}
