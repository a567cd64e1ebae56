/*
 * Hands each media-button key event to one listener and, once that listener has run, stops the
 * broadcast from going further.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Wrapper for listening <tt>android.intent.action.MEDIA_BUTTON</tt>.
 */
public class DRMediaButtonBroadcastReceiver extends BroadcastReceiver {

    private MediaButtonListener listener;

    public void setMediaButtonListener(MediaButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            // This is null when the intent carries no key event, and the listener receives it as
            // is.
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (listener != null) {
                listener.onMediaButton(intent, keyEvent);
                // This stops delivery to lower-priority receivers of an ordered broadcast; with no
                // listener set, the broadcast continues.
                abortBroadcast();
            }
        }
    }

    public interface MediaButtonListener {
        void onMediaButton(Intent intent, KeyEvent keyEvent);
    }
}
