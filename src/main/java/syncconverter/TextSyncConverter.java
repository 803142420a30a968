package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * A legacy text message: the common fields, its text as the content.
 */
public class TextSyncConverter extends SyncMessageConverter {
    @Override
    public boolean supports(EmSyncMessage emMessage) {
        return "txt".equals(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        return toQfMessage(emMessage);
    }
}
