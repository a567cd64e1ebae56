/*
 * Displays the signed-in user's greeting, address and avatar, an announcement banner, and the
 * room, cold-water and hot-water amounts, reading the data from the AppManager singleton rather
 * than taking it as parameters. The constructor inflates the layout into this view and binds its
 * fields and click handlers. Outside code must then call refreshUserInfo, refreshFeeViews and
 * setAnnoucement to fill it, since nothing here calls them. Clicks become Navigator calls; the
 * room and water entries first check is_qianfei(), and when it is true they open a charge screen
 * with a ChargeData instead of the fee detail.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.model.AnnoucementData;
import com.briviza.mobile.anxin.model.BalanceData;
import com.briviza.mobile.anxin.model.ChargeData;
import com.briviza.mobile.anxin.model.RoomCheckData;
import com.briviza.mobile.anxin.model.RoomData;
import com.briviza.mobile.anxin.model.UserData;

public class UserFunActionView extends LinearLayout {

    @Bind(R.id.id_hot_water_name_textView) TextView mHotWaterNameTextView; // 生活热水名称
    @Bind(R.id.id_cold_water_name_textView) TextView mColdeWaterNameTextView; // 生活冷水名称
    @Bind(R.id.id_house_name_textView) TextView mHouseNameTextView; // 房租名称
    @Bind(R.id.id_hot_water_textView) TextView mHotWaterFeeTextView; // 生活热水费
    @Bind(R.id.id_cold_water_textView) TextView mColdWaterFeeTextView; // 生活冷水费
    @Bind(R.id.id_house_textView) TextView mHouseFeeTextView; // 房租费
    @Bind(R.id.id_avatar_imageView) ImageView mAvatarImageView; // 用户头像
    @Bind(R.id.id_address_textView) TextView mAddressTextView; // 住户地址
    @Bind(R.id.id_nickname_textView) TextView mNickNameTextView; // 昵称欢迎语
    @Bind(R.id.id_marquee_item_view) View mMarqueeItemView; // 公告
    @Bind(R.id.id_annoucement_textView) TextView mAnnoucementTextView; // 公告

    /**
     * Null until setAnnoucement runs; the banner click passes whatever is stored, null included.
     */
    private AnnoucementData annoucement;

    public UserFunActionView(Context context) {
        this(context, null);
    }

    public UserFunActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private SpannableString formatFee(double value) {
        // Locale.US guarantees '.' as the separator that the next argument names, e.g. 12.5
        // becomes "12.50" and -3 becomes "-3.00" whatever the device locale.
        return ImageLoader.buildSpannable(String.format(Locale.US, "%.2f", value), '.', 20, false);
    }

    private void initView(Context context) {
        // Inflation must come first so the ids bound next exist; the layout is attached directly
        // under this view.
        inflate(context, R.layout.widget_index_user_funaction_view, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.id_view_bill_textView)
    public void onViewBalanceClickEvent() {
        // 账单情况
        com.briviza.mobile.anxin.util.Navigator.openBill(getContext());
    }

    @OnClick(R.id.id_profile_item_view)
    public void onUserViewClickEvent() {
        // 点击用户详情信息界面
        com.briviza.mobile.anxin.util.Navigator.openProfile(getContext());
    }

    @OnClick(R.id.id_check_item_view)
    public void onCheckinClickData() {
        Navigator.openCheckin(getContext());
    }

    @OnClick({R.id.id_item_room_fee_textView, R.id.id_item_water_fee_textView,
            R.id.id_item_network_fee_textView, R.id.id_item_electric_fee_textView,
            R.id.id_item_qian_fee_textView, R.id.id_item_repair_textView})
    public void onItemClickEvent(View view) {
        // Room check data is read at click time; while it is null, none of the six items does
        // anything.
        RoomCheckData data = AppManager.getInstance().getRoomCheckData();
        if (data != null) {
            switch (view.getId()) {
                case R.id.id_item_room_fee_textView: // 房费
                    handleBalanceCharge(data.getRoomfee());
                    break;
                case R.id.id_item_water_fee_textView: // 水费
                    handleWaterFeeCharge(data);
                    break;
                case R.id.id_item_network_fee_textView: // 网络费
                    // The network and electric entries go straight to the fee detail with the
                    // codes shown, without any is_qianfei() check.
                    Navigator.openFeeDetail(getContext(), 3);
                    break;
                case R.id.id_item_electric_fee_textView: // 电费
                    Navigator.openFeeDetail(getContext(), 4);
                    break;
                case R.id.id_item_qian_fee_textView: // 欠费查询
                    Navigator.openArrears(getContext());
                    break;
                case R.id.id_item_repair_textView: // 维修服务
                    Navigator.openRepair(getContext());
                    break;
            }
        }
    }

    /**
     * A null room entry makes the click a no-op.
     */
    private void handleBalanceCharge(BalanceData data) {
        if (data != null) {
            if (data.is_qianfei()) { // 判断是否有欠费
                // Copies the entry into a new ChargeData, with the qianfei amount as the money and
                // the text as the remark.
                ChargeData chargeData = new ChargeData();
                chargeData.setSubject_id(data.getSubject_id());
                chargeData.setSubject_name(data.getSubject_name());
                chargeData.setMoney(data.getQianfei());
                chargeData.setUpdate_time(data.getUpdate_time());
                chargeData.setRemark(data.getText());
                Navigator.openCharge(getContext(), chargeData);
            } else {
                Navigator.openFeeDetail(getContext(), 0);
            }
        }
    }

    /**
     * Cold water is checked first. When both water entries are in arrears, only the cold water
     * charge is opened. A missing entry is treated as not in arrears.
     */
    private void handleWaterFeeCharge(RoomCheckData data) {
        BalanceData coldWater = data.getCold_water_fee();
        BalanceData hotWater = data.getHot_water_fee();
        if (coldWater != null && coldWater.is_qianfei()) {
            ChargeData chargeData = new ChargeData();
            chargeData.setSubject_id(coldWater.getSubject_id());
            chargeData.setSubject_name(coldWater.getSubject_name());
            chargeData.setMoney(coldWater.getQianfei());
            chargeData.setUpdate_time(coldWater.getUpdate_time());
            chargeData.setRemark(coldWater.getText());
            Navigator.openCharge(getContext(), chargeData);
        } else if (hotWater != null && hotWater.is_qianfei()) {
            ChargeData chargeData = new ChargeData();
            chargeData.setSubject_id(hotWater.getSubject_id());
            chargeData.setSubject_name(hotWater.getSubject_name());
            chargeData.setMoney(hotWater.getQianfei());
            chargeData.setUpdate_time(hotWater.getUpdate_time());
            chargeData.setRemark(hotWater.getText());
            Navigator.openCharge(getContext(), chargeData);
        } else {
            // Reached when each water entry is either missing or reports is_qianfei() as false.
            Navigator.openFeeDetail(getContext(), 1);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshUserInfo() {
        AppManager manager = AppManager.getInstance();
        // When isLogin() is false, the previous texts and avatar stay as they were.
        if (manager.isLogin()) {
            UserData userData = manager.getUserData(); // 用户信息
            RoomData roomData = manager.getRoomData(); // 地址信息
            // Both getters are dereferenced directly, so while isLogin() is true neither may
            // return null.
            mAddressTextView.setText(roomData.getText());
            mNickNameTextView.setText(getResources()
                    .getString(R.string.string_index_welcome_user_text, userData.getNickname()));
            ImageLoader.loadImage(getContext(), userData.getUser_face(), mAvatarImageView);
        }
    }

    @OnClick(R.id.id_notice_exit_textView)
    public void onNoticeExitClickEvent() {
        // GONE also gives up the banner's space, and nothing in this view makes it visible again.
        mMarqueeItemView.setVisibility(GONE);
    }

    @OnClick(R.id.id_annoucement_textView)
    public void onNoticeItemClickEvent() {
        com.briviza.mobile.anxin.util.Navigator.openAnnoucement(getContext(), annoucement);
    }

    public void setAnnoucement(AnnoucementData annoucementData) {
        this.annoucement = annoucementData;
        // The argument is dereferenced, so it must not be null.
        mAnnoucementTextView.setText(annoucementData.getText());
    }

    /**
     * 刷新费用信息
     */
    public void refreshFeeViews() {
        // This is not null-checked, so the method may only be called once room check data exists;
        // an absent entry below just leaves its previous display.
        RoomCheckData data = AppManager.getInstance().getRoomCheckData();
        // 房费
        BalanceData roomFee = data.getRoomfee();
        if (roomFee != null) {
            // The selected state mirrors is_qianfei(), so state-based drawables or text colors on
            // this view can react to it.
            mHouseFeeTextView.setSelected(roomFee.is_qianfei());
            if (roomFee.is_qianfei()) {
                // The owed amount is negated, e.g. a qianfei of 35.5 shows as "-35.50"; otherwise
                // the balance is shown as it is.
                mHouseFeeTextView.setText(formatFee(-roomFee.getQianfei()));
                // Puts bg_qianfei on the right of the name; the else branch clears all four
                // compound drawables.
                mHouseNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
            } else {
                mHouseFeeTextView.setText(formatFee(roomFee.getBalance()));
                mHouseNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // 冷水费
        BalanceData coldWaterFee = data.getCold_water_fee();
        // Same steps as the room entry, applied to the cold-water views.
        if (coldWaterFee != null) {
            mColdWaterFeeTextView.setSelected(coldWaterFee.is_qianfei());
            if (coldWaterFee.is_qianfei()) {
                mColdWaterFeeTextView.setText(formatFee(-coldWaterFee.getQianfei()));
                mColdeWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
            } else {
                mColdWaterFeeTextView.setText(formatFee(coldWaterFee.getBalance()));
                mColdeWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // 热水费
        BalanceData hotWaterFee = data.getHot_water_fee();
        // Same steps again for the hot-water views.
        if (hotWaterFee != null) {
            mHotWaterFeeTextView.setSelected(hotWaterFee.is_qianfei());
            if (hotWaterFee.is_qianfei()) {
                mHotWaterFeeTextView.setText(formatFee(-hotWaterFee.getQianfei()));
                mHotWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
            } else {
                mHotWaterFeeTextView.setText(formatFee(hotWaterFee.getBalance()));
                mHotWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
