/*
 * Shows up to four goods covers of an order in a horizontal row, each with an optional gift badge,
 * plus a goods count, and opens the full goods list on tap. Every constructor runs init, which
 * inflates the item layout into this view and binds the fields. setGoods stores the list as the
 * view's tag and fills the slots. onClick passes whatever list that tag holds to the navigator.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.navigation.Navigator;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;

/**
 * 订单商品列表显示控件
 */
public class UIGoodsListView extends LinearLayout {

    private Context context;

    @Bind(R.id.id_cover_imageView1)
    ImageView mCoverImageView1;
    @Bind(R.id.id_cover_imageView2)
    ImageView mCoverImageView2;
    @Bind(R.id.id_cover_imageView3)
    ImageView mCoverImageView3;
    @Bind(R.id.id_cover_imageView4)
    ImageView mCoverImageView4;
    @Bind(R.id.id_goods_count_textView)
    TextView mGoodsCountTextView;
    @Bind(R.id.id_gift_imageView1)
    ImageView mGiftImageView1;
    @Bind(R.id.id_gift_imageView2)
    ImageView mGiftImageView2;
    @Bind(R.id.id_gift_imageView3)
    ImageView mGiftImageView3;
    @Bind(R.id.id_gift_imageView4)
    ImageView mGiftImageView4;

    public UIGoodsListView(Context context) {
        super(context);
        init(context);
    }

    public UIGoodsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UIGoodsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        // View.inflate with this as root attaches the layout's views under this LinearLayout, so
        // ButterKnife.bind(this, this) finds them by id within this view.
        View.inflate(context, R.layout.widget_order_goods_item_view, this);
        ButterKnife.bind(this, this);
    }

    private void bindGoodsItem(ImageView coverView, ImageView giftView, GoodsData data) {
        coverView.setVisibility(View.VISIBLE);
        // The gift badge follows is_send(), and the cover is made visible whenever a slot is
        // filled.
        giftView.setVisibility(data.is_send() ? View.VISIBLE : View.GONE);
        GlideHelper.loadImageView(Glide.with(context), data.getCover(), R.drawable.color_placeholder_drawable, coverView);
    }

    public void setGoods(List<GoodsData> goodsList, int goodsCount) {
        // The count text comes from goodsCount, not from the list size. It is set even when the
        // list is empty and the row is hidden.
        mGoodsCountTextView.setText(context.getString(R.string.string_add_order_goods_count_text, goodsCount));
        if (goodsList == null || goodsList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setTag(goodsList);
            setVisibility(VISIBLE);
            // All eight slots are hidden first, so a shorter list does not leave covers from a
            // previous call visible.
            mCoverImageView1.setVisibility(GONE);
            mCoverImageView2.setVisibility(GONE);
            mCoverImageView3.setVisibility(GONE);
            mCoverImageView4.setVisibility(GONE);
            mGiftImageView1.setVisibility(GONE);
            mGiftImageView2.setVisibility(GONE);
            mGiftImageView3.setVisibility(GONE);
            mGiftImageView4.setVisibility(GONE);
            // Only indices 0 to 3 are bound. With six goods, slots one to four show the first four
            // covers; with two goods, slots three and four stay hidden.
            for (int i = 0; i < goodsList.size() && i <= 3; i++) {
                if (i == 0) {
                    bindGoodsItem(mCoverImageView1, mGiftImageView1, goodsList.get(i));
                } else if (i == 1) {
                    bindGoodsItem(mCoverImageView2, mGiftImageView2, goodsList.get(i));
                } else if (i == 2) {
                    bindGoodsItem(mCoverImageView3, mGiftImageView3, goodsList.get(i));
                } else if (i == 3) {
                    bindGoodsItem(mCoverImageView4, mGiftImageView4, goodsList.get(i));
                }
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        // view is this row, because the listener is installed on the view itself. Its tag holds
        // the list stored by the last non-empty setGoods call, or null if there was none.
        Navigator.openGoodsList(context, (List<GoodsData>) view.getTag());
    }
}
