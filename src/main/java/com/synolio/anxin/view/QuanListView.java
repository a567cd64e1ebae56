/*
 * Extends QuanView with a list display of QuanData that takes a refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.QuanData;

import java.util.List;

public interface QuanListView extends QuanView {
    /**
     * 显示圈子列表
     *
     * @param quanData
     * @param refresh
     */
    void showQuans(List<QuanData> quanData, boolean refresh);
}
