package me.pelsatix.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Comment: intent helpers.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * @return true when an installed activity can handle intent through startActivity
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
