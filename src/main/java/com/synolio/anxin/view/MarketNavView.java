/*
 * View contract for market navigation: it shows messages, the navigation list, the selected index
 * and the cart count from DepotData. getNavPosition and getNavIcon are its only methods that
 * return values, handing back a PointF and the navigation ImageView.
 */
package com.synolio.anxin.view;

import android.graphics.PointF;
import android.widget.ImageView;

import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.MarketNavData;

import java.util.List;

public interface MarketNavView extends ErrorView {

    /**
     * 显示信息
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 显示导航
     *
     * @param navList
     */
    void showNavs(List<MarketNavData> navList);

    void refreshNav();

    void showNavIndex(int index);

    PointF getNavPosition();

    ImageView getNavIcon();

    /**
     * 显示购物车商品数量
     *
     * @param depotData
     */
    void showDepot(DepotData depotData);
}
