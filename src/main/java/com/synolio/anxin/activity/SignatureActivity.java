/*
 * Captures a handwritten signature and saves it as a JPEG on external storage. It then runs a
 * chain of presenter callbacks. Uploading a thumbnail leads to onImageLoaded, which submits the
 * signature with the returned URL. That leads to onFinish, which posts the security data with the
 * same URL, and then to onSecuritySubmitted, which deletes the file, clears the cache, opens the
 * main screen and posts a "securityProtocol" event. Progress dialog 1000 stays up from the upload
 * until either success or onError2.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.presenter.SignPresenter;
import com.synolio.anxin.navigation.BitmapUtil;
import com.synolio.anxin.navigation.CacheUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.view.ImageLoadView;
import com.synolio.anxin.widget.SignatureView;

import java.io.File;

import me.pelsatix.android.util.ToastUtils;

/**
 * 签名Activity
 */
public class SignatureActivity extends BaseActivity implements ImageLoadView {
    @Bind(R.id.id_sign)
    SignatureView mSign;
    /**
     * Set once in onCreate; the same path is written, thumbnailed and finally deleted, so it must
     * not change during a submit.
     */
    private String signaturePath;
    /**
     * Filled in by onImageLoaded and read by onFinish; it is null until the upload callback has
     * arrived.
     */
    private String imageUrl;

    private SignPresenter presenter;
    /**
     * Becomes true on the first submit tap, so onError2 dismisses the progress dialog only after a
     * submit has been attempted.
     */
    private boolean submitting = false;

    /**
     * 提交签名
     */
    private void submitSignature() {
        submitting = true;
        // An untouched pad shows a "sign first" toast and nothing is saved or uploaded.
        if (mSign.isDirty()) {
            // A failed write is reported with the external-storage message, and the upload is not
            // started.
            if (!mSign.saveToFile(signaturePath, false, 10)) {
                ToastUtils.showToastRes(this, R.string.string_main_write_external_storage_not_text);
            } else {
                // 上传签名图片
                presenter.uploadSignImage(BitmapUtil.saveThumbnail(signaturePath));
                // Progress dialog 1000 is not cancelable, so it stays up until onSecuritySubmitted
                // or onError2 dismisses it.
                showDialog(1000);
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.string_security_protocol_sign_null_text));
        }
    }

    @Override
    public void onSecuritySubmitted() {
        // The local JPEG is removed only after the whole chain succeeds, so a failed step leaves
        // it in place.
        File file = new File(signaturePath);
        if (file.exists()) {
            file.delete();
        }
        // 清除缓存文件
        CacheUtil.clearCache(this);
        // The dialog is dismissed before navigating away, while the activity still owns it.
        dismissDialog(1000);
        // 这里是跳转到主页
        Navigator.openMain(this);
        // 抛出事件
        EventBus.getInstance().postEvent("securityProtocol");
    }

    /**
     * 保存图片
     */
    @Override
    public void onImageLoaded(ImageData data) {
        // The URL is kept for onFinish, which needs it one callback later.
        this.imageUrl = data.getUrl();
        // 保存签名
        presenter.submitSign(data.getUrl());
    }


    @Override
    public void onError2(Throwable throwable) {
        if (submitting) {
            // Dialog 1000 is shown only inside submitSignature, so it is dismissed only when a
            // submit has begun.
            dismissDialog(1000);
        }
        super.onError2(throwable);
    }

    /**
     * 提交签名后，提交安全协议
     */
    @Override
    public void onFinish() {
        // This is the last request in the chain, and it reuses the URL stored by onImageLoaded.
        presenter.postSecurityData(imageUrl);
    }

    /**
     * 单击事件
     */
    @OnClick({R.id.id_cancel_textView, R.id.id_submit_textView, R.id.id_clear_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancel_textView:
                // Cancel discards the strokes before leaving, while clear keeps the screen open.
                mSign.clear();
                onBackPressed();
                break;
            case R.id.id_submit_textView:
                submitSignature();
                break;
            case R.id.id_clear_textView:
                mSign.clear();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        // The millisecond timestamp gives each activity instance its own file, for example
        // <external root>/<millis>.jpg.
        signaturePath = Environment.getExternalStorageDirectory() +
                "/" + System.currentTimeMillis() + ".jpg";
        presenter = new SignPresenter(this, this);
        // Android 6.0 动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is matched in onRequestPermissionsResult.
            if (PermissionUtil.lacksStoragePermission(this)) {
                ActivityCompat.requestPermissions(this,
                        PermissionUtil.storagePermissions,
                        1);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog;
        // Id 1000 is the progress dialog shown by submitSignature; any other id goes to the
        // default handling.
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            progressDialog.setMessage(getText(R.string.string_recharge_oil_dialog_prompt_text));
            // Not cancelable, so back cannot hide it while the upload chain is running.
            progressDialog.setCancelable(false);
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, as from an interrupted request, counts as a denial. Only
                // the first permission is checked, and the screen closes because the signature
                // could not be saved.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_main_write_external_storage_not_text);
                    finish();
                }
                break;
        }
    }
}
