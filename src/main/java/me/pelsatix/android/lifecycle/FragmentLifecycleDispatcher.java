/*
 * Passes fragment lifecycle events to registered FragmentLifecycleCallbacks, an interface declared
 * below with one method per event from attach to detach. One process-wide instance holds the list,
 * and addCallback appends to it under the list's monitor. Every dispatch method calls collect for
 * a snapshot array, then invokes the matching method on each entry in registration order, outside
 * the lock. The dispatcher keeps no per-fragment state. It does not check that events arrive in
 * lifecycle order; that order is whatever order the callers dispatch in.
 */
package me.pelsatix.android.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment: hands the lifecycle events of the library's base fragments to the registered
 * callbacks, in the order they were added.
 */
public final class FragmentLifecycleDispatcher {

    private static final FragmentLifecycleDispatcher INSTANCE = new FragmentLifecycleDispatcher();

    /**
     * Read and written only inside synchronized (callbacks); the dispatcher has no other mutable
     * state.
     */
    private final List<FragmentLifecycleCallbacks> callbacks = new ArrayList<FragmentLifecycleCallbacks>();

    private FragmentLifecycleDispatcher() {
    }

    public static FragmentLifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public void addCallback(FragmentLifecycleCallbacks callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    /**
     * A copy is walked, so a callback may add or remove callbacks while being called.
     */
    private FragmentLifecycleCallbacks[] collect() {
        synchronized (callbacks) {
            // Sizing the array from callbacks.size() under the same lock makes toArray fill it
            // exactly, with no trailing null entry.
            return callbacks.toArray(new FragmentLifecycleCallbacks[callbacks.size()]);
        }
    }

    public void dispatchAttach(Fragment fragment, Activity activity) {
        // Each dispatch takes a new snapshot, so a callback registered while this loop runs is not
        // called for this event, only for later ones. An exception thrown by one callback ends the
        // loop, and every callback after it misses the event.
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentAttached(fragment, activity);
        }
    }

    public void dispatchCreate(Fragment fragment, Bundle savedInstanceState) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentCreated(fragment, savedInstanceState);
        }
    }

    /**
     * Nothing is returned, so no callback can supply or replace the fragment's view here. The
     * inflater and container only pass through to the callbacks, and the view that was made
     * arrives later through dispatchViewCreated.
     */
    public void dispatchCreateView(Fragment fragment, LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentCreateView(fragment, inflater, container, savedInstanceState);
        }
    }

    public void dispatchViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentViewCreated(fragment, view, savedInstanceState);
        }
    }

    public void dispatchActivityCreated(Fragment fragment, Bundle savedInstanceState) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentActivityCreated(fragment, savedInstanceState);
        }
    }

    public void dispatchStart(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentStarted(fragment);
        }
    }

    public void dispatchResume(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentResumed(fragment);
        }
    }

    public void dispatchPause(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentPaused(fragment);
        }
    }

    public void dispatchStop(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentStopped(fragment);
        }
    }

    /**
     * All callbacks share the same outState Bundle, so keys written by an earlier callback are
     * visible to, and can be overwritten by, a later one.
     */
    public void dispatchSaveInstanceState(Fragment fragment, Bundle outState) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentSaveInstanceState(fragment, outState);
        }
    }

    /**
     * The view-destroyed event is separate from destroy, so callbacks can drop references to the
     * view while the fragment object itself lives on.
     */
    public void dispatchDestroyView(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentViewDestroyed(fragment);
        }
    }

    public void dispatchDestroy(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentDestroyed(fragment);
        }
    }

    public void dispatchDetach(Fragment fragment) {
        for (FragmentLifecycleCallbacks callback : collect()) {
            callback.onFragmentDetached(fragment);
        }
    }

    /**
     * Every method takes the fragment first, so one implementation can follow many fragments at
     * once. None has a default body, so a concrete implementer must define all thirteen.
     */
    public interface FragmentLifecycleCallbacks {
        void onFragmentAttached(Fragment fragment, Activity activity);

        void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);

        void onFragmentCreateView(Fragment fragment, LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState);

        void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

        void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState);

        void onFragmentStarted(Fragment fragment);

        void onFragmentResumed(Fragment fragment);

        void onFragmentPaused(Fragment fragment);

        void onFragmentStopped(Fragment fragment);

        void onFragmentSaveInstanceState(Fragment fragment, Bundle outState);

        void onFragmentViewDestroyed(Fragment fragment);

        void onFragmentDestroyed(Fragment fragment);

        void onFragmentDetached(Fragment fragment);
    }
}
