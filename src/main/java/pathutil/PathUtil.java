package pathutil;

public class PathUtil {

    /**
     * The file path of a local path or file:// URI, without the scheme.
     */
    public static String toFilePath(String path) {
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        return path;
    }
}
