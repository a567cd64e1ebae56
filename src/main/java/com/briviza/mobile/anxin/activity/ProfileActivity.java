/*
 * Collects the profile details that finish registration. The phone number and code come in as
 * intent extras, and the presenter is filled by the Dagger component in initComponent. A picked
 * image path is shown at once and passed to presenter.uploadAvatar, and setAvatar stores the
 * ImageData whose URL is sent later. The register button validates the form and then calls
 * presenter.register; navigateToMain opens the main screen and calls ActivityStack's finishAll.
 */
package com.briviza.mobile.anxin.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.di.component.ProfileComponent;
import com.briviza.mobile.anxin.di.module.ProfileModule;
import com.briviza.mobile.anxin.presenter.ProfilePresenter;
import com.briviza.mobile.anxin.view.ProfileView;
import com.briviza.mobile.anxin.model.ImageData;
import com.briviza.mobile.anxin.util.Navigator;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import me.pelsatix.android.app.ActivityStack;
import me.pelsatix.android.util.ToastUtils;

public class ProfileActivity extends BaseToolBarActivity implements ProfileView{

    @Inject
    ProfilePresenter presenter;

    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_editText)
    EditText mNickNameEditText;
    @Bind(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @Bind(R.id.id_confirm_pwd_editText)
    EditText mConfirmPwdEditText;

    /**
     * Stays null until setAvatar runs; until then, register is sent an empty avatar.
     */
    private ImageData avatarData;

    private String phone;
    private String phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Each extra is null if the caller did not put it; both go to register unchanged.
        this.phone = intent.getStringExtra("phone");
        this.phoneCode = intent.getStringExtra("phoneCode");
    }

    @Override
    public void initComponent(ActivityComponentConfig activityComponentConfig) {
        // Fills the @Inject presenter field; presenter is null until this inject call has run.
        ProfileComponent.builder()
                .activityComponentConfig(activityComponentConfig)
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setAvatar(ImageData avatarData) {
        this.avatarData = avatarData;
    }

    @OnClick(R.id.id_avatar_imageView)
    public void onAvatarClickEvent(){
        ImageSelectorActivity.a(this, 1, 2, true, true, true);
    }

    @OnClick(R.id.id_register_button)
    public void onButtonClickEvent(){
        if (validateInput()){
            String nickname = mNickNameEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();

            // The empty default means register gets an empty avatar, not null, when no image was
            // set.
            String avatar = "";

            if (this.avatarData != null){
                avatar = this.avatarData.getUrl();
            }

            presenter.register(this.phone, avatar, nickname, password, this.phoneCode);
        }

    }

    public boolean validateInput(){
        // Checks run in order and stop at the first failure, so only one hint shows; an empty
        // nickname, for example, hides any password problem.
        if (TextUtils.isEmpty(mNickNameEditText.getText())){
            ToastUtils.show(this, R.string.string_profile_nickname_hint);
            return false;
        }
        else if (TextUtils.isEmpty(mPasswordEditText.getText())){
            ToastUtils.show(this, R.string.string_profile_password_hint);
            return false;
        }
        else if (TextUtils.isEmpty(mConfirmPwdEditText.getText())){
            ToastUtils.show(this, R.string.string_profile_confirm_password_hint);
            return false;
        }
        else if (!TextUtils.equals(mPasswordEditText.getText(), mConfirmPwdEditText.getText())){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public void navigateToMain() {
        Navigator.toMain(this);
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 66 is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 66 ) {
            ArrayList<String> resultList = (ArrayList<String>) data.getSerializableExtra("outputList");
            // Only the first path is used; an empty list leaves the avatar as it was.
            if (resultList.size() > 0){
                String path = resultList.get(0);
                // The local file is shown before the upload call, so the picture changes without
                // waiting for the network.
                mAvatarImageView.setImageDrawable(Drawable.createFromPath(path));
                this.presenter.uploadAvatar(path);
            }
        }
    }
}
