package me.pelsatix.android.util;

import me.pelsatix.android.log.LogUtil;

/**
 * Comment: switches the library's debug output on or off.
 */
public final class DebugMode {

    private DebugMode() {
    }

    public static void setEnabled(boolean enabled) {
        LogUtil.setEnabled(enabled);
    }
}
