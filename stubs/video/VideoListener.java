// Stand-in for the content SDK's short-video listener: the events a video feed reports to the
// screen hosting it. The content service is not rebuilt, so no event is ever reported.
package video;

import java.util.List;
import java.util.Map;

public interface VideoListener {
    void onPageChange(int festivalId);

    void onReportResult(boolean activityFinish);

    void onRefreshFinish();

    void onRequestStart(Map<String, Object> eventParams);

    void onRequestSuccess(List<Map<String, Object>> list);

    void onRequestFail(int errCode, String msg, Map<String, Object> eventParams);

    void onListDataChange(Map<String, Object> eventParams);

    void onPageShow(Map<String, Object> eventParams);

    void onPageSelected(int position, Map<String, Object> eventParams);

    void onVideoPlay(Map<String, Object> eventParams);

    void onVideoPause(Map<String, Object> eventParams);

    void onVideoContinue(Map<String, Object> eventParams);

    void onVideoOver(Map<String, Object> eventParams);

    void onVideoCompletion(Map<String, Object> eventParams);

    void onVideoScroll(boolean scrollVideo, Map<String, Object> eventParams);

    void onClickComment(Map<String, Object> eventParams);

    void onClickAvatar(Map<String, Object> eventParams);

    void onClickAuthorName(Map<String, Object> eventParams);

    void onClickLike(boolean isHidden, Map<String, Object> eventParams);

    void onClickShare(Map<String, Object> userInfo);

    void onClose();
}
