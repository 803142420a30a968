package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.util.Objects;

/**
 * A legacy voice message: the remote url and length become the voice content, which still has to
 * be downloaded; a read message counts as listened to.
 */
public class AudioSyncConverter extends SyncMessageConverter {
    @Override
    public boolean supports(EmSyncMessage emMessage) {
        return "audio".equals(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        QfMessage message = toQfMessage(emMessage);
        QfVoiceMessageContent content = new QfVoiceMessageContent();
        content.url = Objects.toString(emMessage.body.getString("url"), "");
        content.length = emMessage.body.getIntValue("length");
        content.listened = emMessage.isRead == 1;
        message.setContentObject(content);
        return message;
    }
}
