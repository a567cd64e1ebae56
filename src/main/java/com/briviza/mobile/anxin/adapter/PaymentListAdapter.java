/*
 * Shows payments grouped into sections in a RecyclerView. Each SectionData item is either a group
 * header or a payment row. A header is marked by the key _title and drawn as a single text view
 * with the group name. A payment row shows its date, amount, subject name and an icon picked by
 * subject id. Row clicks read the payment back from the item view's tag and open its detail
 * screen.
 */
package com.briviza.mobile.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.model.PayGroupData;
import com.briviza.mobile.anxin.model.PaymentData;
import com.briviza.mobile.anxin.model.SectionData;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class PaymentListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {
    public PaymentListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemView(View itemView, RecyclerView.ViewHolder holder, int position,
                           int itemViewType) {
        // Both branches cast the section's payload by view type: headers carry PayGroupData and
        // rows carry PaymentData, so a mismatched payload fails with a ClassCastException.
        SectionData section = getItem(position);
        if (itemViewType == 0) {
            PayGroupData data = (PayGroupData)section.get_data();
            // The header layout's root is itself the TextView, so the item view is cast directly
            // and no holder fields are needed.
            TextView textView = (TextView)itemView;
            textView.setText(data.getGroup_name());
        } else if (itemViewType == 1) {
            PaymentData data = (PaymentData)section.get_data();
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.itemView.setTag(data);
            // The newline splits each text into two lines, weekday over time and amount over
            // subject name. buildStyledText gets 16 and false for the date, and 18 and true for
            // the amount.
            String date = String.format("%s\n%s", data.getWeek(), data.getTime());
            viewHolder.mWeekTextView.setText(ImageLoader.buildStyledText(date, 16, false));
            String moneyString = String.format("%s\n%s", data.getMoney(), data.getSubject_name());
            viewHolder.mTradeTextView.setText(ImageLoader.buildStyledText(moneyString, 18, true));
            // Subject ids are compared as strings. An id matching no branch leaves whatever icon
            // the recycled holder showed last.
            if (TextUtils.equals(data.getSubject_id(), "13001")) {
                viewHolder.mTradeImageView.setImageResource(R.drawable.ic_house_fee);
            } else if (TextUtils.equals(data.getSubject_id(), "13004")) {
                viewHolder.mTradeImageView.setImageResource(R.drawable.ic_cold_water_fee);
            } else if (TextUtils.equals(data.getSubject_id(), "13005")) {
                viewHolder.mTradeImageView.setImageResource(R.drawable.ic_hot_water_fee);
            } else if (TextUtils.equals(data.getSubject_id(), "13003")) {
                viewHolder.mTradeImageView.setImageResource(R.drawable.ic_network_fee);
            } else if (TextUtils.equals(data.getSubject_id(), "13004")) {
                viewHolder.mTradeImageView.setImageResource(R.drawable.ic_repair_fee);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.adapter_payment_item_type_title_view, parent, false);
            // Headers need no bound fields, so an empty anonymous ViewHolder just wraps the
            // inflated view.
            return new RecyclerView.ViewHolder(itemView) {
            };
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.adapter_payment_item_type_data_view, parent, false);
            return new ViewHolder(itemView);
        }
        // getItemViewType returns only 0 or 1, so this null is not reached for types it produces.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        SectionData section = getItem(position);
        // The key _title marks a header, and any other key is a payment row; a null key throws
        // here.
        if (section.getKey().equals("_title")) {
            return 0;
        }
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ic_week_textView)
        TextView mWeekTextView;
        @Bind(R.id.id_trade_imageView)
        ImageView mTradeImageView;
        @Bind(R.id.id_trade_textView)
        TextView mTradeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClickEvent(View view) {
            // Reads the PaymentData stored as the tag in onBindItemView and passes the whole
            // object to the detail screen.
            PaymentData data = (PaymentData) view.getTag();
            Navigator.openPaymentDetail(view.getContext(), data);
        }
    }
}
