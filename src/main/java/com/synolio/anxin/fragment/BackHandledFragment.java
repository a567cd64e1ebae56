/*
 * Base for fragments hosted by an activity that implements FragmentView. onCreate checks and
 * stores the host, throwing ClassCastException otherwise, and onStart reports this fragment to the
 * host's onFragmentChanged each time it starts.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.synolio.anxin.view.FragmentView;

public abstract class BackHandledFragment extends Fragment {

    protected FragmentView backHandledInterface;

    public abstract boolean handleBackPressed();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!(getActivity() instanceof FragmentView)) {
            throw new ClassCastException("Hosting Activity must implements BackHandledInterface");
        }
        backHandledInterface = (FragmentView) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandledInterface.onFragmentChanged(this);
    }
}
