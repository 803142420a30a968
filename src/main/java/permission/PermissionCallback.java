package permission;

import java.util.List;

public interface PermissionCallback {
    /**
     * all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * all is true when every denied permission was denied for good, so asking again shows nothing.
     */
    void onDenied(List<String> permissions, boolean all);
}
