/*
 * Passes every broadcast it receives, without checking the action, to one optional
 * PackageListener, so the IntentFilter used at registration decides which package events arrive.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wrapper for listening package broadcasts.
 */
public class DRPackageBraodcastReceiver extends BroadcastReceiver {

    private PackageListener listener;

    public void setListener(PackageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped rather than queued.
        if (listener != null) {
            listener.onPackageIntent(intent);
        }
    }

    public interface PackageListener {
        void onPackageIntent(Intent intent);
    }
}
