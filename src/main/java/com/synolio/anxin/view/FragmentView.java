/*
 * Callback told which BackHandledFragment became current; unlike most views here, it has no
 * onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.fragment.BackHandledFragment;

public interface FragmentView {
    void onFragmentChanged(BackHandledFragment fragment);
}
