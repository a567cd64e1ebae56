/*
 * Shows the profile screen: the current user's avatar, nickname and room text, read from the
 * AppManager singleton, and six entries that lead to other screens or log the user out. Clicks
 * from all six entries go to onClickEvent, which picks the action by view id. The activity
 * registers on the event bus in onCreate, and after user edits or data checks it reads the stored
 * user and room again, so the screen follows changes made in other screens.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.event.EventMessage;
import com.briviza.mobile.anxin.model.RoomData;
import com.briviza.mobile.anxin.model.UserData;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;

import de.greenrobot.event.EventBus;
import me.pelsatix.android.app.ActivityStack;

public class MineActivity extends BaseToolBarActivity {

    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_textView)
    TextView mNickNameTextView;
    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;

    private void refreshUserInfo() {
        // Expects both a stored user and a stored room. A null from either getter throws when its
        // text is set below.
        UserData userData = AppManager.getInstance().getUser();
        RoomData roomData = AppManager.getInstance().getRoom();

        mNickNameTextView.setText(userData.getNickname());
        mAddressTextView.setText(roomData.getText());
        ImageLoader.load(this, userData.getUser_face(), mAvatarImageView);
    }

    private void logout() {
        // Stored data is cleared first and the login screen is started before every activity in
        // ActivityStack is finished. This way the old session is gone before the user can reach
        // login.
        AppManager.getInstance().clearData();
        Navigator.toLogin(this);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * The ids in this list must match the ones wired in the binder, and each one needs a case in
     * the switch below, or its click does nothing.
     */
    @OnClick({R.id.id_profile_item_view, R.id.id_switch_room_textView, R.id.id_modify_pwd_textView,
                     R.id.id_about_textView, R.id.id_suggest_textView, R.id.id_logout_textView})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_profile_item_view:
                Navigator.toProfile(this);
                break;
            case R.id.id_switch_room_textView:
                Navigator.toSwitchRoom(this);
                break;
            case R.id.id_modify_pwd_textView:
                Navigator.toModifyPassword(this);
                break;
            case R.id.id_about_textView:
                Navigator.toWebView(this, "http://static.company.example/poke/introduce.html", "");
                break;
            case R.id.id_suggest_textView:
                Navigator.toSuggest(this);
                break;
            case R.id.id_logout_textView:
                logout();
                break;
        }
    }

    //lifeCycle
    //----//----//----//----//----//----//----//----//----//----//----//----//---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Paired with the unregister in onDestroy, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage event) {
        // Both event types do the same refresh. Any other type is ignored.
        switch (event.getType()) {
            case "user_edit":
                refreshUserInfo();
                break;
            case "check_data":
                refreshUserInfo();
                break;
        }
    }
}
