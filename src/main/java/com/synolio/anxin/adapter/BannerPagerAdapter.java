/*
 * Shows a list of image items as a horizontally paged banner that wraps around when there is more
 * than one item, and handles taps on each page. The pager calls instantiateItem, which inflates an
 * ImageView, loads the item's image URL with Glide and stores the item as the view's tag. The
 * shared click listener reads that tag back and branches on its concrete type. BannerData items
 * open payment, repair, deals or link pages. MarketImageData items either open a coupon dialog or
 * follow their jump, then notify the HomeView callback. setItems must supply data before the pager
 * asks for pages, and setCallback must be called before coupon confirmations or market clicks can
 * reach the callback.
 */
package com.synolio.anxin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.BannerData;
import com.synolio.anxin.model.MarketImageData;
import com.synolio.anxin.model.iface.IImageData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.view.HomeView;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.viewpager.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Model is bounded by IImageData so every page has an image URL; the click handling below only
 * acts on the BannerData and MarketImageData subtypes.
 */
public class BannerPagerAdapter<Model extends IImageData> extends PagerAdapter implements LoopPagerAdapter {
    private List<Model> items;
    private Context context;
    /**
     * Static, so the coupon value from the latest showCouponDialog call is shared by every adapter
     * instance and read later by the dialog's confirm button.
     */
    private static String couponText = null;
    private HomeView callback;

    public BannerPagerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getRealCount() {
        return items.size();
    }

    /**
     * Maps the virtual pager position onto the item list, so with 3 items position 7 gives 7 % 3 =
     * 1.
     */
    @Override
    public int toRealPosition(int position) {
        return position % items.size();
    }

    @Override
    public PagerAdapter getWrappedAdapter() {
        return this;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * With more than one item the pager reports Integer.MAX_VALUE pages so scrolling appears
     * endless, with toRealPosition folding positions back; zero or one item gives a normal,
     * non-looping count.
     */
    @Override
    public int getCount() {
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.fragment_banner, container, false);
        // The inflated view is added by hand because the pager expects instantiateItem to attach
        // the page; destroyItem removes it again.
        container.addView(imageView);

        IImageData itemData = items.get(toRealPosition(position));
        // The tag carries the item to the click listener, which has no other way to know which
        // page was tapped.
        imageView.setTag(itemData);
        imageView.setOnClickListener(clickListener);

        GlideHelper.loadImageView(Glide.with(context), itemData.getImageURL(), R.drawable.color_placeholder_drawable, imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * One listener instance serves every page and tells the pages apart only by the tag set in
     * instantiateItem.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IImageData imageData = (IImageData)v.getTag();
            if (imageData instanceof BannerData) {
                handleBannerClick((BannerData)imageData);
            } else if (imageData instanceof MarketImageData) {
                MarketImageData followImageData = (MarketImageData)imageData;
                // A "coupon" jump type shows a confirmation dialog instead of navigating; every
                // other jump type is passed to Navigator.handleJump.
                if ("coupon".equals(followImageData.getJump().getJump_type())){
                    showCouponDialog(context,followImageData.getJump().getJump_value());
                } else {
                    Navigator.handleJump(context, followImageData.getJump());

                }
                //点击跳转统计
                Analytics.getInstance().onEvent(context,"click_Store_Banner");

                // The callback is optional here and is skipped when setCallback was never called.
                if (callback!=null){
                    callback.showMarketImage(followImageData);
                }
            }
        }
    };

    private void handleBannerClick(BannerData bannerData) {
        // Each payment type maps to a fixed page code: room 1, cold water 2, hot water 3, electric
        // 4, internet 5. An unknown type matches no case, yet it is still logged and counted in
        // analytics below.
        switch (bannerData.getType()) {
            case "room_fee": // 房费
                Navigator.openPaymentPage(context,1);
                break;
            case "cold_water_fee": // 冷水费
                Navigator.openPaymentPage(context, 2);
                break;
            case "hot_water_fee": // 热水费
                Navigator.openPaymentPage(context, 3);
                break;
            case "electric_fee": // 电费
                Navigator.openPaymentPage(context, 4);
                break;
            case "internet_fee": // 宽带费
                Navigator.openPaymentPage(context, 5);
                break;
            case "repair": // 报修
                Navigator.openRepairType(context);
                break;
            case "hotsale": // 特价商城
                Navigator.openDailyDeals(context);
                break;
            case "common": // 其它
                Navigator.openThirdPartyLink(context, bannerData.getHref(), "");
                break;
        }

        LogUtil.debug("BannerClick: " + bannerData.getType());
        //点击跳转统计
        Analytics.getInstance().onEvent(context,"click_Homepage_Banner");
    }

    /**
     * The confirm button sends the callback a JSON string with "str" set to the stored coupon
     * value and "depot_id" from CheckinState; cancel only closes the dialog.
     */
    public void showCouponDialog(Context context,String str){
        couponText = str;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.string_index_banner_coupon_title);
        builder.setMessage(R.string.string_index_banner_coupon_text);
        builder.setPositiveButton(R.string.string_person_quan_list_delete_button_text,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JSONObject js = new JSONObject();
                js.put("str",couponText);
                js.put("depot_id",CheckinState.getInstance().getDepotId());
                callback.showNotice(js.toString());
            }
        });
        builder.setNegativeButton(R.string.string_repair_cancel_order_no_text,null);
        builder.show();
    }


    public void setCallback(HomeView callback) {
        this.callback = callback;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the pager.
     */
    public void setItems(List<Model> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}
