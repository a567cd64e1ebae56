/*
 * Lists past recharges, one RechargeRecord per row, and opens a record's detail screen when a row
 * is tapped. Binding copies the record's text fields into the row, stores the record id as the row
 * tag, and colours the status red or gray by matching it against the success string. The inner
 * ViewHolder reads that tag in its click handler and uses the adapter's context field for
 * navigation. It must therefore stay a non-static inner class to reach that field.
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

import com.synolio.anxin.R;
import com.synolio.anxin.model.recharge.RechargeRecord;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 功能：充值记录
 */
public class RechargeRecordAdapter extends BaseRecyclerAdapter {

    private Context context;

    public RechargeRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_recharge_record_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int index, int viewType) {
        bindViewHolder(view, (ViewHolder) viewHolder, index, viewType);
    }

    public void bindViewHolder(View view, ViewHolder viewHolder, int index, int viewType) {
        RechargeRecord rechargeRecord = (RechargeRecord) getItem(index);

        viewHolder.mPhoneAscriptionTextview.setText(rechargeRecord.getTitle());
        viewHolder.mPhonetTextView.setText(rechargeRecord.getAccount());
        viewHolder.mRechargePriceTextview.setText(String.valueOf(rechargeRecord.getPay_fee()));
        viewHolder.mRechargeStateTextview.setText(rechargeRecord.getStatus());
        viewHolder.mRechargeTimeTextview.setText(rechargeRecord.getAdd_time());
        // ViewHolder.onClick casts this tag to String, so the id must be a String for the tap to
        // open the detail screen.
        viewHolder.itemView.setTag(rechargeRecord.getId());

        // The status is compared verbatim with the localized success text. It must be non-null,
        // since equals is called on it, and must match that string exactly to turn red; any other
        // status text is shown in gray.
        boolean isRechargeSuccess = rechargeRecord.getStatus().equals(context.getResources().getString(R.string.string_recharge_list_success_text));
        viewHolder.mRechargeStateTextview.setTextColor(isRechargeSuccess ?
                context.getResources().getColor(R.color.color_dark_red) : context.getResources().getColor(R.color.color_gray));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_phone_ascription_textview)
        TextView mPhoneAscriptionTextview;

        @Bind(R.id.id_phone_textview)
        TextView mPhonetTextView;

        @Bind(R.id.id_recharge_state_textview)
        TextView mRechargeStateTextview;

        @Bind(R.id.id_recharge_time_textview)
        TextView mRechargeTimeTextview;

        @Bind(R.id.id_recharge_price_textview)
        TextView mRechargePriceTextview;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            Navigator.openRechargeDetail(context, (String)view.getTag());
        }
    }
}
