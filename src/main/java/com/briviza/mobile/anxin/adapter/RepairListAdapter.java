/*
 * Shows repair records in a RecyclerView list. createItemViewHolder inflates one row layout per
 * holder, and bindItemView fills the title, the date and a status button from the RepairData at
 * that position. The holder opens the detail screen when the row is tapped. The record passes from
 * bind to click through a view tag that bindItemView sets on every bind, so a recycled row always
 * carries its current record.
 */
package com.briviza.mobile.anxin.adapter;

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
import com.briviza.mobile.anxin.model.RepairData;
import com.briviza.mobile.anxin.util.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * Repair list adapter
 */
public class RepairListAdapter extends BaseRecyclerAdapter<RepairListAdapter.ViewHolder> {

    public RepairListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.adapter_repair_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItemView(View layout, ViewHolder holder, int position, int type) {
        // The cast requires the items handed to the base adapter to be RepairData; any other type
        // throws ClassCastException here.
        RepairData repairData = (RepairData) getItem(position);
        // The tag is stored on itemView, but onClickEvent reads it from the clicked id_item_view
        // view, so that view has to be the row's root for the lookup to find the record.
        holder.itemView.setTag(repairData);
        holder.mRepairTitleTextView.setText(repairData.getText());
        holder.mRepairDateTextView.setText(repairData.getAdd_time());
        // the button background is a level-list drawable, one level per status
        if (repairData.isWait()) {
            holder.mRepairButtonView.setText(R.string.string_repair_wait_task_text);
            holder.mRepairButtonView.getBackground().setLevel(2);
        } else if (repairData.isDoing()) {
            holder.mRepairButtonView.setText(R.string.string_repair_doing_task_text);
            holder.mRepairButtonView.getBackground().setLevel(3);
        } else if (repairData.isDone()) {
            holder.mRepairButtonView.setText(R.string.string_repair_already_task_text);
            holder.mRepairButtonView.getBackground().setLevel(1);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_repair_button_textView)
        TextView mRepairButtonView;
        @Bind(R.id.id_repair_title_textView)
        TextView mRepairTitleTextView;
        @Bind(R.id.id_repair_date_textView)
        TextView mRepairDateTextView;

        /**
         * Binding in the constructor means each holder's fields are looked up once, when the
         * holder is created, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        void onClickEvent(View view) {
            RepairData repairData = (RepairData) view.getTag();
            Navigator.openRepairDetail(view.getContext(), repairData);
        }
    }
}
