/*
 * Runs a full Activity of type T inside this fragment through the inherited LocalActivityManager.
 * The activity's window decor view is then returned as the fragment's view. The fragment arguments
 * become the intent's extras. The options-menu callbacks are passed on to the embedded activity
 * once it exists. Subclasses name the activity class.
 */
package me.pelsatix.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManagerTrojan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

/**
 * Comment: local activity host fragment
 */
public abstract class LocalActivityHostFragment<T extends Activity> extends LocalActivityManagerFragment {

    /**
     * This stays null until onCreateView has started the activity and obtained it from the
     * window's context. Until then, every menu method does nothing.
     */
    private T host;

    protected abstract Class<T> getActivityClass();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (host != null) {
            host.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = new Intent(getActivity(), getActivityClass());
        Bundle bundle = getArguments();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The fixed id "hosted" means every call addresses the same entry in the activity manager.
        Window window = getActivityManager().startActivity("hosted", intent);

        host = null;
        Context context = window != null ? window.getContext() : null;
        if (context instanceof Activity) {
            try {
                host = (T) context;
                // An embedded activity that implements the listener interface is told which
                // fragment hosts it.
                if (context instanceof HostFragmentListener) {
                    ((HostFragmentListener) context).onHostAttached(this);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        View view = window != null ? window.getDecorView() : null;
        if (view != null) {
            ViewParent parent = view.getParent();
            // A view can have only one parent, so a decor view still attached from an earlier
            // onCreateView is detached before it is returned again.
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            view.setVisibility(View.VISIBLE);
            // Focus and descendant focusability are set so touch focus and key input can reach
            // widgets inside the hosted window.
            view.setFocusableInTouchMode(true);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item is offered only while the host exists and the fragment is added and
        // visible. Otherwise false lets other handlers try it.
        if (host != null && isVisible() && isAdded()) {
            if (host.onOptionsItemSelected(item)) {
                return true;
            }
            if (host instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) host;
                // If the host activity itself declines the item, it is offered to that activity's
                // own child fragments.
                return FragmentManagerTrojan.dispatchOptionsItemSelected(activity.getSupportFragmentManager(), item);
            }
            // A host that is not a FragmentActivity still ends the dispatch here by returning
            // true.
            return true;
        }
        return false;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        if (host != null) {
            host.onOptionsMenuClosed(menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (host != null) {
            host.onPrepareOptionsMenu(menu);
        }
    }

    public interface HostFragmentListener<A extends Activity> {
        public void onHostAttached(LocalActivityHostFragment<A> fragment);
    }
}
