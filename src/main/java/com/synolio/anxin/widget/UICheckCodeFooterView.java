/*
 * Drives the footer of the code-check screen from the result given to bindCheckData. With action
 * "success" the button shows the confirm text and a tap calls checkCodeView.onCodeReset(). With
 * any other action, or no item, a five-second CountDownTimer writes the seconds left on the
 * button, and at the end or on a tap finishCountdown calls checkCodeView.onCodeCountdown(). Both
 * calls are skipped while no CheckCodeView has been set.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckCodeData;
import com.synolio.anxin.view.CheckCodeView;

/**
 * 核销视图底部：实付金额、备注和操作按钮。
 * A valid code ("success") offers the confirm button, which asks the CheckCodeView to verify the
 * order. Otherwise the button counts down and then hands back to scanning.
 */
public class UICheckCodeFooterView {

    /**
     * Total countdown; with the 1000 ms tick the button counts down from 5.
     */
    private static final long RESCAN_MILLIS = 5000L;

    private Activity activity;
    private LinearLayout rootView;
    private TextView mTotalFeeTextView;
    private TextView mRemarkTextView;
    private TextView mConfirmButton;
    private CheckCodeView checkCodeView;
    private CountDownTimer countDownTimer;

    /**
     * Inflates with attachToRoot false; the caller adds getRootView() to its list.
     */
    public UICheckCodeFooterView(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.widget_check_pay_code_footer_view, container, false);
        mTotalFeeTextView = (TextView) rootView.findViewById(R.id.id_total_fee_textView);
        mRemarkTextView = (TextView) rootView.findViewById(R.id.id_remark_textView);
        mConfirmButton = (TextView) rootView.findViewById(R.id.id_confirm_button);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public void setCheckCodeView(CheckCodeView checkCodeView) {
        this.checkCodeView = checkCodeView;
    }

    public void bindCheckData(CheckCodeData item) {
        // Each bind first stops a running countdown, so an earlier result cannot finish later and
        // send onCodeCountdown while newer data is shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (item != null) {
            mTotalFeeTextView.setVisibility(View.VISIBLE);
            mTotalFeeTextView.setText(activity.getString(R.string.string_check_order_total_text, item.getTotal_fee()));
            // A null or empty remark hides the line.
            mRemarkTextView.setVisibility(TextUtils.isEmpty(item.getUser_remark()) ? View.GONE : View.VISIBLE);
            mRemarkTextView.setText(activity.getString(R.string.string_check_order_remark_text, item.getUser_remark()));
        } else {
            mTotalFeeTextView.setVisibility(View.GONE);
            mRemarkTextView.setVisibility(View.GONE);
        }

        // A null item takes the countdown branch as well.
        if (item != null && TextUtils.equals(item.getAction(), "success")) {
            mConfirmButton.setText(R.string.string_check_order_confirm_text);
            mConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkCodeView != null) {
                        checkCodeView.onCodeReset();
                    }
                }
            });
        } else {
            mConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishCountdown();
                }
            });
            countDownTimer = new CountDownTimer(RESCAN_MILLIS, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up so the label shows whole seconds still to wait: 4980 ms shows 5,
                    // 2010 ms shows 3.
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                    mConfirmButton.setText(activity.getString(R.string.string_check_order_rescan_text, seconds));
                }

                @Override
                public void onFinish() {
                    finishCountdown();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Common end of the countdown, by tap or by timer; cancelling the timer here means a tap stops
     * onFinish from firing later.
     */
    private void finishCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Nothing is sent once the activity is finishing, so a timer that ends while it closes
        // does not reach the view.
        if (checkCodeView != null && !activity.isFinishing()) {
            checkCodeView.onCodeCountdown();
        }
    }
}
