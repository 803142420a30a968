package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's settings, where the user can grant permissions.
 */
public class PermissionSettingUtil {

    private final Activity activity;

    public PermissionSettingUtil(Activity activity) {
        this.activity = activity;
    }

    public void openSettingPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
