package me.pelsatix.android.app;

import android.app.Activity;

/**
 * Comment: app manager. Activities register on create and unregister on destroy, so exitApp can
 * close every screen that is still open.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final ActivityStack activityStack = ActivityStack.getInstance();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void exitApp() {
        activityStack.finishAll();
    }
}
