package com.pelmevex.app173583.util;

import com.pelmevex.app173583.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.utilslibrary.ResourceUtil;

/** One line that stands for a message, as in a quote: its text, or the name of its kind. */
public class MessageSummaryUtil {
    public static String getMessageSummary(QfMessage message) {
        switch (message.getType()) {
            case 1:
                return ((QfTextMessageContent) message.getContentObject()).getMessageText();
            case 2:
                return ResourceUtil.getString(R.string.chat_picture);
            case 3:
                return ResourceUtil.getString(R.string.chat_voice);
            case 4:
                return ResourceUtil.getString(R.string.chat_video);
            case 5:
                return ResourceUtil.getString(R.string.chat_map);
            default:
                return ResourceUtil.getString(R.string.chat_file);
        }
    }
}
