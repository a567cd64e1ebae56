// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): what a successful trade did
// (added to the cart, or paid).
package com.alibaba.baichuan.android.trade.model;

public enum ResultType {
    TYPECART, TYPEPAY
}
