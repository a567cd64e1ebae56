/*
 * Renders each charge as a price label with a checkbox and tracks which charges are ticked.
 * Selections live in a SparseArray keyed by list position, which bindChargeItem writes into each
 * charge's _id. The checkbox listener adds or removes an entry and then asks the listener to
 * recompute the total. setItems replaces the data and clears the selection, and tapping a row
 * opens the detail screen for that charge.
 */
package com.briviza.mobile.anxin.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.model.ChargeData;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.view.ChargeListListener;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChargeListAdapter
        extends BaseRecyclerAdapter {

    private ChargeListListener listener;

    /**
     * Maps list position to the ticked charge. getSelectedCharges hands the activity this same
     * array object, so the activity sees changes as they happen.
     */
    private SparseArray<ChargeData> selectedCharges;

    private CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The charge comes from the checkbox tag set in bindChargeItem, so one shared
                    // listener serves whatever row a recycled checkbox currently shows.
                    ChargeData chargeData = (ChargeData) buttonView.getTag();
                    if (isChecked) {
                        selectedCharges.put(chargeData.get_id(), chargeData);
                    } else {
                        selectedCharges.remove(chargeData.get_id());
                    }
                    if (listener != null) {
                        listener.updateTotalFee();
                    }
                }
            };

    public SparseArray<ChargeData> getSelectedCharges() {
        return selectedCharges;
    }

    public ChargeListAdapter(Context context) {
        super(context);

        selectedCharges = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_charge_list_item_view, parent, false));
    }

    @Override
    public void onBindItemView(View itemView, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        bindChargeItem(itemView, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindChargeItem(View itemView, ViewHolder viewHolder, int position, int viewType) {
        ChargeData chargeData = (ChargeData) getItem(position);
        // the position doubles as the selection key
        chargeData.set_id(position);
        // Same layout as the detail screen's price text, with the amount on the first line and the
        // subject name on the second, formatted at 18 instead of 24.
        String text = String.format("%.2f\n%s", chargeData.getMoney(), chargeData.getSubject_name());
        viewHolder.mChargeTextView.setText(ImageLoader.formatPrice(text, 18, true));
        viewHolder.itemView.setTag(chargeData);
        viewHolder.mCheckBox.setTag(chargeData);
        // The listener is detached before setChecked so that restoring a recycled checkbox's state
        // does not fire checkedListener, which would add or drop a selection and recompute the
        // total. It is attached again right after.
        viewHolder.mCheckBox.setOnCheckedChangeListener(null);
        viewHolder.mCheckBox.setChecked(selectedCharges.get(chargeData.get_id()) != null);
        viewHolder.mCheckBox.setOnCheckedChangeListener(checkedListener);
    }

    public void setSelectionListener(ChargeListListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        // Old positions no longer match the new items, so the selection is dropped and the total
        // is recomputed, which brings it back to 0.
        this.selectedCharges.clear();
        if (listener != null) {
            listener.updateTotalFee();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_checkbox_view)
        CheckBox mCheckBox;

        @Bind(R.id.id_charge_textView)
        TextView mChargeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClickEvent(View view) {
            // The charge is read from the clicked view's tag and handed to Navigator along with
            // that view's context.
            ChargeData chargeData = (ChargeData) view.getTag();
            Navigator.startChargeDetail(view.getContext(), chargeData);
        }
    }
}
