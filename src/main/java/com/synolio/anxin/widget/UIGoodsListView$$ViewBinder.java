/*
 * Wires a UIGoodsListView to its inflated children. The four cover slots, the four gift image
 * slots and the count label are looked up by id and stored in the view's fields. The view itself
 * gets a click listener that forwards to its onClick. The source is the view itself, because
 * UIGoodsListView inflates into itself and binds with itself as both target and source. unbind
 * clears the fields but leaves the click listener installed.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * 订单商品列表显示控件视图绑定
 */
public class UIGoodsListView$$ViewBinder<T extends UIGoodsListView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing, and
        // castView checks each view against its field's ImageView or TextView type. The item
        // layout must therefore define all nine ids.
        target.mCoverImageView1 = finder.castView((View) finder.findRequiredView(source, R.id.id_cover_imageView1, "field 'mCoverImageView1'"), R.id.id_cover_imageView1, "field 'mCoverImageView1'");
        target.mCoverImageView2 = finder.castView((View) finder.findRequiredView(source, R.id.id_cover_imageView2, "field 'mCoverImageView2'"), R.id.id_cover_imageView2, "field 'mCoverImageView2'");
        target.mCoverImageView3 = finder.castView((View) finder.findRequiredView(source, R.id.id_cover_imageView3, "field 'mCoverImageView3'"), R.id.id_cover_imageView3, "field 'mCoverImageView3'");
        target.mCoverImageView4 = finder.castView((View) finder.findRequiredView(source, R.id.id_cover_imageView4, "field 'mCoverImageView4'"), R.id.id_cover_imageView4, "field 'mCoverImageView4'");
        target.mGoodsCountTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'"), R.id.id_goods_count_textView, "field 'mGoodsCountTextView'");
        target.mGiftImageView1 = finder.castView((View) finder.findRequiredView(source, R.id.id_gift_imageView1, "field 'mGiftImageView1'"), R.id.id_gift_imageView1, "field 'mGiftImageView1'");
        target.mGiftImageView2 = finder.castView((View) finder.findRequiredView(source, R.id.id_gift_imageView2, "field 'mGiftImageView2'"), R.id.id_gift_imageView2, "field 'mGiftImageView2'");
        target.mGiftImageView3 = finder.castView((View) finder.findRequiredView(source, R.id.id_gift_imageView3, "field 'mGiftImageView3'"), R.id.id_gift_imageView3, "field 'mGiftImageView3'");
        target.mGiftImageView4 = finder.castView((View) finder.findRequiredView(source, R.id.id_gift_imageView4, "field 'mGiftImageView4'"), R.id.id_gift_imageView4, "field 'mGiftImageView4'");
        // The listener goes on the target view itself, so a tap anywhere on the row reaches
        // onClick with the row as the view. DebouncingOnClickListener ignores further clicks until
        // it re-enables itself after handling the current one.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCoverImageView1 = null;
        target.mCoverImageView2 = null;
        target.mCoverImageView3 = null;
        target.mCoverImageView4 = null;
        target.mGoodsCountTextView = null;
        target.mGiftImageView1 = null;
        target.mGiftImageView2 = null;
        target.mGiftImageView3 = null;
        target.mGiftImageView4 = null;
    }

}
