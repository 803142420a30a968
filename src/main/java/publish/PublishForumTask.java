package publish;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Publishing a post of the new forum editor, with the page data the user entered.
 */
public class PublishForumTask extends PublishTask {

    public PublishForumPageData pageData;
}
