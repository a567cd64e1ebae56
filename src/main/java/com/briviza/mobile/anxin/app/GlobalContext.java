/*
 * Application subclass that builds the app-wide dependency component once in onCreate and keeps it
 * and the application in static fields for later lookup, then registers the social sharing
 * platform keys. Both static getters return null until onCreate has run.
 */
package com.briviza.mobile.anxin.app;

import android.app.Application;

import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.di.component.AppComponentBuilder;
import com.briviza.mobile.anxin.di.module.AppModule;
import com.umeng.socialize.PlatformConfig;

import me.pelsatix.android.util.DebugMode;

/**
 * Main App
 */
public class GlobalContext extends Application {

    private static ActivityComponentConfig appComponent;
    private static GlobalContext instance;

    public static GlobalContext getInstance() {
        return instance;
    }

    public static ActivityComponentConfig getAppComponent() {
        return appComponent;
    }

    private void initSocialConfig() {
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already works for any code run later in this method.
        instance = this;
        DebugMode.setEnabled(false);
        appComponent = AppComponentBuilder
                .builder()
                .appModule(new AppModule(this))
                .build();

        initSocialConfig();
    }
}
