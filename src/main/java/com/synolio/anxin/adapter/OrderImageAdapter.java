/*
 * Shows the goods of one order as image cells, each with a badge visible when the goods' is_send
 * is true. Every cell carries the same OrderData, set through setOrderData, as its image tag.
 * Tapping any image therefore opens that order's detail page by its order number rather than a
 * page for the tapped goods.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class OrderImageAdapter extends BaseRecyclerAdapter {

  /**
   * Shared by all cells and read from the tag on click, so it must be set before cells are bound.
   */
  private OrderData orderData;

  public void setOrderData(OrderData orderData) {
    this.orderData = orderData;
  }

  public OrderImageAdapter(Context context) {
    super(context);
  }

  public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.adapter_order_image_item_view, parent, false);
    return new ViewHolder(view);
  }


  @Override
  public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int index, int viewType) {
    bindViewHolder(view, (ViewHolder) holder, index, viewType);
  }

  public void bindViewHolder(View view, ViewHolder holder, int index, int viewType) {
    GoodsData data = (GoodsData) getItem(index);
    // The tag is the order, not the goods, which is what onClick casts it back to.
    holder.mImageView.setTag(orderData);
    // DiskCacheStrategy.SOURCE keeps the original downloaded image in Glide's disk cache rather
    // than the resized result.
    GlideHelper.configureRequest(Glide.with(context), data.getCover(), R.drawable.color_placeholder_drawable,
        DiskCacheStrategy.SOURCE, false).into(holder.mImageView);
    // Visibility is set both ways because recycled cells keep the previous item's badge state.
    holder.mGiftImageView.setVisibility(data.is_send() ? View.VISIBLE : View.GONE);
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.id_imageView)
    ImageView mImageView;

    @Bind(R.id.id_gift_imageView)
    ImageView mGiftImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.id_imageView)
    public void onClick(View view) {
      OrderData data = (OrderData) view.getTag();
      // Navigation uses only the order number taken from the tagged OrderData.
      Navigator.openOrderDetail(view.getContext(), data.getOrder_sn());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    return createViewHolder(inflater, parent, viewType);
  }

}
