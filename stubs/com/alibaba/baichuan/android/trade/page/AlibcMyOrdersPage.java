// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): the user's orders, filtered by
// status (0 = all) or all of them.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrders) {
    }
}
