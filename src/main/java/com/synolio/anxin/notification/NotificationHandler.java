package com.synolio.anxin.notification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.navigation.Navigator;

/**
 * Opens the screen a tapped push notification points at. push.NotificationHandler starts the main
 * screen with the notification's JumpData as an extra; the main screen passes each intent it
 * receives (onCreate and onNewIntent) to handleIntent.
 */
public class NotificationHandler {

    public static final String EXTRA_JUMP_DATA = "jumpData";

    private final Activity activity;

    public NotificationHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Jumps as Navigator.handleJump does for a push (isPoint true); an intent without jump data,
     * such as the launcher's, is left alone.
     */
    public void handleIntent(Intent intent) {
        JumpData data = intent.getParcelableExtra(EXTRA_JUMP_DATA);
        if (data != null && !TextUtils.isEmpty(data.getJump_type())) {
            Navigator.handleJump(activity, data, true);
        }
    }
}
