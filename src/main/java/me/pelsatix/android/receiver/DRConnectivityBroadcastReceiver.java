/*
 * Turns connectivity broadcasts into edge-triggered callbacks. It remembers the last known state
 * and calls the listener only when that state flips, so repeated broadcasts that report the same
 * state produce no calls.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Wrapper for listening connectivity broadcasts.
 */
public class DRConnectivityBroadcastReceiver extends BroadcastReceiver {

    /**
     * Starts false, so the first broadcast that reports connectivity fires onConnected. The flag
     * changes even with no listener, so a listener set later hears only the next flip.
     */
    private boolean connected;
    private ConnectivityListener listener;

    public void setConnectivityListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_NO_CONNECTIVITY defaults to false, so a broadcast without it counts as connected.
        if (connected && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            connected = false;
            if (listener != null) {
                listener.onDisconnected();
            }
        } else if (!connected && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            connected = true;
            if (listener != null) {
                listener.onConnected();
            }
        }
    }

    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }
}
