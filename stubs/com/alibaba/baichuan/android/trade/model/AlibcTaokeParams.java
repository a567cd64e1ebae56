// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): the Taobao affiliate (taoke)
// ids. The first is the affiliate PID; the app passes empty strings for the other two.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String subId, String extraId) {
    }
}
