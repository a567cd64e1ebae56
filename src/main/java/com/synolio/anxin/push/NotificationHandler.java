package com.synolio.anxin.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.model.JumpData;

/**
 * Handles a tap on a push notification (MiPushMsgReceiver): the message content is a JSON
 * JumpData ({"jump_type": ..., "jump_value": ...}). The main screen is brought up, or started,
 * with it, and its notification.NotificationHandler performs the jump.
 */
public class NotificationHandler {

    private static final NotificationHandler instance = new NotificationHandler();

    private NotificationHandler() {
    }

    public static NotificationHandler getInstance() {
        return instance;
    }

    /**
     * context may be the receiver's, so the activity is started in a new task; an already open
     * main screen is reused and receives the jump through onNewIntent.
     */
    public void handle(Context context, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!TextUtils.isEmpty(content)) {
            JumpData data = JSON.parseObject(content, JumpData.class);
            intent.putExtra(com.synolio.anxin.notification.NotificationHandler.EXTRA_JUMP_DATA, data);
        }
        context.startActivity(intent);
    }
}
