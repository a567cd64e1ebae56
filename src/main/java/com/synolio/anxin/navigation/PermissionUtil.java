/*
 * Each public check hands one of the static arrays to lacksAny, so it returns true as soon as any
 * single permission in that array is not granted. The arrays are public, so a screen can request
 * exactly the group it just checked.
 */
package com.synolio.anxin.navigation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The runtime permission groups the screens request, and checks whether any of a group is still
 * missing.
 */
public class PermissionUtil {

    /**
     * Asked for at start-up: location (nearby depots and stores) and storage.
     */
    public static final String[] basicPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * WRITE_EXTERNAL_STORAGE is also in basicPermissions. Granting the start-up group still leaves
     * this check true until READ_EXTERNAL_STORAGE is granted too.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * The order differs from the other arrays, but lacksAny's answer does not depend on it, since
     * it only looks for any missing entry.
     */
    public static final String[] storageAndCameraPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private PermissionUtil() {
    }

    public static boolean lacksBasicPermissions(Context context) {
        return lacksAny(context, basicPermissions);
    }

    public static boolean lacksStoragePermission(Context context) {
        return lacksAny(context, storagePermissions);
    }

    public static boolean lacksCameraPermission(Context context) {
        return lacksAny(context, cameraPermissions);
    }

    public static boolean lacksStorageOrCameraPermission(Context context) {
        return lacksAny(context, storageAndCameraPermissions);
    }

    /**
     * Returns false for an empty array. Example: with camera granted but write storage denied,
     * storageAndCameraPermissions returns true at its first entry without checking the rest.
     */
    private static boolean lacksAny(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
