/*
 * Screen for editing the logged-in user's nickname and avatar. onCreate binds the views and, when
 * a user is logged in, fills them from the stored user data. Tapping the avatar opens an image
 * picker; its chosen file is shown at once and handed to the presenter for upload, and the
 * presenter reports the uploaded image back through setAvatarData. Submitting sends the nickname
 * and that image's URL, or an empty string, to the presenter. When the presenter calls
 * onEditSuccess, the screen posts a user_edit event and closes.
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
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.event.EventMessage;
import com.briviza.mobile.anxin.model.ImageData;
import com.briviza.mobile.anxin.model.UserData;
import com.briviza.mobile.anxin.presenter.UserDetailPresenter;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.view.UserDetailView;
import com.yongchun.library.view.ImageSelectorActivity;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

import java.util.ArrayList;

public class UserDetailActivity extends BaseToolBarActivity implements UserDetailView {
    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_editText)
    EditText mNickNameEditText;

    /**
     * Created in loadUserData, so it is null until onCreate has run; the picker result and submit
     * handlers both rely on it.
     */
    private UserDetailPresenter presenter;
    /**
     * Set only by the presenter after an upload. It stays null when the avatar is untouched, and
     * onClickEvent then sends an empty URL.
     */
    private ImageData avatarData;

    private void loadUserData() {
        // The presenter is built before the login check, so it exists even for a logged-out user
        // whose fields stay empty.
        presenter = new UserDetailPresenter(this, this);

        if (AppManager.getInstance().isLoggedIn()) {
            UserData userData = AppManager.getInstance().getUserData();
            mNickNameEditText.setText(userData.getNickname());
            // Places the cursor after the last character, so typing appends; for example, a
            // 5-character nickname gets selection 5.
            mNickNameEditText.setSelection(mNickNameEditText.getText().length());
            ImageLoader.loadAvatar(this, userData.getUser_face(), mAvatarImageView);
        }
    }

    @Override
    public void onEditSuccess() {
        // Subscribers on the default EventBus receive a message tagged user_edit before the screen
        // closes through the normal back path.
        EventBus.getDefault().post(new EventMessage<>("user_edit"));
        onBackPressed();
    }

    @Override
    public void setAvatarData(ImageData data) {
        avatarData = data;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RESULT_OK == resultCode) {
            // 66: request code of the image selector
            if (66 == requestCode) {
                // The picker returns its chosen paths as a serializable list under outputList.
                // Only the first path is used, and an empty list leaves the avatar unchanged.
                ArrayList<String> images = (ArrayList<String>) intent.getSerializableExtra("outputList");
                if (images.size() > 0) {
                    String thumbPath = images.get(0);
                    // The local file is shown straight from disk before the upload finishes;
                    // createFromPath yields null for a file it cannot decode, which clears the
                    // image.
                    Drawable drawable = Drawable.createFromPath(thumbPath);
                    mAvatarImageView.setImageDrawable(drawable);
                    presenter.uploadAvatar(thumbPath);
                }
            }
        }
    }

    @OnClick(R.id.id_avatar_imageView)
    public void onAvatarClickEvent() {
        // Opens the library picker with these arguments as they stand; its selection comes back
        // through onActivityResult.
        ImageSelectorActivity.a(this, 1, 2, true, true, true);
    }

    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent() {
        // Only an empty field counts as missing here; a nickname made of spaces passes.
        if (TextUtils.isEmpty(mNickNameEditText.getText())) {
            ToastUtils.show(this, R.string.string_profile_nickname_hint);
            return;
        }

        String nickname = mNickNameEditText.getText().toString();
        // Defaults to an empty string so the presenter receives a non-null URL when no new avatar
        // was uploaded.
        String headImgUrl = "";
        if(avatarData != null) {
            headImgUrl = avatarData.getUrl();
        }
        presenter.updateUserInfo(headImgUrl, nickname);

        KeyboardUtils.hideSoftInput(mNickNameEditText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        // It must also precede loadUserData, which writes to them.
        ButterKnife.bind(this);
        loadUserData();
    }
}
