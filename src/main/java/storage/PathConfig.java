/*
 * Holds the image cache folder path under the app's cache directory, fixed when the class loads.
 */
package storage;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;

public class PathConfig {
    /**
     * Folder for downloaded pictures, ending in "/".
     */
    public static final String cacheDir = new File(AppContextHolder.getAppContext().getCacheDir(), "image").getPath()
            + File.separator;
}
