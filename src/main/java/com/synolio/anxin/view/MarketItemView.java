package com.synolio.anxin.view;

import com.synolio.anxin.model.MarketData;

import java.util.List;

/**
 * One market tab: its content blocks page by page, and the goods cart changes from GoodsView.
 */
public interface MarketItemView extends GoodsView {

    /**
     * 显示商城模块
     *
     * @param marketDataList blocks of this page, in display order
     * @param hasMore        whether a further page exists
     */
    void onMarketDataLoaded(List<MarketData> marketDataList, boolean hasMore);
}
