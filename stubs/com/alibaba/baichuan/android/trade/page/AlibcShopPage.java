// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): a shop.
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    public AlibcShopPage(String shopId) {
    }
}
