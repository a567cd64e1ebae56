package me.pelsatix.android.base;

import android.support.v7.view.ActionMode;

import me.pelsatix.android.log.LogUtil;

/**
 * Comment: a fragment kept in a {@link me.pelsatix.android.stack.FragmentStack}. The activity asks
 * the top one first on back and up; returning false lets the stack pop it.
 */
public class DRBaseStackFragment extends DRBaseFragment {

    /**
     * @return true when the fragment handled back itself and must stay on the stack
     */
    public boolean handleBackPressed() {
        LogUtil.debug(tag, "handleBackPressed");
        return false;
    }

    /**
     * @return true when the fragment handled up itself and must stay on the stack
     */
    public boolean handleNavigateUp() {
        LogUtil.debug(tag, "handleNavigateUp");
        return false;
    }

    /**
     * Action mode events reach only the top fragment of the stack.
     */
    public void onSupportActionModeStarted(ActionMode mode) {
        LogUtil.debug(tag, "onSupportActionModeStarted");
    }

    public void onSupportActionModeFinished(ActionMode mode) {
        LogUtil.debug(tag, "onSupportActionModeFinished");
    }
}
