/*
 * Lets a newly registered user pick an avatar and set a nickname and password, then submits them
 * through the presenter. The phone and phone code come from the launching intent. An avatar tap
 * checks storage and camera permissions on Android M and above before opening the image picker,
 * and the picked file is shown at once and passed to the presenter for upload. showImage keeps the
 * uploaded image, whose URL is sent at submit time. hideImage opens the main screen and posts a
 * login event. Submission happens only when both password fields are filled and equal.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.inject.component.AppComponent;
import com.synolio.anxin.inject.component.DaggerProfileComponent;
import com.synolio.anxin.di.UserPresenterModule;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.navigation.InputLayoutHelper;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.presenter.UserPresenter;
import com.synolio.anxin.view.ImageDataView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.imagepicker.utils.ImagePickerConfig;

/**
 * 完善个人信息（注册成功后进行）
 */
public class ProfileActivity extends BaseToolBarActivity implements ImageDataView {

    @Bind(R.id.id_avatar_imageView) ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_editText) EditText mNickNameEditText;
    @Bind(R.id.id_password_edittext) EditText mPasswordEditText;
    @Bind(R.id.id_confirm_pwd_editText) EditText mConfirmPwdEditText;
    @Bind(R.id.id_pwd_input_layout) TextInputLayout mPwdInputLayout;
    @Bind(R.id.id_confirmPwd_input_layout) TextInputLayout mConfirmPwdInputLayout;

    /**
     * Set by showImage and null until then, in which case registration sends an empty avatar URL.
     */
    private ImageData avatarData;

    /**
     * Both are read once in onCreate from the launching intent and passed to registerUser
     * unchanged; either is null if its extra is missing.
     */
    private String phone;
    private String phoneCode;
    private UserPresenter profilePresenter;
    private PickerHandler pickerHandler;

    /**
     * Starts the image picker when it receives message 0. onRequestPermissionsResult sends that
     * message once both permissions are granted.
     */
    static class PickerHandler extends Handler {
        private WeakReference activityRef;
        private Activity activity;

        public PickerHandler(Activity activity) {
            this.activity = activity;
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                new ImagePickerConfig.Builder(activity).start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Created in onCreate, before any permission result can arrive, since
        // onRequestPermissionsResult posts to it.
        pickerHandler = new PickerHandler(this);
        profilePresenter = new UserPresenter(this, this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        phoneCode = intent.getStringExtra("phoneCode");
        InputLayoutHelper.setup(mPwdInputLayout);
        InputLayoutHelper.setup(mConfirmPwdInputLayout);
    }

    /**
     * 选取头像点击事件
     */
    @OnClick(R.id.id_avatar_imageView)
    public void onAvatarClickEvent() {
        // Runtime permissions exist only from M on; older versions grant them at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.lacksStorageOrCameraPermission(this)) {
                // Request code 1 is matched in onRequestPermissionsResult, which opens the picker
                // once the user has granted both permissions.
                ActivityCompat.requestPermissions(this, PermissionUtil.storageAndCameraPermissions, 1);
            } else {
                new ImagePickerConfig.Builder(this).start();
            }
        } else {
            new ImagePickerConfig.Builder(this).start();
        }
    }

    /**
     * 注册按钮点击事件
     */
    @OnClick(R.id.id_register_button)
    public void onButtonClickEvent() {
        if (isInputValid()) {
            String nickName = mNickNameEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();
            // With no upload reported yet, an empty string is registered rather than null.
            String avatarUrl = avatarData != null ? avatarData.getUrl() : "";

            profilePresenter.registerUser(phone, avatarUrl, nickName, password, phoneCode);
            KeyboardUtils.hideKeyboard(getCurrentFocus());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Fewer than two results, as when the request is interrupted and the arrays come
                // back empty, ends handling without a toast.
                if (grantResults.length < 2) {
                    break;
                }
                // Index 0 gets the storage message and index 1 the camera message, so this order
                // must match storageAndCameraPermissions. Only the first denial is shown.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_main_write_external_storage_not_text);
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_main_camera_no_text);
                } else {
                    // Sent through the handler, so the picker starts after this callback has
                    // returned.
                    pickerHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 9000 is handled; anything else, including a
        // cancelled pick, is ignored.
        if (resultCode == RESULT_OK && requestCode == 9000) {
            ArrayList<String> outputs = data.getStringArrayListExtra("OutputList");
            // Only the first returned path is used; an empty list leaves the avatar unchanged.
            if (outputs.size() > 0) {
                String url = outputs.get(0);
                // The local file is shown immediately, before any upload result comes back through
                // showImage.
                mAvatarImageView.setImageDrawable(Drawable.createFromPath(url));
                profilePresenter.uploadUserFace(url);
            }
        }
    }

    /**
     * Checks run in order and only the first problem is toasted: empty password, empty
     * confirmation, then a mismatch. For example, "abc" and "abd" fail on the third check. The
     * nickname is not checked, so an empty one passes.
     */
    public boolean isInputValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_profile_password_hint);
        } else if (TextUtils.isEmpty(mConfirmPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_profile_confirm_password_hint);
        } else if (!TextUtils.equals(mPasswordEditText.getText(), mConfirmPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_profile_register_password_different_text);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 注册完成，进入主页
     */
    @Override
    public void hideImage() {
        Navigator.openMain(this);
        //完善信息后登录成功，通知登录成功
        EventBus.getInstance().postEvent("loginSecurity");
    }

    /**
     * A later upload replaces an earlier one; onButtonClickEvent reads the URL from whichever was
     * stored last.
     */
    @Override
    public void showImage(ImageData data) {
        avatarData = data;
    }

    @Override
    public void inject(AppComponent component) {
        // Builds this screen's injection component on top of the app-wide component passed in.
        DaggerProfileComponent.builder()
                .appComponent(component)
                .profileModule(new UserPresenterModule(this))
                .build()
                .inject(this);
    }
}
