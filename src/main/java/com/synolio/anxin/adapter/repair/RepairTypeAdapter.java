/*
 * Lists repair types in a RecyclerView, one RepairTypeData per row, each showing its name and a
 * RepairTypeView of its child types. onCreateItemViewHolder inflates a ViewHolder, and
 * onBindItemViewHolder passes it to bindViewHolder. Selecting a child in the label view opens the
 * fault description screen with that child's own child list.
 */
package com.synolio.anxin.adapter.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.repair.RepairTypeChildData;
import com.synolio.anxin.model.repair.RepairTypeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.widget.RepairTypeView;

import java.util.ArrayList;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RepairTypeAdapter extends BaseRecyclerAdapter {

    public RepairTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Every row uses this one layout; viewType is ignored.
     */
    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_repair_type_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int itemType) {
        bindViewHolder(view, (ViewHolder) holder, position, itemType);
    }

    /**
     * Each bind hands the label view this row's children and a fresh selection listener, so a
     * reused holder is driven by the row now bound to it.
     */
    public void bindViewHolder(View view, final ViewHolder holder, final int position, int itemType) {
        final RepairTypeData data = (RepairTypeData) getItem(position);
        holder.mTitleTextView.setText(data.getName());
        // The second argument is passed as an empty string to RepairTypeView.setItems.
        holder.mLabelView.setItems(data.getChild(), "");
        holder.mLabelView.setOnItemSelectedListener(new RepairTypeView.OnItemSelectedListener() {
            @Override
            public void onSelect(RepairTypeChildData type) {
                // The child list is cast to a raw ArrayList, so getChild() must return an
                // ArrayList at runtime or this throws ClassCastException.
                Navigator.openFaultDescription(context, (ArrayList) type.getChild());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        return inflateViewHolder(inflater, parent, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_label_view)
        RepairTypeView mLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
