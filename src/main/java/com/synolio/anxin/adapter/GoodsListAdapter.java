/*
 * Fills product rows from GoodsData items. Each row shows a cover image, an optional label, the
 * title and brief, a struck-through original price and a member price, plus one sale-state control
 * chosen from the item's flags. Holders come from onCreateItemViewHolder or createViewHolder and
 * are filled by bindItem, which a MergeAdapter can also reach through the ViewHolderBinder
 * interface. Add-to-cart taps and counter changes both end in addToCart. addToCart reads a CartTag
 * (item, reported position, cover view) from the tapped control and passes the cover's window
 * location to the GoodsView callback. The CartTag exists only after bindViewHolder has run on that
 * holder, either from bindItem when showCounter is true or from an outside caller.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.GoodsView;
import com.synolio.anxin.widget.GoodsEditText;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.view.adapter.MergeAdapter;

public class GoodsListAdapter extends BaseRecyclerAdapter
        implements MergeAdapter.ViewHolderBinder<GoodsListAdapter.ViewHolder> {
    /**
     * When true, bindItem attaches the CartTag itself, using the adapter position as the reported
     * position.
     */
    private boolean showCounter;
    /**
     * May be null. addToCart then does nothing at all, including the log line.
     */
    private GoodsView callback;

    public GoodsListAdapter(Context context, GoodsView callback) {
        super(context);
        this.callback = callback;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_market_goods_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindItem(itemView, (ViewHolder) holder, position, viewType);
    }

    /**
     * Holders are recycled, so every view whose state depends on the item is set on each call,
     * never only in one branch.
     */
    public void bindItem(View itemView, ViewHolder holder, int position, int viewType) {
        GoodsData goodsData = (GoodsData) getItem(position);

        // ViewHolder.onClick reads the GoodsData back from this tag to open the detail page, so it
        // must be set before the row can be tapped.
        holder.itemView.setTag(goodsData);
        holder.mLabelTextView.setText(goodsData.getSpecial_title());
        // An empty or null special title hides the label entirely rather than leaving an empty
        // box.
        holder.mLabelTextView.setVisibility(
                TextUtils.isEmpty(goodsData.getSpecial_title()) ? View.GONE : View.VISIBLE);
        holder.mTitleTextView.setText(goodsData.getTitle());
        holder.mRemarkTextView.setText(goodsData.getBrief());
        // One listener instance serves every row. Which item was tapped is decided only by the
        // CartTag on the button.
        holder.mAddCartImageView.setOnClickListener(addCartClickListener);

        // 金额样式
        String originPrice = String.format("¥%.2f", goodsData.getOriginal_price());
        // A price of 12.5 gives "¥12.50". The original price is styled from the "¥" at index 0 to
        // the end (0..6), while the current price starts after the symbol (1..6), so "¥" keeps its
        // plain style there.
        String currentPrice = String.format("¥%.2f", goodsData.getCurrent_price());
        holder.mOriginPriceTextView.setText(
                CommonUtil.buildStyledText(originPrice, originPrice.indexOf("¥"), originPrice.length(), 12, false));
        holder.mMemberPriceTextView.setText(
                CommonUtil.buildStyledText(currentPrice, currentPrice.indexOf("¥") + 1, currentPrice.length(), 16, false));

        holder.mGoodsEditText.setNumberValue(goodsData.getBuy_count());
        holder.mGoodsEditText.setOnTextChangedListener(countChangedListener);
        // Only the row at position 0 shows the divider.
        holder.mDividerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // 商品封面
        GlideHelper.configureRequest(Glide.with(context), goodsData.getCover(),
                R.drawable.color_placeholder_drawable, DiskCacheStrategy.SOURCE, false).into(holder.mCoverImageView);

        // 售卖状态显示
        holder.mResetTextView.setVisibility(View.GONE);
        // All six sale-state views start hidden so a recycled row keeps none from its previous
        // item. The chain below then shows the views for the first state that matches.
        holder.mBackMaskView.setVisibility(View.GONE);
        holder.mSellOutTextView.setVisibility(View.GONE);
        holder.mPreSellTextView.setVisibility(View.GONE);
        holder.mGoodsEditText.setVisibility(View.GONE);
        holder.mAddCartImageView.setVisibility(View.GONE);
        // Precedence is rest, then not on sale, then out of stock, then cart button, then counter.
        // For example, stock 0 with is_rest true shows only the rest text. Stock 5 with buy count
        // 0 shows the add-cart button, and buy count 2 shows the counter.
        if (goodsData.is_rest()) {
            holder.mResetTextView.setVisibility(View.VISIBLE);
        } else if (!goodsData.isGoods_is_sell()) {
            holder.mPreSellTextView.setVisibility(View.VISIBLE);
            holder.mPreSellTextView.setText(goodsData.getSpecial_tips());
        } else if (goodsData.getStock() <= 0) {
            holder.mBackMaskView.setVisibility(View.VISIBLE);
            holder.mSellOutTextView.setVisibility(View.VISIBLE);
        } else if (goodsData.getBuy_count() <= 0) {
            holder.mAddCartImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mGoodsEditText.setVisibility(View.VISIBLE);
        }

        // 显示数量控件时为购物车按钮绑定商品信息
        if (showCounter) {
            // Here the cart tags are set only when showCounter is true; a MergeAdapter sets them
            // again after every bind through bindViewHolder, with the merged position.
            bindViewHolder(holder, position, position);
        }
    }

    /**
     * position indexes this adapter's items, while addGoodPosition is the value later reported to
     * the callback, so the two may differ. A new CartTag is built on each call and shared by both
     * cart controls.
     */
    public void bindViewHolder(ViewHolder holder, int position, int addGoodPosition) {
        GoodsData goodsData = (GoodsData) getItem(position);
        CartTag mCartTag = new CartTag();
        mCartTag.goodsData = goodsData;
        mCartTag.position = addGoodPosition;
        // The cover view is stored so addToCart measures where the cover sits on screen, not the
        // tapped control.
        mCartTag.view = holder.mCoverImageView;
        holder.mGoodsEditText.setTag(mCartTag);
        holder.mAddCartImageView.setTag(mCartTag);
    }

    /**
     * Takes effect only for rows bound afterwards. No refresh is triggered.
     */
    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    /**
     * A plain button tap always reports isAddCart as true.
     */
    private View.OnClickListener addCartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            addToCart((CartTag) view.getTag(), true);
        }
    };

    /**
     * The counter passes its own add/remove flag through unchanged.
     */
    private GoodsEditText.OnTextChangedListener countChangedListener = new GoodsEditText.OnTextChangedListener() {
        @Override
        public void onTextChanged(View view, CharSequence goodsId, boolean isAddCart) {
            addToCart((CartTag) view.getTag(), isAddCart);
        }
    };

    private void addToCart(CartTag mCartTag, boolean isAddCart) {
        if (callback != null) {
            int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
            // Fills startLocation with the cover's x and y in window coordinates before the
            // callback receives it.
            mCartTag.view.getLocationInWindow(startLocation);
            callback.showGoods(mCartTag.position, startLocation, mCartTag.goodsData, isAddCart);
            LogUtil.debug("购买商品数目：" + mCartTag.goodsData.getTitle() + " " + mCartTag.position);
        }
    }

    /**
     * Field ids must match the binder, which looks each one up when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_label_textView)
        TextView mLabelTextView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;
        @Bind(R.id.id_origin_price_textView)
        TextView mOriginPriceTextView;
        @Bind(R.id.id_member_price_textView)
        TextView mMemberPriceTextView;
        @Bind(R.id.id_sellout_textView)
        TextView mSellOutTextView;
        @Bind(R.id.id_pre_sell_textView)
        TextView mPreSellTextView;
        @Bind(R.id.id_reset_textView)
        TextView mResetTextView;
        @Bind(R.id.id_market_count_imageView)
        GoodsEditText mGoodsEditText;
        @Bind(R.id.id_market_cart_imageView)
        ImageView mAddCartImageView;
        @Bind(R.id.id_back_mask_view)
        View mBackMaskView;
        @Bind(R.id.id_divide_view)
        View mDividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag is added to the existing paint flags, so any flag set before
            // this is kept.
            mOriginPriceTextView.setPaintFlags(mOriginPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        }

        /**
         * Opens the detail page for the GoodsData tagged on the row in bindItem. The goods id is
         * turned into a string by concatenation, so 42 becomes "42".
         */
        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            GoodsData goodsData = (GoodsData)view.getTag();
            Navigator.openGoodsDetail(view.getContext(), "" + goodsData.getGoods_id());
        }
    }

    /**
     * Holds what addToCart needs from a tapped cart control: the item, the position to report and
     * the view whose location is measured.
     */
    private static class CartTag {
        private View view;
        public GoodsData goodsData;
        public int position;
    }
}
