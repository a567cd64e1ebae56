/*
 * Shows reservation fee lines read-only. Each FeeData item becomes one row with its label followed
 * by a full-width colon and its price formatted by a string resource. There are no click handlers
 * or selection state, and every view type uses the same layout.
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

import com.synolio.anxin.R;
import com.synolio.anxin.model.company.FeeData;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class CompanyReserveDetailAdapter extends BaseRecyclerAdapter {

	public CompanyReserveDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
		return createViewHolder(layoutInflater, parent, type);
	}

	public ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		return new ViewHolder(layoutInflater.inflate(R.layout.adapter_company_detail_item_view, parent, false));
	}

	@Override
	public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int position, int i) {
		bindItem(view, ((ViewHolder) viewHolder), position, i);
	}

	public void bindItem(View view, ViewHolder viewHolder, int position, int i) {
		// Items are assumed to be FeeData; any other item type fails this cast.
		FeeData data = (FeeData) getItem(position);
		viewHolder.mTextTextView.setText(data.getText() + "：");
		// The price is passed as the format argument of the total-price string resource. How it is
		// rendered therefore depends on that resource's placeholder.
		viewHolder.mPriceTextView.setText(context.getString(R.string.string_book_item_total_price_text,data.getPrice()));
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.id_text_textView)
		TextView mTextTextView;
		@Bind(R.id.id_price_textView)
		TextView mPriceTextView;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
