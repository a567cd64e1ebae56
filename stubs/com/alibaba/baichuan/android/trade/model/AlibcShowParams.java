// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): how AlibcTrade.show opens a
// page: the open type and a flag (the app passes false).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;
    private final boolean flag;

    public AlibcShowParams(OpenType openType, boolean flag) {
        this.openType = openType;
        this.flag = flag;
    }
}
