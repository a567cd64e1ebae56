/*
 * Lists charges as checkable rows and tracks which ones are ticked. Each bind stamps the item with
 * its position as an id, and the selection map is keyed by that id. Checkbox changes update the
 * map and notify the ChargeView listener, while a tap on the row opens that charge's detail
 * screen. Replacing the items clears the selection.
 */
package com.synolio.anxin.activity;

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
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.ChargeView;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class ChargeListAdapter extends BaseRecyclerAdapter {

    private ChargeView selectionListener;
    /**
     * Maps item id, which equals list position, to the ticked item. The activity reads this map
     * directly for totals and for the pay request.
     */
    private SparseArray<ChargeData> selectedItems = new SparseArray<>();

    public ChargeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return createItemHolder(inflater, parent, itemType);
    }

    public ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_charge_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int itemType) {
        bindItem(itemView, (ViewHolder) holder, position, itemType);
    }

    public void bindItem(View itemView, ViewHolder holder, int position, int itemType) {
        ChargeData item = (ChargeData) getItem(position);
        // The id is the position, so selection keys stay valid only until the list is replaced;
        // this is why setItems clears the map.
        item.set_id(position);
        // For example, money 12.5 and name "Water" give "12.50\nWater", with the amount on the
        // first line.
        String chargeText = String.format("%.2f\n%s", item.getMoney(), item.getSubject_name());
        holder.mChargeTextView.setText(CommonUtil.highlightBeforeChar(chargeText, '\n', 18, true));

        // Both views carry the item, so the click and check handlers can find it from the view
        // alone.
        holder.itemView.setTag(item);
        holder.mCheckBox.setTag(item);
        // Detaching the listener first stops setChecked on a recycled row from firing it and
        // changing the selection or total. It is reattached once the box matches the map.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(selectedItems.get(item.get_id()) != null);
        holder.mCheckBox.setOnCheckedChangeListener(checkChangeListener);
    }

    public void setSelectionListener(ChargeView selectionListener) {
        this.selectionListener = selectionListener;
    }

    public SparseArray<ChargeData> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void setItems(List data) {
        super.setItems(data);
        // The map is cleared after the new items are set, because the old position keys would now
        // point at different charges.
        selectedItems.clear();
    }

    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ChargeData item = (ChargeData) buttonView.getTag();
            if (isChecked) {
                // put on an existing key replaces the entry, so checking the same item again still
                // leaves one entry.
                selectedItems.put(item.get_id(), item);
            } else {
                selectedItems.remove(item.get_id());
            }
            if (selectionListener != null) {
                // Called on both check and uncheck, so the listener can recompute its total either
                // way.
                selectionListener.onChargeDone();
            }
        }
    };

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
        public void onClickEvent(View v) {
            ChargeData item = (ChargeData) v.getTag();
            Navigator.openChargeDetail(v.getContext(), item);
        }

    }

}
