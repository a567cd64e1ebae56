package com.briviza.mobile.anxin.base;

import android.os.Bundle;

import com.briviza.mobile.anxin.app.GlobalContext;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.model.HttpResult;
import com.briviza.mobile.anxin.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.app.AppManager;
import me.pelsatix.android.base.DRBaseActivity;

/**
 * Base Activity
 */
public class BaseActivity extends DRBaseActivity implements BaseView {

    /**
     * Class name, kept for subclasses that need a label such as a log tag.
     */
    protected String simpleName;

    /**
     * Called from onCreate after the activity is registered; subclasses override it to pull their
     * dependencies from the app component.
     */
    public void injectComponent(ActivityComponentConfig activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = getClass().getSimpleName();
        // Registered on create and removed on destroy so the manager only tracks live activities.
        AppManager.getInstance().addActivity(this);
        injectComponent(GlobalContext.getAppComponent());
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String taskId, HttpResult httpResult) {

    }

    @Override
    public void onFailure(String taskId, Throwable throwable) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session analytics are paired with onResume; a subclass overriding either must call super
        // to keep the counts matched.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
