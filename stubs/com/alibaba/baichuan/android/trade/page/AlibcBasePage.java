// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): the page AlibcTrade.show opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
