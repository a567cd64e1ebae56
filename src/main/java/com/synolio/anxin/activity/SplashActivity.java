/*
 * Gates app start on the user agreement and on permissions. If the preference store says the
 * agreement is not yet accepted, AgreementFragment is shown with this activity as its callback,
 * and its retry leads to onRetry. Otherwise, and after retry, basic permissions are requested on
 * Android 6.0 and later. In every case enterMain runs after a 2-second delay. The one Handler
 * carries these delayed calls, and its callbacks are removed in onDestroy.
 */
package com.synolio.anxin.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.fragment.AgreementFragment;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.view.RetryView;

import me.pelsatix.android.util.ToastUtils;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements RetryView {
    private AgreementFragment agreementFragment;
    /**
     * Created in onCreate before checkAgreement, because checkLocationPermission posts to it
     * straight away.
     */
    private Handler handler;

    /**
     * 检查用户协议
     */
    private void checkAgreement() {
        if (PreferenceStore.getAgreement(this)) {
            checkLocationPermission();
        } else {
            // The fragment is reused across calls rather than rebuilt.
            if (agreementFragment == null) {
                agreementFragment = new AgreementFragment();
            }
            // The fragment reports back through RetryView, which leads to onRetry.
            agreementFragment.setPresenter(this);
            agreementFragment.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * 判断是否首次登陆
     */
    private void enterMain() {
        // A true flag opens the main screen, plus the advert when one is stored; a false flag
        // opens the guide.
        boolean firstOpen = PreferenceStore.getFirstOpen(this);
        if (firstOpen) {
            Navigator.openMain(this);
            // a saved start-up advert shows over the main screen until its countdown ends
            if (PreferenceStore.getAdvert(this) != null) {
                Navigator.openAdvert(this);
            }
        } else {
            Navigator.openGuide(this);
        }
        // The splash finishes after navigating, so back does not return to it.
        this.finish();
    }

    /**
     * 检测位置权限
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is handled in onRequestPermissionsResult, which then schedules
            // enterMain.
            if (PermissionUtil.lacksBasicPermissions(this)) {
                ActivityCompat.requestPermissions(
                        this,
                        PermissionUtil.basicPermissions,
                        100
                );
            } else {
                // This uses the same 2-second delay as the pre-6.0 branch, so the splash shows for
                // the same time either way.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterMain();
                    }
                }, 2 * 1000L);
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterMain();
                }
            }, 2 * 1000L);
        }
    }

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        // Retry goes straight to the permission check and does not re-read the agreement flag.
        checkLocationPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        handler = new Handler();
        // 检测用户协议
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending runnable stops a delayed enterMain from navigating after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // A denial only shows a toast; the app still continues to enterMain after 2
                // seconds. Only the first result is checked, and an empty array counts as a
                // denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_mian_access_coarse_location_no_text);
                }
                // 等待2s后进入应用
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterMain();
                    }
                }, 2 * 1000L);
                break;
        }
    }
}
