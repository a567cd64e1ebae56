package com.synolio.anxin.view;

/**
 * The market screen as its tabs see it: the nav icon and position used by the fly-to-cart
 * animation, and a reload of the cart badge after a tab changed the cart.
 */
public interface MarketParentView extends MarketNavView {

    /**
     * 刷新购物车数量
     */
    void refreshCartCount();
}
