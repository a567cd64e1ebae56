/*
 * Lets the user pick an internet fee cycle (per day, week or month) and enter a count, and reports
 * both to the host, which is the context cast to PayTypeView. loadNetworkFee stores each cycle's
 * price in its option view's plain tag and the cycle key under R.id.item_tag, then selects day. A
 * click goes through onClickEvent to selectType, which copies the view's text and price into the
 * labels, calls showPaymentType(5) and updates the checked states. The two getters read the key,
 * price and count back.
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
 * @DESC: 业主缴纳物业-网络费 界面
 */
public class UITeamPayNetworkView extends RelativeLayout implements ComputeEditText.OnTextChangedListener {

    @Bind(R.id.id_network_frame_layout)
    FrameLayout mNetworkFrameLayout;

    @Bind(R.id.id_network_time_textView)
    TextView mNetWorkTimeTextView;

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
     * Cycle key of the selected option, "day", "week" or "month"; it stays null until the first
     * selectType.
     */
    private String mItemTag;

    private PayTypeView mCallback;

    public UITeamPayNetworkView(Context context) {
        this(context, null);
    }

    public UITeamPayNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        final View rootView = mInflater.inflate(R.layout.widget_team_network_fee_item_view, this);
        ButterKnife.bind(this, rootView);

        // This cast runs after inflation and binding, so a context of another type fails only once
        // the layout has been built.
        mCallback = (PayTypeView) context;

        // From here on, every edit of the count field calls onTextChanged2.
        mRoomDateEditText.setOnTextChangedListener(this);

    }

    @OnClick(value = {R.id.id_network_day_type_textView, R.id.id_network_week_type_textView, R.id.id_network_month_type_textView})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_network_day_type_textView:
                selectType(mNetworkDayTextView, false, false, true);
                break;

            case R.id.id_network_week_type_textView:
                selectType(mNetworkWeekTextView, false, true, false);
                break;

            case R.id.id_network_month_type_textView:
                selectType(mNetworkMonthTextView, true, false, false);
                break;

            default:
                break;

        }

    }

    /**
     * 选中选项
     */
    private void selectType(CheckedTextView view, boolean checkMonth, boolean checkWeek, boolean checkDay) {

        // Both tags come from loadNetworkFee, so it must run before any click; on a view without
        // tags, toString throws NullPointerException.
        mItemTag = view.getTag(R.id.item_tag).toString();

        mNetworkCycleTypeTextView.setText(view.getText());
        mNetworkCyclePriceTextView.setText(view.getTag().toString());

        mCallback.showPaymentType(5);

        // Exactly one option ends up checked. The parameters go month, week, day, so the week
        // option passes (false, true, false).
        mNetworkMonthTextView.setChecked(checkMonth);
        mNetworkWeekTextView.setChecked(checkWeek);
        mNetworkDayTextView.setChecked(checkDay);

    }


    /**
     * 初始化价格选项 (按天/按周/按月), 周价格为0时不可选
     */
    public void loadNetworkFee(PayFeeData.InternetFee networkFee) {

        // A week price of 0 or less disables the week option, leaving only day and month
        // clickable. Its tags are still set below.
        mNetworkWeekTextView.setEnabled(networkFee.getData().getWeek_price() > 0);

        mNetworkDayTextView.setTag(networkFee.getData().getDay_price());
        mNetworkWeekTextView.setTag(networkFee.getData().getWeek_price());
        mNetworkMonthTextView.setTag(networkFee.getData().getMonth_price());

        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkWeekTextView.setTag(R.id.item_tag, "week");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");

        selectType(mNetworkDayTextView, false, false, true);

    }

    @Override
    public void onTextChanged2(CharSequence num) {

        // Reports the current getBuyCount value together with 5, the same value that selectType
        // passes to showPaymentType.
        mCallback.showPaymentTypeState(5, mRoomDateEditText.getBuyCount());

    }

    /**
     * @return `收支类别`(房租,物业费等), 数量
     */
    public Pair<String, Integer> getNetworkExtraData() {

        // For example, after choosing week and entering 2, this returns ("week", 2).
        return Pair.create(mItemTag, mRoomDateEditText.getBuyCount());

    }

    /**
     * 获取: 单价与数量
     */
    public Pair<Float, Integer> getPayNetworkData() {

        // The price is parsed back from the label text that selectType copied from the tag, e.g.
        // "30.0" gives 30.0f. Text that is not a float throws NumberFormatException.
        return Pair.create(Float.valueOf(mNetworkCyclePriceTextView.getText().toString()), mRoomDateEditText.getBuyCount());

    }

}
