/*
 * Common fragment base. In onCreate it records the class's simple name and hands the app-wide
 * component to injectComponent, which subclasses override to pull in dependencies. The same name
 * marks page start and end for Umeng analytics on resume and pause. onSuccess and onFailure are
 * empty defaults for the view callbacks.
 */
package com.briviza.mobile.anxin.fragment;

import android.os.Bundle;

import com.briviza.mobile.anxin.app.GlobalContext;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.model.HttpResult;
import com.briviza.mobile.anxin.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.base.DRBaseFragment;

/**
 * BaseFragment
 */
public class BaseFragment extends DRBaseFragment implements BaseView {

    protected String tag;

    public void injectComponent(ActivityComponentConfig component) {

    }

    @Override
    public void onSuccess(String taskId, HttpResult httpResult) {

    }

    @Override
    public void onFailure(String taskId, Throwable throwable) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = this.getClass().getSimpleName();
        // This receives whatever GlobalContext.getAppComponent holds, which is null if the
        // application's onCreate has not run.
        injectComponent(GlobalContext.getAppComponent());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }
}
