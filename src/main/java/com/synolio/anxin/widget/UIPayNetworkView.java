/*
 * Drives the network-fee row. bindNetworkData shows or hides the description area, stores each
 * cycle's price and key on its view, disables week when its price is not above zero, and selects
 * day by a simulated click. onClickEvent checks the clicked view, unchecks the previous one,
 * mirrors its label and price into the summary views and reports type 5 to the PayTypeView host.
 * Count edits report type 5 with the count, and the getters read back the last selection.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckRoomData;
import com.synolio.anxin.view.PayTypeView;

public class UIPayNetworkView implements ComputeEditText.OnTextChangedListener {
    @Bind(R.id.id_network_fee_date_textView)
    ComputeEditText mRoomDateEditText;
    @Bind(R.id.id_network_day_type_textView)
    CheckedTextView mNetworkDayTextView;
    @Bind(R.id.id_network_week_type_textView)
    CheckedTextView mNetworkWeekTextView;
    @Bind(R.id.id_network_month_type_textView)
    CheckedTextView mNetworkMonthTextView;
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

    /**
     * The last clicked cycle view and its key; both stay null until the first click.
     */
    private CheckedTextView selectedView;
    private String tag;

    private PayTypeView payCallback;

    public UIPayNetworkView(Context context, View rootView) {
        // Binding must come first, because mRoomDateEditText is null until then.
        ButterKnife.bind(this, rootView);
        // The Context must be the activity implementing PayTypeView, or the cast fails.
        payCallback = (PayTypeView) context;

        mRoomDateEditText.setOnTextChangedListener(this);
    }

    /**
     * tag is null if this is called before any cycle click.
     */
    public Pair<String, Integer> getTagAndCount() {
        return Pair.create(tag, mRoomDateEditText.getBuyCount());
    }

    public void bindNetworkData(CheckRoomData.NetworkData networkData, String desc) {
        // A null or empty desc hides both the frame and the spacer; for example "" gives GONE, and
        // any non-empty text gives VISIBLE.
        mNetworkFrameLayout.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mSpaceView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mNetWorkTimeTextView.setText(desc);
        // A week price of 0 or below disables the week view, so taps on it are not delivered; for
        // example 0 disables it and 15 enables it.
        mNetworkWeekTextView.setEnabled(networkData.getWeek_price() > 0);
        mNetworkDayTextView.setTag(networkData.getDay_price());
        mNetworkWeekTextView.setTag(networkData.getWeek_price());
        mNetworkMonthTextView.setTag(networkData.getMonth_price());
        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkWeekTextView.setTag(R.id.item_tag, "week");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");
        // Must come after all tags are set, because the resulting onClickEvent reads both tags of
        // the day view.
        mNetworkDayTextView.performClick();
    }

    @Override
    public void onTextChanged2(CharSequence s) {
        // 5 is the network fee type
        payCallback.showPaymentTypeState(5, mRoomDateEditText.getBuyCount());
    }

    /**
     * Float.valueOf throws NumberFormatException if the price text is not a number; for example
     * "30.0" returns 30.0f.
     */
    public Pair<Float, Integer> getPriceAndCount() {
        return Pair.create(Float.valueOf(mNetworkCyclePriceTextView.getText().toString()),
                mRoomDateEditText.getBuyCount());
    }

    @OnClick({R.id.id_network_day_type_textView, R.id.id_network_week_type_textView, R.id.id_network_month_type_textView})
    void onClickEvent(CheckedTextView view) {
        // Clicking the view that is already selected skips the check toggling but still refreshes
        // the summary and notifies the host.
        if (view != selectedView) {
            view.setChecked(true);
            if (selectedView != null) {
                selectedView.setChecked(false);
            }
        }
        selectedView = view;
        // Relies on the item_tag and price tags set by bindNetworkData; an unset tag makes
        // toString throw NullPointerException.
        tag = view.getTag(R.id.item_tag).toString();
        mNetworkCycleTypeTextView.setText(view.getText());
        mNetworkCyclePriceTextView.setText(view.getTag().toString());

        // Only the type is reported here; onTextChanged2 reports the count.
        payCallback.showPaymentType(5);
    }
}
