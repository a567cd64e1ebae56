/*
 * Lists reservation cost items as selectable rows. Each row's item view carries its CostData as a
 * tag. One shared click listener reads that tag, flips the cost's selected state, adds it to or
 * removes it from the selected list, and redraws all rows. getSelectedCosts exposes that list
 * directly.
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

import com.synolio.anxin.R;
import com.synolio.anxin.model.company.CostData;
import com.synolio.anxin.view.PayFeeView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyReserveCostAdapter extends BaseRecyclerAdapter {

	/**
	 * Stored by setListener, but nothing in this adapter calls it.
	 */
	private PayFeeView listener;
	/**
	 * Kept in selection order. getSelectedCosts returns this list itself, not a copy.
	 */
	private List<CostData> selectedCosts;

	public CompanyReserveCostAdapter(Context context) {
		super(context);
		this.selectedCosts = new ArrayList<>();
	}

	public void setListener(PayFeeView listener) {
		this.listener = listener;
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleSelect(v);
		}
	};

	/**
	 * The tag is the CostData set in bindItem. The row image then reads isSelect on redraw, so the
	 * list and the image agree after notifyDataSetChanged.
	 */
	private void toggleSelect(View v) {
		CostData costData = (CostData) v.getTag();
		costData.setSelect(!costData.isSelect());

		if (costData.isSelect()) {
			selectedCosts.add(costData);
		} else {
			selectedCosts.remove(costData);
		}

		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
		// Every type maps to the same single-row layout.
		return createViewHolder(layoutInflater, parent, type);
	}

	public ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		return new ViewHolder(layoutInflater.inflate(R.layout.adapter_company_reserve_cost_item_view, parent, false));
	}

	@Override
	public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int position, int i) {
		bindItem(view, ((ViewHolder) viewHolder), position, i);
	}

	public void bindItem(View view, ViewHolder viewHolder, int position, int i) {
		// Items are assumed to be CostData; any other item type fails this cast.
		CostData costData = (CostData) getItem(position);
		viewHolder.mTypeTextView.setText(costData.getName());
		viewHolder.mSelectImageView.setSelected(costData.isSelect());

		// The whole row is clickable, and its tag identifies the cost for toggleSelect.
		viewHolder.itemView.setTag(costData);
		viewHolder.itemView.setTag(R.id.id_position, position);
		viewHolder.itemView.setOnClickListener(itemClickListener);
	}

	public List<CostData> getSelectedCosts() {
		return selectedCosts;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.id_type_textView)
		TextView mTypeTextView;
		@Bind(R.id.id_select_imageView)
		ImageView mSelectImageView;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
