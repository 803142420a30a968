package syncconverter;

import com.pelmevex.app173583.qfim.entity.EmSyncMessage;
import com.pelmevex.app173583.qfim.sync.SyncMessageConverter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Arrays;
import java.util.List;

/**
 * Every legacy message that no other converter takes (location, file, custom and unknown types):
 * only the common fields.
 */
public class DefaultSyncConverter extends SyncMessageConverter {
    private static final List<String> OTHERS = Arrays.asList("cmd", "txt", "img", "audio", "video");

    @Override
    public boolean supports(EmSyncMessage emMessage) {
        return !OTHERS.contains(emMessage.type);
    }

    @Override
    public QfMessage convert(EmSyncMessage emMessage) {
        return toQfMessage(emMessage);
    }
}
