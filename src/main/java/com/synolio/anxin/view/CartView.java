/*
 * Callbacks for the cart: cleared, loaded, its goods list, a goods item checked or unchecked at a
 * list position, empty, and checkout done; failures arrive through onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.CartData;
import com.synolio.anxin.model.GoodsData;

import java.util.List;

public interface CartView extends ErrorView {
    void onCartCleared();

    void onCartLoaded(CartData cartData);

    void onGoodsLoaded(List<GoodsData> goodsLists);

    void onGoodsChecked(int position, GoodsData goodsData, boolean checked);

    void onCartEmpty();

    void onCheckoutDone();
}
