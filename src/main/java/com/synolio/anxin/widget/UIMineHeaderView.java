/*
 * Inflates a profile header layout, fills it from the current session and routes taps on its
 * items. The constructor inflates without attaching and binds the fields, so the caller must add
 * getHeaderView() to a container itself. refreshUserInfo reads UserSession and CheckinState on
 * each call and either draws the user's name, avatar, room text and point, coupon and check-in
 * counts, or resets them to a logged-out look. Both click handlers send a logged-out user to
 * mobile login first. Otherwise they log an Analytics event and open a web page, or, for check-in,
 * ask the PopupView given to setListener to show loading.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.PopupView;

import me.pelsatix.android.glide.GlideHelper;

public class UIMineHeaderView {

    /**
     * Used for string lookups, Glide requests and every Navigator call, so it must stay valid for
     * as long as the header is shown.
     */
    private Context context;
    private View headerView;
    /**
     * Read only by the check-in branch of onClick, with no null check. setListener must therefore
     * be called before that item can be tapped by a logged-in user.
     */
    private PopupView listener;

    /**
     * These fields are package-private so the binder in the same package can assign them; they are
     * null until ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_nickname_textView)
    TextView mNickNameTextView;
    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_total_point_textView)
    TextView mTotalPointTextView;
    @Bind(R.id.id_checkin_textView)
    TextView mCheckinTextView;
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;
    @Bind(R.id.id_total_coupon_textView)
    TextView mTotalCouponTextView;

    public UIMineHeaderView(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false: parent only supplies layout params, and the returned view is not
        // yet in any hierarchy.
        headerView = LayoutInflater.from(context).inflate(R.layout.adapter_mine_header_item_view, parent, false);
        // Must run before any method that touches the bound fields, which is why it sits in the
        // constructor right after inflation.
        ButterKnife.bind(this, headerView);
    }

    private void loadAvatar(String avatarUrl) {
        // The drawable arrives asynchronously through the SimpleTarget callback, so the ImageView
        // changes only when loading finishes. Until then it keeps whatever it showed before.
        GlideHelper.loadTarget(Glide.with(context), avatarUrl, R.drawable.ic_avatar, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                mAvatarImageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * Formats each count into its template string. It styles the leading characters of the point
     * and coupon texts with buildStyledText from index 0 to the number's length. For example,
     * point 1250 styles the first 4 characters, so those templates must begin with the number for
     * the styling to cover it.
     */
    private void updateStats(String coupon, int point, int checkinDays) {
        String totalPoint = context.getString(R.string.string_mine_header_point_data_text, point);
        String totalCoupon = context.getString(R.string.string_coupon_header_number_text, coupon);
        mCheckinDaysTextView.setText(context.getString(R.string.string_mine_header_checkin_days_text, checkinDays));
        mTotalPointTextView.setText(CommonUtil.buildStyledText(totalPoint, 0, String.valueOf(point).length(), 18, true));
        // coupon.length() is read directly, so coupon must be non-null; the logged-out path passes
        // "0" for this reason.
        mTotalCouponTextView.setText(CommonUtil.buildStyledText(totalCoupon, 0, coupon.length(), 18, true));
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setListener(PopupView listener) {
        this.listener = listener;
    }

    /**
     * Nothing here listens for session or check-in changes. The owner must call this again after
     * login, logout or a room change to update the header.
     */
    public void refreshUserInfo() {
        if (UserSession.getInstance().isLoggedIn()) {
            UserData user = UserSession.getInstance().getUser();
            RoomData roomData = CheckinState.getInstance().getRoom();
            // With no current room, the address text is cleared rather than hidden; its visibility
            // is decided separately below.
            mAddressTextView.setText(roomData == null ? "" : roomData.getText());
            mNickNameTextView.setText(user.getNickname());
            loadAvatar(user.getUser_face());
            updateStats(user.getCoupon_num(), user.getIntegral(), user.getContinuous_sign_days());
            // In the logged-in branch the address is only ever made VISIBLE, never hidden. If it
            // was hidden by an earlier logged-out refresh and the room list is empty, it stays
            // hidden.
            if (!CheckinState.getInstance().isRoomListEmpty()) {
                mAddressTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // Logged-out reset: all counts are zero, the address is hidden, the default avatar is
            // shown and the name line shows the login/register prompt.
            updateStats("0", 0, 0);
            mAddressTextView.setVisibility(View.GONE);
            mAvatarImageView.setImageResource(R.drawable.ic_avatar);
            mNickNameTextView.setText(R.string.string_mine_header_login_register_text);
        }
    }

    @OnClick({R.id.id_item_view, R.id.id_coupon_itemView, R.id.id_point_itemView, R.id.id_checkin_itemView})
    public void onClick(View view) {
        // The login check comes before the switch, so a logged-out tap logs no analytics event.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openMobileLogin(context);
            return;
        }
        switch (view.getId()) {
            case R.id.id_checkin_itemView:
                // 签到
                Analytics.getInstance().onEvent(context, "click_sign_in");
                // Check-in opens no page here; it only asks the listener to show loading.
                listener.showLoading();
                break;
            case R.id.id_point_itemView:
                // 我的积分
                Analytics.getInstance().onEvent(context, "look_Integral");
                Navigator.openOrderListWeb(context, "http://h5.residence.example/my-integral");
                break;
            case R.id.id_coupon_itemView:
                // 我的优惠券
                Analytics.getInstance().onEvent(context, "look_coupon");
                Navigator.openOrderListWeb(context, "http://h5.residence.example/mycoupon");
                break;
            case R.id.id_item_view:
                Analytics.getInstance().onEvent(context, "change_avatar");
                Navigator.openNativeWebUntitled(context, "http://h5.residence.example/basic-info");
                break;
        }
    }

    @OnClick({R.id.id_order_item_view, R.id.id_order_wait_pay_textView, R.id.id_order_wait_send_textView,
            R.id.id_order_received_textView, R.id.id_order_after_sell_textView})
    public void startOrderClickTask(View view) {
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openMobileLogin(context);
            return;
        }
        // One shared analytics event is logged for all five entries before the switch picks the
        // page. Each entry differs only in the trailing index of the order-list address.
        Analytics.getInstance().onEvent(context, "look_market_order");
        switch (view.getId()) {
            case R.id.id_order_item_view:
                // 全部
                Navigator.openOrderListWeb(context, "http://h5.residence.example/order-list/0");
                break;
            case R.id.id_order_wait_pay_textView:
                // 待付款
                Navigator.openOrderListWeb(context, "http://h5.residence.example/order-list/0");
                break;
            case R.id.id_order_wait_send_textView:
                // 待发货
                Navigator.openOrderListWeb(context, "http://h5.residence.example/order-list/1");
                break;
            case R.id.id_order_received_textView:
                // 待收货
                Navigator.openOrderListWeb(context, "http://h5.residence.example/order-list/2");
                break;
            case R.id.id_order_after_sell_textView:
                // 售后服务
                Navigator.openOrderListWeb(context, "http://h5.residence.example/order-list/3");
                break;
        }
    }
}
