/*
 * Lists an order's goods grouped by depot in a RecyclerView whose items are SectionData entries.
 * An entry with key "_title" becomes a header row holding a DepotData, and any other key becomes a
 * goods row holding a GoodsData. getItemViewType maps the key to view type 0 or 1,
 * onCreateItemViewHolder inflates the matching layout, and onBindItemViewHolder casts the entry's
 * value to the type that view type expects. Tapping a goods row opens that goods' detail page when
 * its id is positive.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.SectionData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class OrderGoodsAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

	public OrderGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int index, int viewType) {
		SectionData item = getItem(index);
		// View type 0 pairs with HeaderHolder and DepotData, type 1 with ViewHolder and GoodsData;
		// an entry whose value doesn't match its key fails the cast.
		if (viewType == 0) {
			HeaderHolder sectionHolder = (HeaderHolder) holder;
			DepotData data = (DepotData) item.getValue();
			sectionHolder.mStoreTextView.setTag(data);
			sectionHolder.mStoreTextView.setText(data.getName());
		} else if (viewType == 1) {
			ViewHolder sectionHolder = (ViewHolder) holder;
			GoodsData data = (GoodsData) item.getValue();
			// The row view's tag carries the GoodsData that onClick reads back, and it is reset on
			// each bind because rows are recycled.
			sectionHolder.itemView.setTag(data);
			sectionHolder.mTitleTextView.setText(data.getTitle());
			sectionHolder.mOriginPriceTextView.setText(context.getString(R.string.string_market_item_origin_price_text, data.getOriginal_price()));
			// Items with is_send use the activity price string, and all others use the member
			// price string, both formatted with current_price.
			sectionHolder.mMemberPriceTextView.setText(data.is_send() ? context.getString(R.string.string_market_item_activity_price_text, data.getCurrent_price()) :
					context.getString(R.string.string_market_item_member_price_text, data.getCurrent_price()));
			// A quantity of 3 shows as "x3".
			sectionHolder.mGoodsCountTextView.setText(String.format("x%d", data.getNum()));
			sectionHolder.mGiftImageView.setVisibility(data.is_send() ? View.VISIBLE : View.GONE);
			GlideHelper.loadImageView(
					Glide.with(context),
					data.getCover(),
					R.drawable.color_placeholder_drawable,
					sectionHolder.mCoverImageView
			);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// TextUtils.equals treats a null key as not "_title", so such an entry becomes a goods
		// row.
		return TextUtils.equals(getItem(position).getKey(), "_title") ? 0 : 1;
	}

	static class HeaderHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.id_store_textView)
		TextView mStoreTextView;

		@Bind(R.id.id_goods_count_textView)
		TextView mGoodsCountTextView;

		public HeaderHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// setCompoundDrawables shows the icon only with the bounds the drawable already has,
			// unlike setCompoundDrawablesWithIntrinsicBounds.
			mStoreTextView.setCompoundDrawables(CommonUtil.getCartStoreIcon(itemView.getContext()), null, null, null);
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.id_cover_imageView)
		ImageView mCoverImageView;

		@Bind(R.id.id_title_textView)
		TextView mTitleTextView;

		@Bind(R.id.id_origin_price_textView)
		TextView mOriginPriceTextView;

		@Bind(R.id.id_member_price_textView)
		TextView mMemberPriceTextView;

		@Bind(R.id.id_goods_count_textView)
		TextView mGoodsCountTextView;

		@Bind(R.id.id_gift_imageView)
		ImageView mGiftImageView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// ORs in the strike-through flag once per holder, crossing out the original price
			// while keeping the paint's other flags.
			mOriginPriceTextView.getPaint().setFlags(mOriginPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

		@OnClick(R.id.id_item_view)
		public void onClick(View view) {
			GoodsData data = (GoodsData) view.getTag();
			// Ids of zero or less open nothing.
			if (data.getId() > 0) {
				Navigator.openGoodsDetail(view.getContext(), String.valueOf(data.getId()));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		if (viewType == 0) {
			return new HeaderHolder(inflater.inflate(R.layout.adapter_order_goods_title_item_view, parent, false));
		} else if (viewType == 1) {
			return new ViewHolder(inflater.inflate(R.layout.adapter_order_goods_list_item_view, parent, false));
		}
		// getItemViewType only yields 0 or 1, so this branch returns null only for types produced
		// elsewhere.
		return null;
	}
}
