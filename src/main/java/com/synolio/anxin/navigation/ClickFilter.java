package com.synolio.anxin.navigation;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click within MIN_INTERVAL of the last accepted one counts as fast.
 */
public class ClickFilter {

    private static final long MIN_INTERVAL = 1000L;

    private static long lastClickTime;

    private ClickFilter() {
    }

    /**
     * True when the previous accepted click was less than a second ago; otherwise this click is
     * recorded as the accepted one and false is returned.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
