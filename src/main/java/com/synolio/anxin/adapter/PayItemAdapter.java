/*
 * Shows payment choices as single-select rows, each holding a pair of a label and an amount. Every
 * row has the same view type: 2 while electricMode is true, which is the default, and 1 otherwise.
 * Type 1 is a plain text row showing the label, and type 2 shows both the label and the amount. A
 * tap reads the row's position from its tag and goes through selectItem, which records the
 * selection, redraws, and reports the payment type, pair and position to the PayTypeView.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.PayType;
import com.synolio.anxin.view.PayTypeView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class PayItemAdapter
        extends BaseRecyclerAdapter<Pair<String, Float>, RecyclerView.ViewHolder> {

    @PayType.PaymentType
    private int paymentType;
    /**
     * Starts at 0, so the first row is drawn selected before any tap.
     */
    private int selectedPosition;
    private PayTypeView selectListener;
    private boolean electricMode = true;

    public PayItemAdapter(Context context, @PayType.PaymentType int type) {
        super(context);
        this.paymentType = type;
    }

    public void selectItem(int position) {
        // Without a listener a tap is ignored altogether, including the change of selection.
        if (selectListener != null) {
            selectedPosition = position;
            // Redraws every row so the row that was selected before loses its selected state.
            notifyDataSetChanged();
            selectListener.showPaymentOptions(paymentType, (Pair<String, Float>) getItem(position), position);
        }
    }

    @Override
    public void onBindItemViewHolder(final View itemView, RecyclerView.ViewHolder holder, int position, int itemViewType) {
        Pair<String, Float> pair = (Pair<String, Float>) getItem(position);
        if (itemViewType == 1) {
            TextView textView = (TextView) itemView;
            // The position is stored as the tag so itemClickListener can parse it back.
            textView.setTag(position);
            textView.setSelected(selectedPosition == position);
            textView.setText(context.getString(R.string.string_payment_item_fee_text, pair.first));
            textView.setOnClickListener(itemClickListener);
        } else if (itemViewType == 2) {
            ElectricHolder electricHolder = (ElectricHolder) holder;
            electricHolder.mNameTextView.setText(
                    context.getString(R.string.string_payment_item_electric_name_text, pair.first));
            electricHolder.mPriceTextView.setText(
                    context.getString(R.string.string_payment_item_electric_price_text, pair.second));

            electricHolder.itemView.setTag(position);
            electricHolder.itemView.setSelected(selectedPosition == position);
            electricHolder.itemView.setOnClickListener(itemClickListener);
        }
    }

    public void setSelectListener(PayTypeView selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * getItemViewType reads this flag for every position, so all rows share one type.
     */
    public void setElectricMode(boolean electricMode) {
        this.electricMode = electricMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // A plain holder wraps the inflated view; onBindItemViewHolder casts that view to
            // TextView itself.
            return new RecyclerView.ViewHolder(
                    inflater.inflate(R.layout.adapter_pay_list_item_view, parent, false)) {
            };
        } else if (viewType == 2) {
            return new ElectricHolder(
                    inflater.inflate(R.layout.adapter_pay_electric_item_view, parent, false));
        }
        // Not reached while getItemViewType returns only 1 or 2.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return electricMode ? 2 : 1;
    }

    static class ElectricHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;
        @Bind(R.id.id_name_textView)
        TextView mNameTextView;

        public ElectricHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the row position that was set when the row was bound.
            selectItem(Integer.parseInt(v.getTag().toString()));
        }
    };
}
