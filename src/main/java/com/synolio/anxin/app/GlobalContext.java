/*
 * Application class that starts app-wide services and exposes itself and the dependency graph as
 * statics. attachBaseContext installs MultiDex first so classes in secondary dex files can load.
 * onCreate sets the static instance and starts Tinker patching and push registration in every
 * process. Only the main process reads the version, initialises the core, X5 web and analytics,
 * and builds the Dagger AppComponent. Until onCreate runs, getInstance and applyComponent return
 * null; applyComponent stays null in other processes.
 */
package com.synolio.anxin.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.synolio.anxin.inject.component.AppComponent;
import com.synolio.anxin.inject.component.DaggerAppComponent;
import com.synolio.anxin.di.NetworkModule;
import com.synolio.anxin.push.PushManager;
import com.synolio.anxin.service.Analytics;
import com.tbs.x5webview.X5WebInitializer;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

import me.pelsatix.android.core.AppInitializer;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ProcessUtils;

public class GlobalContext extends Application {
    private static final String TAG = "anxin-Android";

    public static boolean isCurrentLogin = false;
    public static boolean isKillApp = true;
    public static boolean clickMine = true;
    public static boolean clickMarket = true;
    public static boolean clickQuan = true;
    public static boolean clickApplication = true;

    private static GlobalContext instance;
    private static AppComponent appComponent;
    private int mVersionCode;
    private String mVersionName;
    private ApplicationLike tinkerApplicationLike;

    public static AppComponent applyComponent() {
        return appComponent;
    }

    public static GlobalContext getInstance() {
        return instance;
    }

    /**
     * A NameNotFoundException is swallowed, leaving the version code at 0 and the name null.
     */
    private void initApplicationForVersionCode() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionCode = packageInfo.versionCode;
            mVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * 初始化 tinker 补丁
     */
    private void initTinkerPatchSDK() {
        // Configures Tinker to poll for patches every 3 hours and to roll back or restart on
        // screen-off; the result callback only logs the result.
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .fetchPatchUpdate(true)
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3)
                .setPatchResultCallback(new ResultCallBack() {
                    @Override
                    public void onPatchResult(PatchResult patchResult) {
                        Log.i(TAG, "onPatchResult callback here >> " + patchResult);
                    }
                });
        Log.d(TAG, "Current patch version is " + TinkerPatch.with().getPatchVersion());

        // Starts the periodic patch fetch using the interval configured above.
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that singletons which read GlobalContext.getInstance() when created, such
        // as CheckinState and UserSession, get a non-null context.
        instance = this;
        initTinkerPatchSDK();
        // LogUtil output is turned off unconditionally.
        LogUtil.setEnabled(false);
        // Secondary processes skip this block, so they have no version info and no AppComponent.
        if (ProcessUtils.isMainProcess(this)) {
            initApplicationForVersionCode();
            AppInitializer.init(this);
            X5WebInitializer.init(this);
            Analytics.getInstance().init(this);
            appComponent = DaggerAppComponent.builder().networkModule(new NetworkModule(this)).build();
        }
        PushManager.getInstance().registerPush();
    }
}
