/*
 * Passes every broadcast it receives, without checking the action, to one optional
 * BatteryListener, so which battery events arrive depends only on the IntentFilter used when
 * registering.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wrapper for listening battery broadcasts.
 */
public class DRBatteryBroadcastReceiver extends BroadcastReceiver {

    private BatteryListener listener;

    public void setBatteryListener(BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped rather than queued.
        if (listener != null) {
            listener.onBatteryIntent(intent);
        }
    }

    public interface BatteryListener {
        void onBatteryIntent(Intent intent);
    }
}
