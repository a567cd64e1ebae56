/*
 * Extends GoodsView, so implementers also show goods and hide loading, and adds a market list with
 * a refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.MarketData;

import java.util.List;

public interface MarketListView extends GoodsView {

    /**
     * 显示列表
     *
     * @param data
     * @param refresh
     */
    void showMarkets(List<MarketData> data, boolean refresh);

    void refreshMarkets();
}
