/*
 * Adds a result-string callback on top of everything the GoodsView interface declares.
 */
package com.synolio.anxin.view;

public interface ResultView2 extends GoodsView {
    void onResult(String result);
}
