/*
 * Gives fragments a lazy-load hook and page analytics. loadData runs only once the view exists and
 * the fragment is marked visible, and each resume and pause opens and closes an analytics page
 * named after the concrete class.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.view.View;

import com.synolio.anxin.view.ErrorView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.base.DRBaseFragment;

public class BaseFragment extends DRBaseFragment implements ErrorView {

    protected boolean visibleToUser;
    protected boolean viewCreated;
    protected String pageName;

    private void refresh() {
        // Both setUserVisibleHint and onActivityCreated call this, because the visibility hint may
        // arrive before or after the view exists; whichever comes second triggers the load. Each
        // later true hint loads again.
        if (visibleToUser && viewCreated) {
            loadData();
        }
    }

    protected void loadData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getClass().getSimpleName();
    }

    @Override
    public void onError2(Throwable exp) {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        refresh();
    }
}
