/*
 * Common activity base. onCreate records the simple class name, registers the activity with
 * AppManager and passes the app component to the inject hook for subclasses, and onDestroy
 * unregisters it. Pause and resume are reported to Umeng analytics, and errors reaching onError2
 * are only logged under the class name.
 */
package com.synolio.anxin.base;

import android.os.Bundle;

import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.inject.component.AppComponent;
import com.synolio.anxin.view.ErrorView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.app.AppManager;
import me.pelsatix.android.base.DRBaseActivity;
import me.pelsatix.android.log.LogUtil;

/**
 * Base Activity
 */
public class BaseActivity extends DRBaseActivity implements ErrorView {

    protected String simpleName;

    public void inject(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = getClass().getSimpleName();
        AppManager.getInstance().addActivity(this);
        inject(GlobalContext.applyComponent());
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, mirroring the add right after
        // super.onCreate, so AppManager holds activities only between those two points.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * The presenter has already told the user; the base only logs it. Screens that must undo a
     * pending state override this and call super.
     */
    @Override
    public void onError2(Throwable throwable) {
        // String.valueOf turns a null throwable into the text null instead of throwing.
        LogUtil.error(simpleName, String.valueOf(throwable));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
