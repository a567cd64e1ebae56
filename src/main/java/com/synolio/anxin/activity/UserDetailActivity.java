/*
 * Lets the logged-in user change avatar and nickname. onCreate binds the views, then initData
 * fills them from the session. An avatar tap starts the image picker after any needed runtime
 * permission request, and the picked file is previewed and uploaded through the presenter. The
 * ImagePickView callbacks store the returned URL that submit later sends with the nickname.
 * onImageCleared posts a "userQuery" event and closes the screen.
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
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.presenter.UserPresenter2;
import com.synolio.anxin.view.ImagePickView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.imagepicker.utils.ImagePickerConfig;

public class UserDetailActivity extends BaseToolBarActivity implements ImagePickView {

    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_editText)
    EditText mNickNameEditText;

    private UserPresenter2 presenter;
    /**
     * Starts as the session user's avatar and is replaced by onImagePicked; submit sends whatever
     * it holds, which is still null if no user is logged in and nothing was picked.
     */
    private String avatarUrl;
    private UserDetailHandler handler;

    /**
     * Must run after ButterKnife.bind, because it writes into the bound EditText and ImageView.
     */
    private void initData() {
        handler = new UserDetailHandler(this);
        presenter = new UserPresenter2(this, this);
        if (UserSession.getInstance().isLoggedIn()) {
            final UserData user = UserSession.getInstance().getUser();
            avatarUrl = user.getUser_face();
            mNickNameEditText.setText(user.getNickname());
            // Puts the cursor after the prefilled nickname.
            mNickNameEditText.setSelection(mNickNameEditText.getText().length());
            GlideHelper.loadImageView(Glide.with(this), avatarUrl,
                    R.drawable.ic_avatar, mAvatarImageView);
        }
    }

    @Override
    public void onImageCleared() {
        EventBus.getInstance().postEvent("userQuery");
        finish();
    }

    @Override
    public void onImagePicked(ImageData data) {
        avatarUrl = data.getUrl();
    }

    @OnClick(R.id.id_avatar_imageView)
    public void onAvatarClickEvent() {
        // Runtime permissions apply only from API 23 (M), so older versions start the picker
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.lacksStorageOrCameraPermission(this)) {
                // Request code 1 is matched in onRequestPermissionsResult, which opens the picker
                // once both permissions are granted.
                ActivityCompat.requestPermissions(this,
                        PermissionUtil.storageAndCameraPermissions,
                        1);
            } else {
                new ImagePickerConfig.Builder(this).start();
            }
        } else {
            new ImagePickerConfig.Builder(this).start();
        }
    }

    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent() {
        // An empty nickname shows the hint as a toast and sends nothing to the presenter.
        if (TextUtils.isEmpty(mNickNameEditText.getText())) {
            ToastUtils.showToastRes(UserDetailActivity.this,
                    R.string.string_profile_nickname_hint);
        } else {
            String nickName = mNickNameEditText.getText().toString();
            presenter.updateUser(avatarUrl, nickName);
            KeyboardUtils.hideKeyboard(mNickNameEditText);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 9000 with RESULT_OK are handled; the chosen paths arrive
        // in the "OutputList" extra.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 9000) {
            ArrayList<String> selectedList = data
                    .getStringArrayListExtra("OutputList");
            // Only the first selected path is used: it is shown locally at once and uploaded
            // through the presenter.
            if (selectedList.size() > 0) {
                String filePath = selectedList.get(0);
                mAvatarImageView.setImageDrawable(Drawable.createFromPath(filePath));
                presenter.uploadUserFace(filePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, returns silently.
                if (grantResults.length == 0) {
                    return;
                }
                // The toasts treat index 0 as storage and index 1 as camera, so this relies on
                // that order in PermissionUtil.storageAndCameraPermissions.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_main_write_external_storage_not_text);
                    return;
                }
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(this, R.string.string_main_camera_no_text);
                    return;
                }
                // Message 0 makes the handler start the picker rather than starting it inline
                // here.
                handler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

    // region -- UserDetailHandler --
    static class UserDetailHandler extends Handler {

        private Activity activity;
        private WeakReference activityRef;

        public UserDetailHandler(Activity activity) {
            this.activity = activity;
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one acted on; it starts the image picker from the stored
            // activity.
            if (msg.what == 0) {
                new ImagePickerConfig.Builder(activity).start();
            }
        }
    }
    // endregion
}
