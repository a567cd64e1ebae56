/*
 * Callbacks for an item toggled by index, and for a check state keyed by an order id and a key.
 */
package com.synolio.anxin.view;

public interface ToggleView extends ErrorView {
    void onItemToggled(int index, boolean checked);

    void onPairChecked(String orderId, String key, boolean checked);
}
