// Stand-in for the content SDK's novel reader. The content service is not rebuilt: the reader is
// an empty fragment for the screen to host.
package novel;

import androidx.fragment.app.Fragment;

public class NovelFragmentHelper {
    private static final NovelFragmentHelper INSTANCE = new NovelFragmentHelper();

    public static NovelFragmentHelper getInstance() {
        return INSTANCE;
    }

    public Fragment getNovelFragment() {
        return new Fragment();
    }
}
