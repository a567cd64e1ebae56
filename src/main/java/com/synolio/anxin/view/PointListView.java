package com.synolio.anxin.view;

import com.synolio.anxin.model.PointData;

import java.util.List;

/**
 * Points list view; it also inherits the check-in methods.
 */
public interface PointListView extends CheckinView {

    /**
     * 显示积分列表
     *
     * @param pointData
     * @param totalCount
     * @param refresh
     */
    void showPoints(List<PointData> pointData, int totalCount, boolean refresh);
}
