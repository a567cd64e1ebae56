/*
 * Renders a single header card with the chosen store's name and the house, cold water and hot
 * water balances, all read from the CheckinState singleton at bind time rather than from an item
 * list. It supplies exactly one item of one view type, laid out by a SingleLayoutHelper.
 * bindHeader sets the title, then bindFeeViews fills each fee view; because state is read only
 * while binding, the card shows new values only after it is rebound. Clicking the title or the
 * check item view opens a web page through Navigator.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.BalanceData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.util.SpannableBuilder;

import java.util.Locale;

public class BalanceListAdapter extends BaseDelegateAdapter {

    public BalanceListAdapter(Context context) {
        super(context);
    }

    /**
     * The amount is formatted to two decimals and the integer part is enlarged to size 18. For
     * example, 1234.5 becomes "1234.50" with "1234" enlarged. The span ends at indexOf('.'), so
     * the text relies on a dot separator. The amount is formatted with Locale.US so the decimal
     * mark is always '.'.
     */
    private CharSequence formatAmount(double amount) {
        String money = String.format(Locale.US, "%.2f", amount);
        SpannableBuilder.Builder builder = new SpannableBuilder.Builder(money);
        builder.setSizeSpan(18, 0, money.indexOf('.'));
        return builder.buildText();
    }

    /**
     * The three fees follow the same steps; a null RoomFeeData, or a null fee inside it, leaves
     * those views with whatever they showed before.
     */
    private void bindFeeViews(ViewHolder holder) {
        RoomFeeData roomFeeData = CheckinState.getInstance().getRoomFee();
        if (roomFeeData != null) {
            BalanceData roomFee = roomFeeData.getRoomfee();
            if (roomFee != null) {
                // The selected flag is set ahead of both branches, so a rebound view does not keep
                // a stale value.
                holder.mHouseFeeTextView.setSelected(roomFee.is_qianfei());
                if (roomFee.is_qianfei()) {
                    // When is_qianfei holds, the getQianfei amount is shown negated: 30.5 becomes
                    // "-30.50" with "-30" enlarged, and the bg_qianfei drawable goes in the right
                    // slot of the name view.
                    holder.mHouseFeeTextView.setText(formatAmount(-roomFee.getQianfei()));
                    holder.mHouseNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
                } else {
                    holder.mHouseFeeTextView.setText(formatAmount(roomFee.getBalance()));
                    // Passing 0 for all four slots removes the drawable set by the other branch.
                    holder.mHouseNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            // Cold water uses the same rule as the house fee, with its own name view receiving the
            // drawable.
            BalanceData coldWaterFee = roomFeeData.getCold_water_fee();
            if (coldWaterFee != null) {
                holder.mColdWaterFeeTextView.setSelected(coldWaterFee.is_qianfei());
                if (coldWaterFee.is_qianfei()) {
                    holder.mColdWaterFeeTextView.setText(formatAmount(-coldWaterFee.getQianfei()));
                    holder.mColdeWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
                } else {
                    holder.mColdWaterFeeTextView.setText(formatAmount(coldWaterFee.getBalance()));
                    holder.mColdeWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            BalanceData hotWaterFee = roomFeeData.getHot_water_fee();
            if (hotWaterFee != null) {
                holder.mHotWaterFeeTextView.setSelected(hotWaterFee.is_qianfei());
                if (hotWaterFee.is_qianfei()) {
                    holder.mHotWaterFeeTextView.setText(formatAmount(-hotWaterFee.getQianfei()));
                    holder.mHotWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_qianfei, 0);
                } else {
                    holder.mHotWaterFeeTextView.setText(formatAmount(hotWaterFee.getBalance()));
                    holder.mHotWaterNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_balance_item_view, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Every position goes through bindHeader; with one item, only position 0 reaches it.
        bindHeader((ViewHolder) holder, position, viewType);
    }

    public void bindHeader(ViewHolder holder, int position, int viewType) {
        RoomData data = CheckinState.getInstance().getRoom();
        if (data != null) {
            // Without a room in CheckinState the title falls back to a prompt string resource.
            holder.mTitleTextView.setText(data.getStore_name());
        } else {
            holder.mTitleTextView.setText(R.string.string_index_balance_select_store_text);
        }
        bindFeeViews(holder);
    }

    @Override
    public int getItemCount() {
        // Always one card; its content comes from CheckinState, not from a data list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1006;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one item, which matches getItemCount.
        return new SingleLayoutHelper();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_house_textView)
        TextView mHouseFeeTextView;
        @Bind(R.id.id_cold_water_textView)
        TextView mColdWaterFeeTextView;
        @Bind(R.id.id_hot_water_textView)
        TextView mHotWaterFeeTextView;
        @Bind(R.id.id_house_name_textView)
        TextView mHouseNameTextView;
        @Bind(R.id.id_cold_water_name_textView)
        TextView mColdeWaterNameTextView;
        @Bind(R.id.id_hot_water_name_textView)
        TextView mHotWaterNameTextView;
        @Bind(R.id.id_checkin_title_textView)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_checkin_title_textView, R.id.id_check_item_view})
        public void onClick(View v) {
            // Dispatches by view id: the check item view opens the fee page, the title opens the
            // order list page, and any other id does nothing.
            switch (v.getId()) {
                case R.id.id_check_item_view:
                    Navigator.openFeeWeb(v.getContext(), "http://h5.lodging.example/payment/record", "");
                    break;
                case R.id.id_checkin_title_textView:
                    Navigator.openOrderListWeb(v.getContext(), "http://h5.lodging.example/switch-bed");
                    break;
            }
        }
    }
}
