// Stand-in for the content SDK's short-video feeds (stream, grid, tab and plain pages). The content
// service is not rebuilt: each feed is an empty fragment for the screen to host, kept by tag until
// released or destroyed, and the lifecycle calls forwarded to a feed have nothing to act on. A grid
// feed reports its request to its listener, with no videos.
package video;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoHelper {
    private static final VideoHelper INSTANCE = new VideoHelper();

    private final Map<String, Fragment> fragments = new HashMap<>();

    public static VideoHelper getInstance() {
        return INSTANCE;
    }

    public Fragment getVideoStreamFragment(String tag, boolean showBack, boolean autoPlay, VideoListener listener) {
        return fragment(tag);
    }

    public Fragment getGridVideoFragment(String tag, VideoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestSuccess(new ArrayList<>()));
        return fragment(tag);
    }

    public Fragment getTabFragment(String tag) {
        return fragment(tag);
    }

    public Fragment getPlainFragment(String tag) {
        return fragment(tag);
    }

    /**
     * Forwards a lifecycle call to the feed under tag; a destroy also releases it.
     */
    public void invokeMethod(VideoMethodType type, String tag, boolean value) {
        if (type == VideoMethodType.MethodType_Destroy) {
            release(tag);
        }
    }

    public void release(String tag) {
        fragments.remove(tag);
    }

    private Fragment fragment(String tag) {
        Fragment fragment = fragments.get(tag);
        if (fragment == null) {
            fragment = new Fragment();
            fragments.put(tag, fragment);
        }
        return fragment;
    }
}
