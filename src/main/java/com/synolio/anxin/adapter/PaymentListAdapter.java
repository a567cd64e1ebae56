/*
 * Shows payments as sectioned rows. An item whose key is "_title" is view type 0 and becomes a
 * plain text header. Any other key is type 1, and its value is cast to PaymentData and drawn into
 * ViewHolder. Binding stores the PaymentData as the row's tag, which ViewHolder.onClickEvent reads
 * back to open the payment detail. paymentList is kept only by setPayments and getPaymentList, and
 * binding never reads it: rows always come from getItem.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class PaymentListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * Accumulated payment records. Nothing in the row binding reads this list.
     */
    private List<PaymentData> paymentList = new ArrayList<>();

    public PaymentListAdapter(Context context) {
        super(context);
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
            // The tag is the PaymentData set in onBindItemViewHolder, so the detail screen opens
            // for the payment shown in this row when it was last bound.
            PaymentData data = (PaymentData) view.getTag();
            Navigator.openPaymentDetail(view.getContext(), data);
        }

    }

    /**
     * With cleance true the list is replaced by list's contents. With false they are appended, so
     * passing the same list twice with false stores every record twice. list must not be null,
     * because addAll would throw.
     */
    public void setPayments(List<PaymentData> list,boolean cleance) {
        if(cleance){
            paymentList.clear();
        }
        paymentList.addAll(list);
    }
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1. Header rows use an anonymous holder because only the
        // cell's text is set on them. Any other type returns null.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.adapter_payment_item_type_title_view, parent, false)) {
            };
        } else if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_payment_item_type_data_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(View cell, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        final SectionData invoice = getItem(position);
        // For headers the inflated root view itself is the TextView, and the section value's
        // toString becomes the title.
        if (viewType == 0) {
            ((TextView) cell).setText(invoice.getValue().toString());
        } else if (viewType == 1) {
            final PaymentData data = (PaymentData) invoice.getValue();
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.itemView.setTag(data);

            // Week and time are joined by a newline, for example "Mon" and "10:30" give
            // "Mon\n10:30". highlightBeforeChar splits on that newline.
            String time = String.format("%s\n%s", data.getWeek(), data.getTime());


            holder.mWeekTextView.setText(CommonUtil.highlightBeforeChar(time, '\n', 16, false));
            // Same layout for the amount: the real money goes on the first line and the remark on
            // the second.
            String format = String.format("%s\n%s", data.getReal_money(), data.getRemark());
            holder.mTradeTextView.setText(CommonUtil.highlightBeforeChar(format, '\n', 18, true));
            // The background level picks a state: a positive money gives level 2, while zero or a
            // negative value such as -5 gives level 1.
            holder.mTradeImageView.getBackground().setLevel(data.getMoney() > 0 ? 2 : 1);

            // The icon from the row shown before is cleared first, so a type that is not one of
            // these shows no icon.
            holder.mTradeImageView.setImageDrawable(null);
            switch (data.getType()) {
                case "room_fee":
                    holder.mTradeImageView.setImageResource(R.drawable.ic_house_fee);
                    break;
                case "cold_water_fee":
                    holder.mTradeImageView.setImageResource(R.drawable.ic_cold_water_fee);
                    break;
                case "hot_water_fee":
                    holder.mTradeImageView.setImageResource(R.drawable.ic_hot_water_fee);
                    break;
                case "electric_fee":
                    holder.mTradeImageView.setImageResource(R.drawable.ic_electric_fee);
                    break;
                case "air_conditioner_fee":
                    holder.mTradeImageView.setImageResource(R.drawable.ic_notice_air_conditioning_fee);
                    break;
            }
            // Network and heating fees are recognised by their subject id and override the type icon
            if (data.getSubject_id().equals("13008")) {
                holder.mTradeImageView.setImageResource(R.drawable.ic_network_fee);
            }
            // These checks run after the switch, so a matching subject id replaces whatever type
            // icon was set. The two ids are different, so at most one of them applies.
            if (data.getSubject_id().equals("13014")) {
                holder.mTradeImageView.setImageResource(R.drawable.ic_heating_fee);
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so callers that change the result change the adapter's
     * list.
     */
    public List<PaymentData> getPaymentList() {
        return paymentList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is either a header or a payment row. Only the exact key "_title" makes a
        // header.
        return getItem(position).getKey().equals("_title") ? 0 : 1;
    }
}
