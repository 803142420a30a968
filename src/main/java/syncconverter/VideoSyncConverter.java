/*
 * Converts legacy messages of type video into a message carrying video content from the body: the
 * url, the thumb as cover, length as a float, file_length as size, and the width and height.
 */
package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;

import java.util.Objects;

/**
 * A legacy video message: the remote url, thumbnail, length and file size become the video
 * content.
 */
public class VideoSyncConverter extends SyncMessageConverter {
    @Override
    public boolean supports(EmSyncMessage emMessage) {
        // Matches the type exactly, so this converter takes only video, which DefaultSyncConverter
        // leaves to others.
        return "video".equals(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        QfMessage message = toQfMessage(emMessage);
        QfVideoMessageContent content = new QfVideoMessageContent();
        // A missing url or thumb becomes an empty string rather than null.
        content.url = Objects.toString(emMessage.body.getString("url"), "");
        content.cover = Objects.toString(emMessage.body.getString("thumb"), "");
        content.length = emMessage.body.getFloatValue("length");
        // file_length goes to size as a long.
        content.size = emMessage.body.getLongValue("file_length");
        content.width = emMessage.body.getIntValue("width");
        content.height = emMessage.body.getIntValue("height");
        message.setContentObject(content);
        return message;
    }
}
