/*
 * Shows a list of coupons in a RecyclerView, optionally led by a header row with a checkbox and
 * the coupon count. Positions map to data through getCouponData, which shifts by one when
 * hasHeader is set, and getItemViewType, getItemCount and getItem follow the same offset. Binding
 * reads selectedId and state, set from outside, to decide check marks and the used or expired
 * look, so they should be set before the list refreshes. Taps go to a CouponView listener:
 * selection through onCouponSelected, and the detail toggle through onCouponUpdated with the row's
 * adapter position.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.view.CouponView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class CouponItemAdapter extends BaseRecyclerAdapter {
    /**
     * When true, position 0 is the header and every coupon sits one position later.
     */
    private boolean hasHeader = false;
    private CouponView listener;
    /**
     * Compared with the used and expired strings from resources; null or any other value leaves
     * rows in their normal look.
     */
    private String state;
    /**
     * Id of the chosen coupon. A row's checkbox is checked when its coupon id equals this, and the
     * header checkbox is checked when it is 0, the default.
     */
    private int selectedId;

    public CouponItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        // Null for the header row, since getCouponData returns null at position 0 when hasHeader
        // is set.
        CouponData data = getCouponData(position);
        if (viewType == 0) {    //Header View
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The header's tag is therefore null, so tapping its checkbox passes null to
            // onCouponSelected.
            headerHolder.mNoUsedTextView.setTag(data);

            // Counts only the coupons, not the header: for 3 coupons the string is formatted with
            // 3.
            headerHolder.mCouponNumberTextView.setText(context.getString(
                    R.string.string_choice_coupon_list_item_number_text, getItems().size()));
            headerHolder.mNoUsedTextView.setChecked(selectedId == 0 ? true : false);
            headerHolder.mNoUsedTextView.setOnClickListener(couponClickListener);
            return;
        }
        if (viewType == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTitleTextView.setText(data.getTitle());
            viewHolder.mUseTimeTextView.setText(data.getStart_time() + " ~ " + data.getEnd_time());
            viewHolder.mPriceTypeTextView.setText(data.getType());
            viewHolder.mBriefTextView.setText(data.is_limit() ?
                    context.getString(R.string.string_coupon_item_limit_true_text)
                    : context.getString(R.string.string_coupon_item_limit_false_text));
            viewHolder.mSurplusTimeTextView.setText(data.getResidue());
            // A price of 12.5 gives the currency sign, a space and 12.50. The sign is at index 0,
            // so the range passed runs from 1 to 7, covering the space and the digits.
            String price = String.format("\u00a5 %.2f", data.getPrice());
            viewHolder.mPriceTextView.setText(CommonUtil.buildStyledText(
                    price, price.indexOf("\u00a5") + 1, price.length(), 18, true));
            // A disabled coupon hides its checkbox and gets no row click listener. Passing null
            // also removes a listener left on a recycled holder by an enabled coupon.
            viewHolder.mCouponMoneyTextView.setVisibility(data.is_enable() ? View.VISIBLE : View.GONE);
            viewHolder.mCouponMoneyTextView.setTag(data);
            viewHolder.itemView.setTag(data);
            viewHolder.itemView.setOnClickListener(data.is_enable() ? couponClickListener : null);
            viewHolder.mCouponMoneyTextView.setChecked(selectedId == data.getId());
            viewHolder.mCouponMoneyTextView.setOnClickListener(couponClickListener);
            viewHolder.mNewImageView.setVisibility(data.is_new() ? View.VISIBLE : View.GONE);
            // Only with a header does a disabled coupon mark the row selected and show its
            // explanation text.
            if (hasHeader) {
                viewHolder.itemView.setSelected(!data.is_enable());
                viewHolder.mExplainTextView.setText(data.getText());
            }
            // The state checks run after the normal binding, so the used or expired look overrides
            // it; a null state skips both.
            if (state != null && context.getResources().getString(R.string.string_coupon_state_used_text).equals(state)) {
                applyDisabledStyle(viewHolder);
                viewHolder.mUsedImageView.setVisibility(View.VISIBLE);
            }
            if (state != null && context.getResources().getString(R.string.string_coupon_state_expired_text).equals(state)) {
                applyDisabledStyle(viewHolder);
                viewHolder.itemView.setSelected(true);
                viewHolder.mExpiredImageView.setVisibility(View.VISIBLE);
            }

            //详细使用说明
            viewHolder.mCheckContentImageView.setTag(data);
            // Stores the adapter position, which includes the header offset when hasHeader is set,
            // for checkClickListener to report.
            viewHolder.mCheckContentImageView.setTag(R.id.id_position, position);
            viewHolder.mCheckContentImageView.setOnClickListener(checkClickListener);
            // The detail toggle is shown only for coupons with is_limit; its selected state and
            // the limit layout's background follow is_open.
            viewHolder.mCheckContentImageView.setVisibility(
                    data.is_limit() ? View.VISIBLE : View.GONE);
            viewHolder.mCheckContentImageView.setSelected(data.is_open());
            viewHolder.mLimitRelativeLayout.setBackground(data.is_open() ?
                    ContextCompat.getDrawable(context, R.drawable.ic_coupon_item_buttom) :
                    ContextCompat.getDrawable(context, R.drawable.ic_coupon_item_center));

            viewHolder.mLimitTypeTextView.setText(data.getBrief());
            viewHolder.mLimitTypeTextView.setVisibility(data.is_open() ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(CouponView l) {
        this.listener = l;
    }

    /**
     * Shared by the used and expired states: marks the row selected and hides the new badge and
     * the remaining-time text.
     */
    private void applyDisabledStyle(ViewHolder viewHolder) {
        viewHolder.itemView.setSelected(true);
        viewHolder.mNewImageView.setVisibility(View.GONE);
        viewHolder.mSurplusTimeTextView.setVisibility(View.GONE);
    }

    /**
     * Used by the header checkbox, each enabled row and each row checkbox. It forwards the view's
     * tag, a CouponData or null for the header, and does nothing while no listener is set.
     */
    private View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCouponSelected((CouponData) v.getTag());
            }
        }
    };
    /**
     * The position tag holds an Integer set during binding, so converting it to text and parsing
     * it back yields the same adapter position.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String index = v.getTag(R.id.id_position).toString();
            if (listener != null) {
                listener.onCouponUpdated(Integer.parseInt(index), (CouponData) v.getTag());
            }
        }

    };

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so these two branches cover every row it produces.
        if (viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.adapter_choice_coupon_header_view,
                    parent, false));
        } else if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_coupon_list_item_view,
                    parent, false));
        }
        return null;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public Object getItem(int position) {
        return getCouponData(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * An empty list shows nothing, not even the header; otherwise the header adds one row, so 3
     * coupons give 4 rows.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (count == 0) {
            return 0;
        } else {
            return hasHeader ? count + 1 : count;
        }
    }

    /**
     * With a header, position 0 gives null and position 2 gives the coupon at index 1; without
     * one, positions equal indexes.
     */
    public CouponData getCouponData(int position) {
        if (hasHeader && position == 0) {
            return null;
        }
        position = hasHeader ? position - 1 : position;

        return (CouponData) super.getItem(position);
    }

    /**
     * The constructor has ButterKnife fill the annotated fields from the inflated row, so they are
     * ready before the first bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_new_imageView)
        ImageView mNewImageView;
        @Bind(R.id.id_used_imageView)
        ImageView mUsedImageView;
        @Bind(R.id.id_expired_imageView)
        ImageView mExpiredImageView;
        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_price_type_textView)
        TextView mPriceTypeTextView;
        @Bind(R.id.id_use_time_textView)
        TextView mUseTimeTextView;
        @Bind(R.id.id_explain_textView)
        TextView mExplainTextView;
        @Bind(R.id.id_surplus_time_textView)
        TextView mSurplusTimeTextView;
        @Bind(R.id.id_coupon_money_textView)
        CheckBox mCouponMoneyTextView;
        @Bind(R.id.id_brief_textView)
        TextView mBriefTextView;
        @Bind(R.id.id_item_view)
        LinearLayout mItemView;
        @Bind(R.id.id_limit_relativeLayout)
        RelativeLayout mLimitRelativeLayout;
        @Bind(R.id.id_check_content_imageView)
        ImageView mCheckContentImageView;
        @Bind(R.id.id_limit_type_textView)
        TextView mLimitTypeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_no_used_textView)
        CheckBox mNoUsedTextView;
        @Bind(R.id.id_coupon_number_textView)
        TextView mCouponNumberTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
