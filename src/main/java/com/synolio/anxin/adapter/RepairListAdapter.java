/*
 * Lists repair requests in a RecyclerView and opens a request's detail screen when its row is
 * tapped. Each row shows the request text, its add time and a status label. bindRepairView stores
 * the RepairData as the tag of the row's itemView. The holder's onClickEvent then reads the tag of
 * the clicked id_item_view view to get the id. That lookup works only when id_item_view is the row
 * root that carries the tag.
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
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.navigation.Navigator;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RepairListAdapter extends BaseRecyclerAdapter {

    public RepairListAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_repair_list_item_view, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(View convertView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindRepairView(convertView, (ViewHolder) holder, position, viewType);
    }

    public void bindRepairView(View convertView, ViewHolder holder, int position, int viewType) {
        // Items must be RepairData, or this cast throws.
        RepairData data = (RepairData) getItem(position);
        holder.itemView.setTag(data);
        holder.mRepairTitleTextView.setText(data.getText());
        holder.mRepairDateTextView.setText(data.getAdd_time());
        // The checks run in the order wait, doing, done, and at most one branch applies. If none
        // holds, the label text and background level keep what an earlier bind of this recycled
        // holder set.
        if (data.isWait()) {
            holder.mRepairButtonView.setText(R.string.string_repair_wait_task_text);
            // The background drawable's level picks the status look: 2 for wait, 3 for doing and 1
            // for done.
            holder.mRepairButtonView.getBackground().setLevel(2);
        } else if (data.isDoing()) {
            holder.mRepairButtonView.setText(R.string.string_repair_doing_task_text);
            holder.mRepairButtonView.getBackground().setLevel(3);
        } else if (data.isDone()) {
            holder.mRepairButtonView.setText(R.string.string_repair_already_task_text);
            holder.mRepairButtonView.getBackground().setLevel(1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_repair_button_textView)
        TextView mRepairButtonView;
        @Bind(R.id.id_repair_title_textView)
        TextView mRepairTitleTextView;

        @Bind(R.id.id_repair_date_textView)
        TextView mRepairDateTextView;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.id_item_view)
        void onClickEvent(View convertView){
            // The tag must be the RepairData set in bindRepairView, so this cast and getId depend
            // on the clicked view being the tagged itemView.
            RepairData data = (RepairData) convertView.getTag();
            // The numeric id is turned into a String before it reaches the detail screen.
            Navigator.openRepairDetail(convertView.getContext(),
                    String.valueOf(data.getId()));
        }
    }

}
