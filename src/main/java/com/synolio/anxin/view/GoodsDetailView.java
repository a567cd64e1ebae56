/*
 * Callbacks for goods detail being cleared or loaded, or for a message string; failures go through
 * onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.GoodsDetail;

public interface GoodsDetailView extends ErrorView {
    void onGoodsCleared();

    void onGoodsDetailLoaded(GoodsDetail detail);

    void onGoodsMessage(String message);
}
