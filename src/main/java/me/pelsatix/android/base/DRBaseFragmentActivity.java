/*
 * Activity base that sends back and up navigation through a FragmentStack of DRBaseStackFragment
 * instances when one is present. With two or more fragments, the top fragment gets the first
 * chance to handle the event, and the stack is popped if it declines. The stack's contents are
 * written into the saved-state bundle and read back on re-creation. Activity results go to every
 * attached fragment, and action-mode events go to the top fragment only.
 */
package me.pelsatix.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.view.ActionMode;

import java.util.List;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.stack.FragmentStack;

/**
 * Comment: fragment activity
 */
public class DRBaseFragmentActivity extends DRBaseActivity {

    private FragmentStack stackManager;

    @Override
    public Intent getSupportParentActivityIntent() {
        LogUtil.debug(tag, "getSupportParentActivityIntent");
        return super.getSupportParentActivityIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library can return null here when no fragment was ever added, so the method
        // returns early in that case.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null == fragments) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                // Every non-null fragment gets the result, whatever request code it started with.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug(tag, "onBackPressed");
        // The size > 1 check means the root fragment is never popped. With one entry left, the
        // default behaviour runs, which usually finishes the activity.
        if (stackManager != null && stackManager.size() > 1) {
            // A true result means the fragment consumed the event, so the stack is left as it is.
            if (!stackManager.peek().handleBackPressed()) {
                stackManager.pop();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (stackManager != null) {
            // This runs after super.onCreate, which lets the FragmentManager re-create the
            // fragments first so their saved tags can be looked up.
            stackManager.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateSupportNavigateUpTaskStack(builder);
        LogUtil.debug(tag, "onCreateSupportNavigateUpTaskStack");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (stackManager != null) {
            stackManager.saveState(outState);
        }
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        LogUtil.debug(tag, "onSupportActionModeFinished");
        if (stackManager != null) {
            DRBaseStackFragment fragment = stackManager.peek();
            if (fragment != null) {
                fragment.onSupportActionModeFinished(mode);
            }
        }
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        LogUtil.debug(tag, "onSupportActionModeStarted");
        if (stackManager != null) {
            DRBaseStackFragment fragment = stackManager.peek();
            if (fragment != null) {
                fragment.onSupportActionModeStarted(mode);
            }
        }
    }

    /**
     * Marked final so subclasses cannot bypass the stack handling.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        LogUtil.debug(tag, "onSupportNavigateUp");
        if (stackManager != null && stackManager.size() > 1) {
            if (!stackManager.peek().handleNavigateUp()) {
                stackManager.pop();
            }
            // The method reports the event as handled whether the fragment consumed it or the
            // stack was popped.
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }
}
