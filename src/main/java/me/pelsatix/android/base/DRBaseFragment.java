/*
 * Base support fragment that writes a debug log for each lifecycle callback and passes most of
 * them to the FragmentLifecycleDispatcher singleton. Unlike the activity base, each callback logs
 * before calling super and dispatches after it. The fragment also keeps a reference to its host
 * activity between onAttach and onDetach, so subclasses can reach it without calling
 * getActivity().
 */
package me.pelsatix.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.pelsatix.android.lifecycle.FragmentLifecycleDispatcher;
import me.pelsatix.android.log.LogUtil;

/**
 * Comment: base fragment
 */
public class DRBaseFragment extends Fragment {

    protected String tag = "BaseFragment";
    /**
     * This is non-null only between onAttach and onDetach. Outside that window it is null, so code
     * running then must not rely on it.
     */
    protected Activity activity;

    public DRBaseFragment() {
        // The tag is set in the constructor rather than in onCreate, so even the first log line
        // from onAttach uses the subclass name.
        this.tag = this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.debug(tag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        FragmentLifecycleDispatcher.getInstance().dispatchActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        LogUtil.debug(tag, "onAttach");
        super.onAttach(activity);
        this.activity = activity;
        // Dispatch happens after the field is set, so listeners that read it through the fragment
        // already see the activity.
        FragmentLifecycleDispatcher.getInstance().dispatchAttach(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(tag, "onCreate");
        super.onCreate(savedInstanceState);
        FragmentLifecycleDispatcher.getInstance().dispatchCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(tag, "onCreateView");
        // Listeners are told before the view exists, and the method returns whatever super gives.
        // A plain support Fragment returns null here, so subclasses must override this to supply a
        // layout.
        FragmentLifecycleDispatcher.getInstance().dispatchCreateView(this, inflater, container, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(tag, "onDestroy");
        super.onDestroy();
        FragmentLifecycleDispatcher.getInstance().dispatchDestroy(this);
    }

    @Override
    public void onDestroyView() {
        LogUtil.debug(tag, "onDestroyView");
        super.onDestroyView();
        FragmentLifecycleDispatcher.getInstance().dispatchDestroyView(this);
    }

    @Override
    public void onDetach() {
        LogUtil.debug(tag, "onDetach");
        // The reference is cleared before super.onDetach, so the fragment never holds the activity
        // it is leaving.
        activity = null;
        super.onDetach();
        FragmentLifecycleDispatcher.getInstance().dispatchDetach(this);
    }

    @Override
    public void onPause() {
        LogUtil.debug(tag, "onPause");
        super.onPause();
        FragmentLifecycleDispatcher.getInstance().dispatchPause(this);
    }

    @Override
    public void onResume() {
        LogUtil.debug(tag, "onResume");
        super.onResume();
        FragmentLifecycleDispatcher.getInstance().dispatchResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.debug(tag, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        FragmentLifecycleDispatcher.getInstance().dispatchSaveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        LogUtil.debug(tag, "onStart");
        super.onStart();
        FragmentLifecycleDispatcher.getInstance().dispatchStart(this);
    }

    @Override
    public void onStop() {
        LogUtil.debug(tag, "onStop");
        super.onStop();
        FragmentLifecycleDispatcher.getInstance().dispatchStop(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debug(tag, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Listeners receive the view after super has handled it.
        FragmentLifecycleDispatcher.getInstance().dispatchViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This visibility change is only logged and is not sent to the dispatcher.
        LogUtil.debug(tag, "setUserVisibleHint:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
