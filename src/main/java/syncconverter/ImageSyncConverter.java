/*
 * Converts legacy messages of type img into a message carrying image content: the url, the thumb
 * as cover, and the width and height from the body.
 */
package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;

import java.util.Objects;

/**
 * A legacy image message: the remote url, thumbnail and size become the image content.
 */
public class ImageSyncConverter extends SyncMessageConverter {
    @Override
    public boolean supports(EmSyncMessage emMessage) {
        // Matches the type exactly, so this converter takes only img, one of the types
        // DefaultSyncConverter leaves to others.
        return "img".equals(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        QfMessage message = toQfMessage(emMessage);
        QfImageMessageContent content = new QfImageMessageContent();
        // A missing url or thumb becomes an empty string rather than null.
        content.url = Objects.toString(emMessage.body.getString("url"), "");
        content.cover = Objects.toString(emMessage.body.getString("thumb"), "");
        content.width = emMessage.body.getIntValue("width");
        content.height = emMessage.body.getIntValue("height");
        message.setContentObject(content);
        return message;
    }
}
