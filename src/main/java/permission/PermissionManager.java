/*
 * with creates a builder for one activity. permission adds names, and request checks each one.
 * When some are missing and the activity is a FragmentActivity, a viewless RequestFragment with
 * the missing names, the full list and the callback is added, and it asks the system. On the
 * answer, the fragment checks the full list again, reports grants and denials through separate
 * calls, and removes itself. Any other activity gets onDenied for the missing names at once.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: with(activity).permission(...).request(callback). Permissions
 * already held are granted at once; the others are asked for through a hidden fragment of the
 * activity, which hands the answer to the callback.
 */
public class PermissionManager {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            // Duplicate names are checked once per occurrence and are kept in both lists.
            if (!isGranted(activity, name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.asked = missing;
            fragment.all = permissions;
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // all is false because nothing was asked, so no denial is known to be permanent.
            callback.onDenied(missing, false);
        }
    }

    public static class RequestFragment extends Fragment {
        List<String> asked;
        List<String> all;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system comes back with its fields unset, so with no
            // callback it removes itself instead of asking.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request code is not checked in the result handler.
            requestPermissions(asked.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Every requested permission is checked again, not only those asked, so both callbacks
            // can fire. With A granted and B denied, onGranted([A], false) comes first, then
            // onDenied([B], ...).
            for (String name : all) {
                if (isGranted(requireContext(), name)) {
                    granted.add(name);
                } else {
                    denied.add(name);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // The denial counts as permanent only if no denied permission still wants a
                // rationale. Any one that does sets forGood to false.
                boolean forGood = true;
                for (String name : denied) {
                    if (shouldShowRequestPermissionRationale(name)) {
                        forGood = false;
                    }
                }
                callback.onDenied(denied, forGood);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
