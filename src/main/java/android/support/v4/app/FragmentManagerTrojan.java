package android.support.v4.app;

import android.view.MenuItem;

/**
 * Comment: part of me.pelsatix.android. It sits in the support package so that it can reach the
 * package-private FragmentManagerImpl behind a FragmentManager.
 */
public final class FragmentManagerTrojan {

    private FragmentManagerTrojan() {
    }

    /**
     * Offers the item to the fragments of fragmentManager, as their activity would.
     *
     * @return true when one of them consumed it
     */
    public static boolean dispatchOptionsItemSelected(FragmentManager fragmentManager, MenuItem item) {
        if (fragmentManager instanceof FragmentManagerImpl) {
            return ((FragmentManagerImpl) fragmentManager).dispatchOptionsItemSelected(item);
        }
        return false;
    }
}
