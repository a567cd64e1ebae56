/*
 * Keeps one shared list of activities guarded by this instance's lock. push, remove and finishAll
 * all touch the list only while holding that lock. finishAll takes a copy and clears the list
 * under the lock, then finishes the activities outside it.
 */
package me.pelsatix.android.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment: the activities that are alive, oldest first.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The contains check keeps each activity in the list at most once, so a second push leaves its
     * place unchanged.
     */
    public synchronized void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity, newest first, and empties the stack.
     */
    public void finishAll() {
        List<Activity> copy;
        // Any remove that runs while the activities are being finished finds an empty list and
        // cannot change the copy being walked, and no activity code runs while the lock is held.
        synchronized (this) {
            copy = new ArrayList<Activity>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            // Skips activities that are already finishing, so finish is not asked twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
