// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): adding an item to the cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
    public AlibcAddCartPage(String itemId) {
    }
}
