package com.synolio.anxin.service;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Event statistics over Umeng analytics (MobclickAgent).
 */
public class Analytics {
    // The real Umeng app key and channel are not in the tree.
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "YOUR_UMENG_CHANNEL";

    private static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void init(Context context) {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context.getApplicationContext(),
                UMENG_APP_KEY, UMENG_CHANNEL, MobclickAgent.EScenarioType.E_UM_NORMAL));
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** label is the event's label (for example the store name). */
    public void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
