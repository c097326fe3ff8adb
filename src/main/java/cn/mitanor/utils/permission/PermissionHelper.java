package cn.mitanor.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks the host for a group of permissions when one of them is not granted yet.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 100;

    public boolean isHavePM(Activity activity, String permission, String[] permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        return false;
    }
}
