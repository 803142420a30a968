/*
 * Converts legacy messages of type cmd: the common fields from toQfMessage, plus the body's action
 * copied into the ext.
 */
package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * A legacy command message: the common fields; its action travels in the ext.
 */
public class CommandSyncConverter extends SyncMessageConverter {
    @Override
    public boolean supports(EmSyncMessage emMessage) {
        return "cmd".equals(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        QfMessage message = toQfMessage(emMessage);
        String action = emMessage.body.getString("action");
        // An action key the message already holds is kept, and a body without an action adds
        // nothing.
        if (action != null && !message.containsKey("action")) {
            message.putExt("action", action);
        }
        return message;
    }
}
