/*
 * Lets the user pick a heating fee cycle (per day or per month) and enter a count, and reports
 * both to the host, which is the context cast to PayTypeView. loadHeatingFee stores each cycle's
 * price in the plain tag of its option view and the cycle key under R.id.item_tag, hides the week
 * option and selects day. selectType copies the chosen view's text and price into the labels and
 * notifies the host. Count edits reach the host through onTextChanged2, and the two getters read
 * the key, price and count back.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.view.PayTypeView;

/**
 * @DESC: 业主缴纳物业-供暖费 界面
 */
public class UITeamPayHeatingView extends RelativeLayout implements ComputeEditText.OnTextChangedListener {

    @Bind(R.id.id_network_frame_layout)
    FrameLayout mNetworkFrameLayout;

    @Bind(R.id.id_space_view)
    View mSpaceView;

    @Bind(R.id.id_network_cycle_textView)
    TextView mNetworkCycleTypeTextView;

    @Bind(R.id.id_network_price_textView)
    TextView mNetworkCyclePriceTextView;

    @Bind(R.id.id_network_fee_date_textView)
    ComputeEditText mRoomDateEditText;

    @Bind(R.id.id_network_day_type_textView)
    CheckedTextView mNetworkDayTextView;

    @Bind(R.id.id_network_week_type_textView)
    CheckedTextView mNetworkWeekTextView;

    @Bind(R.id.id_network_month_type_textView)
    CheckedTextView mNetworkMonthTextView;

    /**
     * Cycle key of the selected option, "day" or "month"; it stays null until the first
     * selectType.
     */
    private String mItemTag;

    private PayTypeView mCallback;

    public UITeamPayHeatingView(Context context) {
        this(context, null);
    }

    public UITeamPayHeatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must implement PayTypeView. The cast runs before inflation, so a wrong
        // context fails before any layout work.
        mCallback = (PayTypeView) context;

        LayoutInflater mInflater = LayoutInflater.from(context);
        final View rootView = mInflater.inflate(R.layout.widget_team_network_fee_item_view, this);
        ButterKnife.bind(this, rootView);

        mRoomDateEditText.setOnTextChangedListener(this);

    }

    /**
     * Only day and month are handled here. A click on the week view, which loadHeatingFee hides,
     * falls to default and changes nothing.
     */
    @OnClick(value = {R.id.id_network_day_type_textView, R.id.id_network_week_type_textView, R.id.id_network_month_type_textView})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_network_day_type_textView:
                selectType(mNetworkDayTextView, false, true);
                break;

            case R.id.id_network_month_type_textView:
                selectType(mNetworkMonthTextView, true, false);
                break;

            default:
                break;

        }

    }

    /**
     * 选中选项
     */
    private void selectType(CheckedTextView view, boolean checkMonth, boolean checkDay) {

        // Both tags are read here, so loadHeatingFee must run before any click; on a view without
        // tags, toString throws NullPointerException.
        mItemTag = view.getTag(R.id.item_tag).toString();

        mNetworkCycleTypeTextView.setText(view.getText());
        mNetworkCyclePriceTextView.setText(view.getTag().toString());

        mCallback.showPaymentType(9);

        // Exactly one of day and month ends up checked. The parameters go month then day, so the
        // day option passes (false, true).
        mNetworkMonthTextView.setChecked(checkMonth);
        mNetworkDayTextView.setChecked(checkDay);

    }


    /**
     * 初始化价格选项 (按天/按月)
     */
    public void loadHeatingFee(PayFeeData.HeatingFee networkFee) {

        // Hiding the week option leaves only day and month selectable for heating.
        mNetworkWeekTextView.setVisibility(GONE);

        mNetworkDayTextView.setTag(networkFee.getData().getDay_price());
        mNetworkMonthTextView.setTag(networkFee.getData().getMonth_price());

        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");

        selectType(mNetworkDayTextView, false, true);

    }

    @Override
    public void onTextChanged2(CharSequence num) {

        // Runs on every change to the count field and reports the current getBuyCount value
        // together with 9.
        mCallback.showPaymentTypeState(9, mRoomDateEditText.getBuyCount());

    }

    /**
     * @return `收支类别`(房租,物业费等), 数量
     */
    public Pair<String, Integer> getNetworkExtraData() {

        // For example, after choosing month and entering 3, this returns ("month", 3).
        return Pair.create(mItemTag, mRoomDateEditText.getBuyCount());

    }

    /**
     * 获取: 单价与数量
     */
    public Pair<Float, Integer> getPayNetworkData() {

        // The price is parsed back from the label text that selectType copied from the tag, e.g.
        // "120.0" gives 120.0f. Text that is not a float throws NumberFormatException.
        return Pair.create(Float.valueOf(mNetworkCyclePriceTextView.getText().toString()), mRoomDateEditText.getBuyCount());

    }

}
