/*
 * Splash screen that waits two seconds, then opens the main screen if AppManager reports a login
 * and the start-up screen otherwise, and then leaves itself.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseActivity;
import com.briviza.mobile.anxin.util.Navigator;

/**
 * 启动页面.
 */
public class SplashActivity extends BaseActivity implements Runnable {

    @Bind(R.id.id_imageView)
    ImageView mSplashImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The activity itself is the posted Runnable; onDestroy removes it, so run does not fire
        // after the screen is destroyed.
        mSplashImageView.postDelayed(this, 2000);
    }

    @Override
    protected void onDestroy() {
        mSplashImageView.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void run() {
        AppManager manager = AppManager.getInstance();
        if (manager.isLogin()) {
            Navigator.openMain(this);
        } else {
            Navigator.openStartUp(this);
        }
        // Called after the next screen has been started, so the splash is left behind.
        onBackPressed();
    }
}
