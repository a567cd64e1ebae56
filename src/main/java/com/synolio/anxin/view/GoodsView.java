package com.synolio.anxin.view;

import com.synolio.anxin.model.GoodsData;

/**
 * View for goods lists, with a flag telling refresh from append.
 */
public interface GoodsView extends ErrorView {

    /**
     * 显示商品列表
     *
     * @param index
     * @param ids
     * @param goodsData
     * @param refresh
     */
    void showGoods(int index, int[] ids, GoodsData goodsData, boolean refresh);

    /**
     * 隐藏加载进度
     */
    void hideLoading();
}
