/*
 * Passes lifecycle events to a list of Application.ActivityLifecycleCallbacks held by one
 * process-wide instance. addCallback appends to the list under the list's own lock. Each dispatch
 * method takes a snapshot array from collect, then calls the matching method on every entry
 * outside the lock. A slow callback therefore does not block registration.
 */
package me.pelsatix.android.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment: hands the lifecycle events of the library's base activities to the registered
 * callbacks, in the order they were added.
 */
public final class ActivityLifecycleDispatcher {

    private static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher();

    /**
     * Guarded by its own monitor rather than the dispatcher's; every read and write of it goes
     * through synchronized (callbacks).
     */
    private final List<Application.ActivityLifecycleCallbacks> callbacks =
            new ArrayList<Application.ActivityLifecycleCallbacks>();

    private ActivityLifecycleDispatcher() {
    }

    public static ActivityLifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public void addCallback(Application.ActivityLifecycleCallbacks callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    /**
     * A copy is walked, so a callback may add or remove callbacks while being called.
     */
    private Application.ActivityLifecycleCallbacks[] collect() {
        synchronized (callbacks) {
            // Sizing the array from callbacks.size() inside the same lock lets toArray fill it
            // exactly, with no trailing null slot.
            return callbacks.toArray(new Application.ActivityLifecycleCallbacks[callbacks.size()]);
        }
    }

    public void dispatchCreate(Activity activity, Bundle savedInstanceState) {
        // A fresh snapshot is taken for each event, so a callback added during this loop is first
        // called on the next event. An exception from one callback stops the loop, and the later
        // callbacks miss the event.
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    public void dispatchStart(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityStarted(activity);
        }
    }

    public void dispatchResume(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityResumed(activity);
        }
    }

    public void dispatchPause(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityPaused(activity);
        }
    }

    public void dispatchStop(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityStopped(activity);
        }
    }

    /**
     * Every callback gets the same outState Bundle, so a later callback sees, and can overwrite,
     * the keys an earlier one wrote.
     */
    public void dispatchSaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    public void dispatchDestroy(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : collect()) {
            callback.onActivityDestroyed(activity);
        }
    }
}
