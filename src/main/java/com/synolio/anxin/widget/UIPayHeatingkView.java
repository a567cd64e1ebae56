/*
 * Drives the heating-fee row on top of views bound by ButterKnife. bindHeatingData loads each
 * cycle view's price and key, hides week, and selects day by simulating a click. onClickEvent
 * checks the clicked view, unchecks the previous one, copies its label and price into the summary
 * views and reports type 9 to the PayTypeView host. Count edits report type 9 with the new count,
 * and the two getters read back the last selection.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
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

/**
 * Controller for the heating-fee row: the user picks a day or month billing cycle and enters a
 * count, and the choice is reported to the hosting PayTypeView.
 */
public class UIPayHeatingkView implements ComputeEditText.OnTextChangedListener {
    @Bind(R.id.id_network_fee_date_textView)
    ComputeEditText mRoomDateEditText;
    @Bind(R.id.id_network_day_type_textView)
    CheckedTextView mNetworkDayTextView;
    @Bind(R.id.id_network_month_type_textView)
    CheckedTextView mNetworkMonthTextView;
    @Bind(R.id.id_network_frame_layout)
    FrameLayout mNetworkFrameLayout;
    @Bind(R.id.id_space_view)
    View mSpaceView;
    @Bind(R.id.id_name_textView)
    TextView mNameTextView;
    @Bind(R.id.id_network_week_type_textView)
    CheckedTextView mNetworkWeekTextView;
    @Bind(R.id.id_network_cycle_textView)
    TextView mNetworkCycleTypeTextView;
    @Bind(R.id.id_network_price_textView)
    TextView mNetworkCyclePriceTextView;

    /**
     * selectedView and tag hold the last clicked cycle view and its key; both stay null until the
     * first click.
     */
    private CheckedTextView selectedView;
    private String tag;
    private PayTypeView payCallback;

    public UIPayHeatingkView(Context context, View rootView) {
        // Binding must come first, because mRoomDateEditText is null until then and is used at the
        // end of the constructor.
        ButterKnife.bind(this, rootView);
        // The Context passed in must be the activity implementing PayTypeView, or this cast throws
        // ClassCastException.
        payCallback = (PayTypeView) context;

        mRoomDateEditText.setOnTextChangedListener(this);
    }

    /**
     * tag is null if this is called before any cycle click.
     */
    public Pair<String, Integer> getTagAndCount() {
        return Pair.create(tag, mRoomDateEditText.getBuyCount());
    }

    /**
     * Each cycle view carries two tags: the plain tag holds its price, and the item_tag key holds
     * "day" or "month". Both must be set before performClick, because onClickEvent reads them
     * straight away.
     */
    public void bindHeatingData(CheckRoomData.HeatingData heatingData) {
        mNameTextView.setText(R.string.string_payment_heating_fee_text);
        mNetworkWeekTextView.setVisibility(View.GONE);
        mNetworkDayTextView.setTag(heatingData.getDay_price());
        mNetworkMonthTextView.setTag(heatingData.getMonth_price());
        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");
        mNetworkDayTextView.performClick();
    }

    @Override
    public void onTextChanged2(CharSequence s) {
        // 9 is the heating fee type
        payCallback.showPaymentTypeState(9, mRoomDateEditText.getBuyCount());
    }

    /**
     * Parses the price text that onClickEvent copied from the tag; for example a tag printing as
     * "12.5" returns 12.5f. Float.valueOf throws NumberFormatException if the text is not a
     * number.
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
        // Requires both tags from bindHeatingData; an unset tag makes toString throw
        // NullPointerException.
        tag = view.getTag(R.id.item_tag).toString();
        mNetworkCycleTypeTextView.setText(view.getText());
        mNetworkCyclePriceTextView.setText(view.getTag().toString());

        // Only the type is reported here; the count goes to the host from onTextChanged2.
        payCallback.showPaymentType(9);
    }
}
