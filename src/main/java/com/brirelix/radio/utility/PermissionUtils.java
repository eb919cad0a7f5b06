/*
 * Holds permission groups and checks or requests them for an activity. requestPermissions checks
 * each permission in turn. If any is missing, it asks the system for the whole set and returns
 * false, so the caller waits for the result callback. There, allGranted checks the returned codes.
 */
package com.brirelix.radio.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static String[] phoneAndSmsPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS};
    public static String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};
    public static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static String[] storageAndAudioPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};

    public static boolean requestPermissions(Activity context, String[] permissions, int requestId) {
        boolean isNeedRequestPermissions = false;
        // A null or empty array leaves the flag false, so the method returns true without asking.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    isNeedRequestPermissions = true;
                    break;
                }
            }
        }
        if (isNeedRequestPermissions) {
            // The full array is requested, not only the missing entries. The answer arrives later
            // in the activity's onRequestPermissionsResult, tagged with requestId.
            ActivityCompat.requestPermissions(context, permissions, requestId);
            return false;
        } else {
            return true;
        }
    }

    public static boolean allGranted(int[] grantResults) {
        // Null or empty results count as all granted, as do results where every entry is
        // PERMISSION_GRANTED.
        if (grantResults != null && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }
}
