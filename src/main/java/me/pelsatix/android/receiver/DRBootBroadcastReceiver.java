/*
 * Passes every broadcast it receives, without checking the action, to one optional BootListener; a
 * later setBootListener call replaces the earlier listener.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wrapper for listening boot broadcasts.
 */
public class DRBootBroadcastReceiver extends BroadcastReceiver {

    private BootListener listener;

    public void setBootListener(BootListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set are lost rather than queued.
        if (listener != null) {
            listener.onBootIntent(intent);
        }
    }

    public interface BootListener {
        void onBootIntent(Intent intent);
    }
}
