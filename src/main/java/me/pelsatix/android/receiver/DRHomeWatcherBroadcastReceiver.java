/*
 * Reacts only to the close-system-dialogs broadcast. It reads the "reason" extra to tell a home
 * key press from a recent-apps press and calls the matching listener method; any other reason is
 * ignored.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wrapper for listening <tt>android.intent.action.CLOSE_SYSTEM_DIALOGS</tt>.
 */
public class DRHomeWatcherBroadcastReceiver extends BroadcastReceiver {

    private final String reasonExtra = "reason";
    private final String recentAppsReason = "recentapps";
    private final String homeKeyReason = "homekey";

    private HomeWatcherListener listener;

    public void setHomeWatcherListener(HomeWatcherListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked first, so other actions reaching this receiver through a wider
        // filter cause no callback.
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(reasonExtra);
            // A missing reason extra or an unset listener ends handling with no callback.
            if (reason != null && listener != null) {
                if (reason.equals(homeKeyReason)) {
                    listener.onHomePressed();
                } else if (reason.equals(recentAppsReason)) {
                    listener.onRecentAppsPressed();
                }
            }
        }
    }

    public interface HomeWatcherListener {
        void onHomePressed();

        void onRecentAppsPressed();
    }
}
