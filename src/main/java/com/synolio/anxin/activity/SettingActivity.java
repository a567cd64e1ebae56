/*
 * Settings screen that shows the app version and cache size, with rows for changing the password,
 * the about page, privacy, clearing the cache and logging out. One onClick serves every row by
 * switching on the view id. The cache label is recalculated after clearing so it shows the new
 * size. Logging out asks for confirmation, then clears web cookies and the user session before
 * leaving the screen.
 */
package com.synolio.anxin.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.navigation.CacheUtil;
import com.synolio.anxin.navigation.Navigator;
import com.tbs.x5webview.CookieHelper;

import me.pelsatix.android.util.ToastUtils;

/**
 * @class 设置页面
 */

public class SettingActivity extends BaseToolBarActivity {

    @Bind(R.id.id_update_password)
    LinearLayout mUpdatePassword;
    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;
    @Bind(R.id.id_about_me)
    LinearLayout mAboutMe;
    @Bind(R.id.id_logout_textView)
    TextView mLogoutTextView;
    @Bind(R.id.id_cache_textView)
    TextView mCacheTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        String versionName = GlobalContext.getInstance().getVersionName();
        mRemarkTextView.setText("v" + versionName);
        // The cache size text is computed once here and recomputed only after a clear.
        mCacheTextView.setText(CacheUtil.getTotalCacheSize(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.id_update_password, R.id.id_about_me, R.id.id_logout_textView, R.id.id_clear_cache,
            R.id.id_privacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_update_password:
                Navigator.openUpdatePwd(this);
                break;

            case R.id.id_about_me:
                Navigator.openX5Web(this, "http://cdn.company.example/aboutus/index.html", "");
                break;

            case R.id.id_logout_textView:
                showLogoutDialog();
                break;

            case R.id.id_clear_cache:
                // The toast shows the size measured before clearing, because it is read ahead of
                // clearCache.
                ToastUtils.showToast(this, "已清除缓存"+CacheUtil.getTotalCacheSize(this));
                CacheUtil.clearCache(this);
                // Re-read after clearing so the label shows what remains.
                mCacheTextView.setText(CacheUtil.getTotalCacheSize(this));
                break;

            case R.id.id_privacy:
                Navigator.openPrivacy(this);
                break;
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否退出登录");
        builder.setPositiveButton(R.string.string_person_quan_list_delete_button_text, (dialog, which) -> {
            CookieHelper.clearCookies(getApplicationContext());
            UserSession.getInstance().logout();
            onBackPressed();
        });
        builder.setNegativeButton(R.string.string_common_cancel_text, null);
        // Back or a touch outside the dialog dismisses it, and either way the user stays logged
        // in.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
