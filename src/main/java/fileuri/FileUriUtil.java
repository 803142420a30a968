package fileuri;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUriUtil {

    /**
     * A path that already has a scheme (http, content, file) is parsed as it is; a plain file path
     * becomes a file:// URI.
     */
    public static Uri getUri(Context context, String path) {
        if (path == null) {
            return Uri.EMPTY;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
