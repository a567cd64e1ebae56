/*
 * Gives subclasses a LocalActivityManager, created in onCreate and then driven through the
 * fragment's own pause, resume, stop and destroy callbacks. Its state is saved under a fixed
 * bundle key. getActivityManager returns null before onCreate.
 */
package me.pelsatix.android.base;

import android.app.LocalActivityManager;
import android.os.Bundle;

/**
 * Comment: local activity manager fragment
 */
public abstract class LocalActivityManagerFragment extends DRBaseStackFragment {

    private LocalActivityManager activityManager;

    protected LocalActivityManager getActivityManager() {
        return activityManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = null;
        if (savedInstanceState != null) {
            // The nested bundle is null on first creation, and the manager accepts that as a fresh
            // start.
            bundle = savedInstanceState.getBundle("LocalActivityManagerFragment");
        }

        // Passing true selects single mode, in which only one embedded activity is resumed at a
        // time.
        activityManager = new LocalActivityManager(getActivity(), true);
        activityManager.dispatchCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Embedded activities are told to finish only when the host activity itself is finishing.
        activityManager.dispatchDestroy(getActivity().isFinishing());
    }

    @Override
    public void onPause() {
        super.onPause();
        activityManager.dispatchPause(getActivity().isFinishing());
    }

    @Override
    public void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("LocalActivityManagerFragment", activityManager.saveInstanceState());
    }

    @Override
    public void onStop() {
        super.onStop();
        activityManager.dispatchStop();
    }
}
