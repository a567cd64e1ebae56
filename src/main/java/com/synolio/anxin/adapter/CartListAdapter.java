/*
 * Shows a shopping cart as a flat list of sections: a header row per shop, a goods row per item,
 * and one footer row for clearing sold-out goods. A single click listener and a single text
 * listener serve every row. They find their data through view tags set during binding, update the
 * shared checked-goods list and report to the CartView. setItems and setAllChecked rebuild that
 * list and the goods total. isAllGoodsChecked compares the two.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.model.ShopData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.view.CartView;
import com.synolio.anxin.widget.GoodsEditText;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CartListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

	/**
	 * Receives cart events: the clear request, the checked-goods list after each toggle, and
	 * quantity edits. It may be null, so every call is guarded.
	 */
	private CartView listener;

	/**
	 * Flag last passed to setAllChecked. refreshCheckedGoods applies it to every shop.
	 */
	private boolean allChecked;
	private boolean clearSellOutVisible;
	/**
	 * getCheckedGoods returns this list itself, so the listener and callers see later toggles
	 * without asking again.
	 */
	private List<GoodsData> checkedGoods;
	/**
	 * Total goods over all shops, counted in the last refresh. The single-row toggles leave it
	 * unchanged.
	 */
	private int goodsCount;

	public CartListAdapter(Context context, CartView listener) {
		super(context);
		this.listener = listener;
		this.checkedGoods = new ArrayList<>();
	}

	/**
	 * Only stores the flag. The footer reads it on its next bind, so the caller has to refresh the
	 * list for the change to show.
	 */
	public void setClearSellOutVisible(boolean clearSellOutVisible) {
		this.clearSellOutVisible = clearSellOutVisible;
	}

	/**
	 * One instance serves every row. The clicked view's id chooses the action, and ids not listed
	 * here are ignored.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.id_clear_sell_out_textView:
					if (listener != null) {
						listener.onCartEmpty();
					}
					break;
				case R.id.id_check_store_imageView:
					toggleStoreChecked(v);
					break;
				case R.id.id_check_goods_imageView:
					toggleGoodsChecked(v);
					break;
			}
		}
	};

	/**
	 * The ShopData comes from the tag that onBindItemViewHolder put on the shop check image.
	 */
	private void toggleStoreChecked(View view) {
		ShopData data = (ShopData) view.getTag();
		data.setChecked(!data.isChecked());

		// 设置商店的商品列表被选中，则把商品全部加入到选中列表，否则清空选中的商品
		if (data.isChecked()) {
			// Removing before adding avoids duplicates. Example: the shop has goods A and B and A
			// is already checked. removeAll leaves [], then addAll gives [A, B] instead of [A, A,
			// B].
			checkedGoods.removeAll(data.getList());
			checkedGoods.addAll(data.getList());
		} else {
			checkedGoods.removeAll(data.getList());
		}
		if (listener != null) {
			listener.onGoodsLoaded(getCheckedGoods());
		}
		notifyDataSetChanged();
	}

	/**
	 * The GoodsData comes from the tag set on the goods check image. Its parent shop is asked to
	 * recompute its own checked state after the flip.
	 */
	private void toggleGoodsChecked(View view) {
		GoodsData data = (GoodsData) view.getTag();
		data.setChecked(!data.isChecked());
		ShopData shopData = data.getShopData();
		shopData.resetAllChecked();
		if (data.isChecked()) {
			checkedGoods.add(data);
		} else {
			checkedGoods.remove(data);
		}

		if (listener != null) {
			listener.onGoodsLoaded(getCheckedGoods());
		}
		notifyDataSetChanged();
	}

	/**
	 * The goods and its adapter position come from the two tags set on the edit view during
	 * binding. The position is the row's position at bind time.
	 */
	private GoodsEditText.OnTextChangedListener textChangedListener = new GoodsEditText.OnTextChangedListener() {
		@Override
		public void onTextChanged(View view, CharSequence s, boolean forceChanged) {
			GoodsData goodsData = (GoodsData) view.getTag();
			// The position tag holds a boxed Integer, so its string form parses back to the same
			// int.
			int pos = Integer.parseInt(view.getTag(R.id.id_position).toString());
			LogUtil.debug("购买商品数目：" + s + " " + goodsData.getTitle());

			if (listener != null) {
				listener.onGoodsChecked(pos, goodsData, forceChanged);
			}
		}
	};

	public List<GoodsData> getCheckedGoods() {
		return checkedGoods;
	}

	/**
	 * View type 0 binds a shop header, 1 a goods row and 2 the footer. getItemViewType decides
	 * which, and types 0 and 1 cast the section value to the matching model.
	 */
	@Override
	public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
		SectionData sectionData = getItem(position);
		if (viewType == 0) {
			HeaderHolder headerHolder = (HeaderHolder) holder;
			ShopData shopData = (ShopData) sectionData.getValue();
			headerHolder.mStoreTextView.setText(shopData.getName());

			// The tag is how the shared click listener knows which shop was tapped.
			headerHolder.mCheckImageView.setTag(shopData);
			headerHolder.mCheckImageView.setSelected(shopData.isChecked());
			headerHolder.mCheckImageView.setOnClickListener(clickListener);
		} else if (viewType == 1) { // 设置商品数据
			ViewHolder goodsViewHolder = (ViewHolder) holder;
			GoodsData goodsData = (GoodsData) sectionData.getValue();
			goodsViewHolder.mTitleTextView.setText(goodsData.getTitle());
			goodsViewHolder.mOriginPriceTextView.setText(context.getString(R.string.string_market_item_origin_price_text, goodsData.getOriginal_price()));
			goodsViewHolder.mMemberPriceTextView.setText(context.getString(R.string.string_market_item_member_price_text, goodsData.getCurrent_price()));
			// Both tags are set before the value and the listener. Any callback fired while a
			// recycled view is refilled therefore reads this row's goods and position.
			goodsViewHolder.mGoodsEditText.setTag(goodsData);
			goodsViewHolder.mGoodsEditText.setTag(R.id.id_position, position);
			goodsViewHolder.mGoodsEditText.setNumberValue(goodsData.getNum());
			goodsViewHolder.mGoodsEditText.setOnTextChangedListener(textChangedListener);

			GlideHelper.configureRequest(Glide.with(context),
					goodsData.getCover(),
					R.drawable.color_placeholder_drawable,
					DiskCacheStrategy.SOURCE,
					false).into(goodsViewHolder.mCoverImageView);

			goodsViewHolder.mCheckImageView.setTag(goodsData);
			goodsViewHolder.mCheckImageView.setSelected(goodsData.isChecked());
			goodsViewHolder.mCheckImageView.setOnClickListener(clickListener);
			// 售罄的商品，显示售罄
			if (goodsData.getNum() == 0) {
				goodsViewHolder.mCheckImageView.setEnabled(false);
				goodsViewHolder.mBackMaskView.setVisibility(View.VISIBLE);
				goodsViewHolder.mSellOutTextView.setVisibility(View.VISIBLE);
				goodsViewHolder.mGoodsEditText.setVisibility(View.GONE);
			} else {
				goodsViewHolder.mCheckImageView.setEnabled(true);
				goodsViewHolder.mBackMaskView.setVisibility(View.GONE);
				goodsViewHolder.mSellOutTextView.setVisibility(View.GONE);
				goodsViewHolder.mGoodsEditText.setVisibility(View.VISIBLE);
			}
		} else if (viewType == 2) {
			FooterHolder footerHolder = (FooterHolder) holder;
			// The footer has no data item. It only follows the flag and sends clicks to the shared
			// listener, which calls onCartEmpty.
			footerHolder.mClearSellOutTextView.setVisibility(clearSellOutVisible ? View.VISIBLE : View.GONE);
			footerHolder.mClearSellOutTextView.setOnClickListener(clickListener);
		}
	}

	/**
	 * Applies the current allChecked flag to the new sections, so the checked list and goods total
	 * match the new data.
	 */
	@Override
	public void setItems(List<SectionData> data) {
		super.setItems(data);
		refreshCheckedGoods();
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
		// The type picks the layout and holder. A type other than 0, 1 or 2 yields null.
		return (type == 0) ? new HeaderHolder(layoutInflater.inflate(R.layout.adapter_cart_title_item_view, parent, false)) :
				(type == 1) ? new ViewHolder(layoutInflater.inflate(R.layout.adapter_cart_list_item_view, parent, false)) :
						(type == 2) ? new FooterHolder(layoutInflater.inflate(R.layout.adapeter_clear_cart_goods_view, parent, false)) : null;
	}

	/**
	 * Rebuilds the checked list but does not notify the view; the caller has to refresh the rows.
	 */
	public void setAllChecked(boolean allChecked) {
		this.allChecked = allChecked;
		refreshCheckedGoods();
	}

	public boolean isAllChecked() {
		return allChecked;
	}

	/**
	 * Runs synchronously inside subscribe, so both fields are final when the method returns. Only
	 * "_title" sections carry a ShopData. Example: shops with 2 and 3 goods and allChecked true
	 * give goodsCount 5 and 5 checked goods. With false they give 5 and an empty list, since the
	 * list was cleared first.
	 */
	private void refreshCheckedGoods() {
		goodsCount = 0;
		checkedGoods.clear();
		Observable.from(getItems())
				.filter(new Func1<SectionData, Boolean>() {
					@Override
					public Boolean call(SectionData sectionData) {
						return TextUtils.equals("_title", sectionData.getKey());
					}
				})
				.map(new Func1<SectionData, ShopData>() {
					@Override
					public ShopData call(SectionData sectionData) {
						return (ShopData) sectionData.getValue();
					}
				})
				.subscribe(new Action1<ShopData>() {
					@Override
					public void call(ShopData shopData) {
						shopData.setChecked(allChecked);
						goodsCount += shopData.getList().size();
						if (allChecked) {
							checkedGoods.addAll(shopData.getList());
						} else {
							checkedGoods.removeAll(shopData.getList());
						}
					}
				});
	}

	/**
	 * True when every counted goods is checked, e.g. 5 == 5. When there are no shops, 0 == 0 also
	 * returns true.
	 */
	public boolean isAllGoodsChecked() {
		return (goodsCount == checkedGoods.size());
	}

	@Override
	public int getItemCount() {
		// With data, one extra row is added for the footer. An empty cart has 0 rows and no
		// footer.
		int count = super.getItemCount();
		// 有数据时末尾多一行清除售罄商品的底部视图
		return (count > 0) ? count + 1 : count;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position is always the footer. Example: 4 sections give 5 rows, and position 4
		// returns 2 without calling getItem, whose index would be out of range.
		if (position == getItemCount() - 1) {
			return 2;
		}
		SectionData sectionData = getItem(position);
		// Sections keyed "_title" are shop headers. Every other key is treated as goods.
		return TextUtils.equals(sectionData.getKey(), "_title") ? 0 : 1;
	}

	/**
	 * Holds the views of one goods row. Binding happens in the constructor, so fields are ready
	 * before any onBindItemViewHolder call.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.id_check_goods_imageView)
		ImageView mCheckImageView;
		@Bind(R.id.id_cover_imageView)
		ImageView mCoverImageView;
		@Bind(R.id.id_title_textView)
		TextView mTitleTextView;
		@Bind(R.id.id_origin_price_textView)
		TextView mOriginPriceTextView;
		@Bind(R.id.id_member_price_textView)
		TextView mMemberPriceTextView;
		@Bind(R.id.id_market_count_imageView)
		GoodsEditText mGoodsEditText;
		@Bind(R.id.id_market_cart_imageView)
		ImageView mAddCartImageView;
		@Bind(R.id.id_sellOut_textView)
		TextView mSellOutTextView;
		@Bind(R.id.id_back_mask_view)
		View mBackMaskView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Strike-through is added to the existing paint flags, so anti-aliasing is kept.
			mOriginPriceTextView.getPaint().setFlags(mOriginPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}

	/**
	 * Holds the views of one shop header row. The store icon is set once per holder, not on every
	 * bind.
	 */
	static class HeaderHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.id_check_store_imageView)
		ImageView mCheckImageView;
		@Bind(R.id.id_store_textView)
		TextView mStoreTextView;
		@Bind(R.id.id_transport_textView)
		TextView mTransportTextView;

		public HeaderHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			Drawable drawable = CommonUtil.getCartStoreIcon(itemView.getContext());
			// setCompoundDrawables draws with the bounds already set on the drawable, so the icon
			// appears at whatever size those bounds give.
			mStoreTextView.setCompoundDrawables(drawable, null, null, null);
		}
	}

	static class FooterHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.id_clear_sell_out_textView)
		TextView mClearSellOutTextView;

		public FooterHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
