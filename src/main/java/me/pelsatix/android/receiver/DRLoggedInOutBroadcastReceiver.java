/*
 * Maps the LOGGED_IN and LOGGED_OUT action strings to the two methods of one optional listener and
 * ignores every other action.
 */
package me.pelsatix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wrapper for <tt>android.intent.action.LOGGED_IN</tt> and <tt>android.intent.action.LOGGED_OUT</tt>.
 */
public class DRLoggedInOutBroadcastReceiver extends BroadcastReceiver {

    private LoggedInOutListener listener;

    public void setListener(LoggedInOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of equals, so an intent with a null action falls through
        // both branches instead of throwing.
        if ("android.intent.action.LOGGED_IN".equals(intent.getAction())) {
            if (listener != null) {
                listener.onLoggedIn();
            }
        } else if ("android.intent.action.LOGGED_OUT".equals(intent.getAction())) {
            if (listener != null) {
                listener.onLoggedOut();
            }
        }
    }

    public interface LoggedInOutListener {
        void onLoggedIn();

        void onLoggedOut();
    }
}
