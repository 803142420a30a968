// Stand-in for the content SDK's article feed (single- and multi-tab news pages). The content
// service is not rebuilt: each page is an empty fragment for the screen to host, kept by tag until
// released.
package article;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class ArticleFragmentHelper {
    private static final ArticleFragmentHelper INSTANCE = new ArticleFragmentHelper();

    private final Map<String, Fragment> fragments = new HashMap<>();

    public static ArticleFragmentHelper getInstance() {
        return INSTANCE;
    }

    public Fragment getSingleTabFragment(String tag) {
        return fragment(tag);
    }

    public Fragment getMultiTabFragment(String tag) {
        return fragment(tag);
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
