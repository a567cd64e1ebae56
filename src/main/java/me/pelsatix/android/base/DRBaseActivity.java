/*
 * Base activity for the app. Each lifecycle override first calls super and then writes a debug log
 * under the tag. The create, start, resume, pause, stop, destroy and save-state events are also
 * passed to the ActivityLifecycleDispatcher singleton. Because of this order, observers see the
 * activity only after the framework has finished its own step.
 */
package me.pelsatix.android.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.pelsatix.android.lifecycle.ActivityLifecycleDispatcher;
import me.pelsatix.android.log.LogUtil;

/**
 * Comment: base activity
 */
public class DRBaseActivity extends AppCompatActivity {

    /**
     * This default is replaced in onCreate by the runtime class's simple name, so a subclass named
     * MainActivity logs as "MainActivity".
     */
    protected String tag = "BaseActivity";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.debug(tag, "onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debug(tag, "onConfigurationChanged");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag is set after super.onCreate and before the first log line, so every later
        // callback logs under the subclass name.
        tag = this.getClass().getSimpleName();
        LogUtil.debug(tag, "onCreate");
        // The saved state is passed through unchanged, and it is null on a first launch.
        ActivityLifecycleDispatcher.getInstance().dispatchCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug(tag, "onDestroy");
        ActivityLifecycleDispatcher.getInstance().dispatchDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later getIntent() calls return the newest intent instead of the one that
        // first started the activity.
        setIntent(intent);
        LogUtil.debug(tag, "onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug(tag, "onPause");
        ActivityLifecycleDispatcher.getInstance().dispatchPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.debug(tag, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug(tag, "onResume");
        ActivityLifecycleDispatcher.getInstance().dispatchResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.debug(tag, "onSaveInstanceState");
        ActivityLifecycleDispatcher.getInstance().dispatchSaveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debug(tag, "onStart");
        ActivityLifecycleDispatcher.getInstance().dispatchStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.debug(tag, "onStop");
        ActivityLifecycleDispatcher.getInstance().dispatchStop(this);
    }
}
