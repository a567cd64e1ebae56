/*
 * Fills a five-column white grid section of a vlayout list with app entry tiles, each showing an
 * AppItemData's name and a fixed-size icon. Binding stores the item on the tile as its tag and
 * attaches one shared click listener. That listener reads the tag back, records analytics for some
 * jump types, calls dispatchSelect for most of them, and finally passes any non-null jump data to
 * Navigator.handleJump. dispatchSelect reports the item id to the AppListView listener when one
 * was given; otherwise it reports to the HomeView callback, and only if the user is logged in.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.AppItemData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.AppListView;
import com.synolio.anxin.view.HomeView;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

public class AppItemAdapter extends BaseDelegateAdapter {

    private boolean clickEnabled = false;
    /**
     * Set only by the four-argument constructor; when non-null it takes priority over callback in
     * dispatchSelect.
     */
    private AppListView selectionListener;
    private int spanCount;
    /**
     * Icon edge in pixels, converted once from 40dp at construction and used as both width and
     * height of every icon load target.
     */
    private int iconSize;
    /**
     * Assigned by the two-argument constructor after the delegated constructor has run; adapters
     * built with the four-argument constructor leave it null.
     */
    private HomeView callback;

    public AppItemAdapter(Context context, HomeView callback) {
        // Delegates with no items, no listener and span count 0, so dispatchSelect falls through
        // to callback for adapters built this way.
        this(context, null, null, 0);
        this.callback = callback;
    }

    public AppItemAdapter(Context context, List<AppItemData> itemDataList, AppListView listener, int spanCount) {
        super(context);
        setItems(itemDataList);
        this.selectionListener = listener;
        this.spanCount = spanCount;
        // dp换算px
        this.iconSize = (int) DisplayUtils.dpToPx(this.context, 40.0F);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // 10dp converted to pixels, used as bottom padding below the grid.
        int space = (int) DisplayUtils.dpToPx(context, 10);
        // The grid always has five columns.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);
        layoutHelper.setBgColor(Color.WHITE);
        // With auto-expand off, a short last row keeps the column width instead of stretching its
        // tiles.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setPaddingBottom(space);
        return layoutHelper;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_app_list_new_item_view, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        bindViewHolder((ViewHolder) holder, position, viewType);
    }

    public void bindViewHolder(final ViewHolder holder, int position, int viewType) {
        final AppItemData itemData = (AppItemData) getItem(position);
        // The tag serves both as the click handler's data source and as the identity check for
        // late image callbacks.
        holder.itemView.setTag(itemData);
        holder.mTextView.setText(itemData.getName());
        holder.itemView.setOnClickListener(itemClickListener);

        // Loads into a SimpleTarget of iconSize by iconSize rather than straight into the
        // ImageView, passing ic_video along with the request.
        GlideHelper.loadTarget(Glide.with(context), itemData.getIcon(),
                R.drawable.ic_video, new SimpleTarget<Drawable>(iconSize, iconSize) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation animation) {
                // A recycled holder may have been rebound to another item before this load
                // finishes. Comparing the current tag by reference with the item captured at bind
                // time drops results meant for a stale item.
                if (holder.itemView.getTag() == itemData) {
                    holder.mImageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Same staleness check for failures, so an error drawable never overwrites a newer
                // item's icon.
                if (holder.itemView.getTag() == itemData) {
                    holder.mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }

    /**
     * Prefers the selection listener. Without one, the home callback is told only when the session
     * is logged in; otherwise nothing happens.
     */
    private void dispatchSelect(AppItemData itemData) {
        if (selectionListener != null) {
            selectionListener.onPageSelected(itemData.getId());
        } else if (UserSession.getInstance().isLoggedIn()){
            callback.showBannerIndex(itemData.getId());
        }
    }

    private void trackEvent(String eventId) {
        Analytics.getInstance().onEvent(context, eventId);
    }

    private void trackApplicationClick() {
        // clickApplication is a one-shot flag. The first tile click after it is set sends
        // click_application and clears it, so later clicks send nothing until other code sets it
        // again.
        if (GlobalContext.clickApplication) {
            GlobalContext.clickApplication = false;
            Analytics.getInstance().onEvent(context, "click_application");
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The AppItemData stored by bindViewHolder.
            AppItemData itemData = (AppItemData) view.getTag();
            JumpData jumpData = itemData.getJump();

            trackApplicationClick();

            // The switch is reached before the null check below, so a null jumpData or jump type
            // is switched as an empty string and matches no case.
            switch (jumpData == null || jumpData.getJump_type() == null ? "" : jumpData.getJump_type()) {
                case "movie":
                    //跳转到影视播放列表
                    dispatchSelect(itemData);
                    Navigator.openMovie(context);
                    break;
                // Records the anxin_school event rather than an event named after the jump type.
                case "ax_lesson":
                    //跳转到安心课堂
                    dispatchSelect(itemData);
                    trackEvent("anxin_school");
                    break;
                case "discount":
                    //跳转到优惠列表
                    dispatchSelect(itemData);
                    break;
                // No dispatch and no tracking here; only the handleJump call after the switch
                // runs.
                case "all":
                    //跳转到缴费主界面
                    break;
                case "room_fee":
                    //跳转到房费
                    dispatchSelect(itemData);
                    trackEvent("room_fee");
                    break;
                case "hot_water_fee":
                    //跳转到热水
                    dispatchSelect(itemData);
                    trackEvent("hot_water_fee");
                    break;
                case "electric_fee":
                    //跳转到电费
                    dispatchSelect(itemData);
                    trackEvent("electric_fee");
                    break;
                case "cold_water_fee":
                    //跳转到冷水
                    dispatchSelect(itemData);
                    trackEvent("cold_water_fee");
                    break;
                case "deposit":
                    //跳转到缴纳押金
                    dispatchSelect(itemData);
                    trackEvent("deposit");
                    break;
                case "internet_fee":
                    dispatchSelect(itemData);
                    //跳转到宽带缴费
                    trackEvent("internet_fee");
                    break;
                // Records store_repair, not the jump type's own name.
                case "repair_action":
                    //跳转到门店报修
                    dispatchSelect(itemData);
                    trackEvent("store_repair");
                    break;
                // Records store_reservation, not the jump type's own name.
                case "reserve":
                    //跳转到门店预定
                    dispatchSelect(itemData);
                    trackEvent("store_reservation");
                    break;
                case "complain":
                    //跳转到门店投诉
                    dispatchSelect(itemData);
                    break;
                case "bill":
                    //跳转到缴费账单
                    dispatchSelect(itemData);
                    trackEvent("fee_bill");
                    break;
                case "owe_fee":
                    //跳转到待缴纳列表
                    dispatchSelect(itemData);
                    Navigator.openChargeList(context);
                    break;
                case "h5":
                    //跳转到H5
                    dispatchSelect(itemData);
                    break;
                case "recharge":
                    //跳转到充值抵用主界面
                    dispatchSelect(itemData);
                    break;
                case "coupon_list":
                    //跳转到可用优惠券列表
                    dispatchSelect(itemData);
                    break;
                // Tracks cash_refund but does not call dispatchSelect.
                case "checkout_refund":
                    //跳转到退押金
                    trackEvent("cash_refund");
                    break;
                // Records the same air_conditioner_fee event as the following case.
                case "heating_fee":
                    dispatchSelect(itemData);
                    // 供暖缴费
                    trackEvent("air_conditioner_fee");
                    break;
                case "air_conditioner_fee":
                    dispatchSelect(itemData);
                    // 空调
                    trackEvent("air_conditioner_fee");
                    break;
                // Unlisted types skip dispatch and tracking and reach only handleJump below.
                default:
                    break;
            }

            // Navigation runs after the switch for every type, so selection and tracking happen
            // first. The movie and owe_fee cases have already opened a screen inside the switch
            // before this call.
            if (jumpData != null) {
                Navigator.handleJump(context, jumpData);
            }
        }
    };

    /**
     * Holds a tile's icon, name and cart-count views, bound by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_imageView) ImageView mImageView;

        @Bind(R.id.id_item_view) TextView mTextView;

        @Bind(R.id.id_cart_count_textView) TextView mCartCountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
