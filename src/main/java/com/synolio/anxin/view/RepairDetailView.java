/*
 * View contract to show a loading state and one RepairDetailData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.repair.RepairDetailData;

public interface RepairDetailView extends ErrorView {

    void showLoading();

    void showRepairDetail(RepairDetailData detailData);
}
