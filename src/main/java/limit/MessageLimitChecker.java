package limit;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * A message the server marked as limited ("limited": 1 in its ext) is shown only as its
 * limitedStr text, never with its content.
 */
public class MessageLimitChecker {

    public static boolean isLimited(QfMessage message) {
        return message != null && message.getIntExt("limited") == 1;
    }
}
