/*
 * DialogFragment whose show sets shown, clears dismissed, and adds itself in a transaction
 * committed with commitAllowingStateLoss. Because of that commit, showing after the host's state
 * is saved does not throw.
 */
package com.synolio.anxin.widget;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {
    private boolean shown;
    private boolean dismissed;

    @Override
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        shown = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
