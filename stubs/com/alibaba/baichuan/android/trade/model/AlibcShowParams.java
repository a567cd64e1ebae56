// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): how AlibcTrade.show opens a
// page: the open type and a flag (the app passes false).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean flag) {
    }
}
