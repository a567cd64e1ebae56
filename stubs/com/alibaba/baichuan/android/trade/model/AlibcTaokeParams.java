// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): the Taobao affiliate (taoke)
// ids. The first is the affiliate PID; the app passes empty strings for the other two.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
    private final String pid;
    private final String subId;
    private final String extraId;

    public AlibcTaokeParams(String pid, String subId, String extraId) {
        this.pid = pid;
        this.subId = subId;
        this.extraId = extraId;
    }
}
