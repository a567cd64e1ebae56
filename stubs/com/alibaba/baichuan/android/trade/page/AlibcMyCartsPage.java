// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): the user's cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
}
