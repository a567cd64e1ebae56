/*
 * Inflates the check-result header layout and fills it with the outcome of a code check. The
 * object is not a View itself. The constructor inflates without attaching to container and binds
 * the fields through the view binder, so the caller must add getRootView() to a parent.
 * bindCheckData can be called repeatedly: it first resets the title's selected state and hides the
 * order details, then picks the icon level, title text and detail visibility from the item's
 * action.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckCodeData;

/**
 * 核销视图显示控件
 */
public class UICheckCodeHeaderView {

    @Bind(R.id.id_icon_imageView)
    ImageView mCheckIconImageView;
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_order_itemView)
    View mOrderItemView;
    @Bind(R.id.id_ordersn_textView)
    TextView mOrderSnTextView;
    @Bind(R.id.id_order_state_textView)
    TextView mOrderStateTextView;
    @Bind(R.id.id_buyTime_textView)
    TextView mBuyTimeTextView;
    @Bind(R.id.id_userTime_textView)
    TextView mUserTimeTextView;
    @Bind(R.id.id_operator_textView)
    TextView mOperatorTextView;

    private Context context;
    private LinearLayout rootView;

    public UICheckCodeHeaderView(Context context, ViewGroup container) {
        this.context = context;
        // The cast requires the layout's root to be a LinearLayout. Because attachToRoot is false,
        // container only supplies layout parameters.
        this.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_check_pay_code_header_view, container, false);
        ButterKnife.bind(this, rootView);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public void bindCheckData(CheckCodeData item) {
        mTitleTextView.setSelected(false);
        mOrderItemView.setVisibility(View.GONE);
        // A null item is shown like an unknown action: icon level 2, the error title, and the
        // details left hidden.
        if (item == null) {
            mCheckIconImageView.setImageLevel(2);
            mTitleTextView.setText(R.string.string_check_order_failure_error_text);
        } else {
            // Detail texts are filled for every non-null item, even when the action keeps
            // mOrderItemView hidden. The operator line is always formatted with an empty string.
            mOrderSnTextView.setText(context.getString(R.string.string_check_order_sn_text, item.getOrder_sn()));
            mBuyTimeTextView.setText(context.getString(R.string.string_check_order_buytime_text, item.getCreate_time()));
            mUserTimeTextView.setText(context.getString(R.string.string_check_order_usetime_text, item.getUse_time()));
            mOperatorTextView.setText(context.getString(R.string.string_check_order_operator_text, ""));
            if (TextUtils.equals(item.getAction(), "success")) {
                mOrderItemView.setVisibility(View.VISIBLE);
                mCheckIconImageView.setImageLevel(1);
                // Selected state is set only on success; every bind clears it first.
                mTitleTextView.setSelected(true);
                mTitleTextView.setText(R.string.string_check_order_success_text);
            } else if (TextUtils.equals(item.getAction(), "fail")) {
                mOrderItemView.setVisibility(View.VISIBLE);
                mCheckIconImageView.setImageLevel(2);
                mTitleTextView.setText(R.string.string_check_order_failure_invalid_text);
            } else {
                mCheckIconImageView.setImageLevel(2);
                mTitleTextView.setText(R.string.string_check_order_failure_error_text);
            }
        }
    }

}
