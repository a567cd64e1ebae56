/*
 * Pairs one ShopData, held in depot, with its list of GoodsData. It is a plain holder whose
 * getters return the stored references, which are null until set.
 */
package com.synolio.anxin.model;

import java.util.List;

/**
 * 购物车里的内容
 */

public class CartData {

    private ShopData depot;
    private List<GoodsData> list;

    public ShopData getDepot() {
        return depot;
    }

    public List<GoodsData> getList() {
        return list;
    }

    public void setDepot(ShopData depot) {
        this.depot = depot;
    }

    public void setList(List<GoodsData> list) {
        this.list = list;
    }
}
