/*
 * PublishTask subtype that adds one public field holding an OldPublishForumPageData.
 */
package com.pelmevex.app173583.entity.forum;

import com.pelmevex.app173583.newforum.entity.OldPublishForumPageData;
import publish.PublishTask;

public class OldPublishForumTask extends PublishTask {

    public OldPublishForumPageData pageData;
}
