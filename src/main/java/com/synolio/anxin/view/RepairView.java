/*
 * View contract with one call that displays a RepairData, extending ErrorView.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.RepairData;

public interface RepairView extends ErrorView {

    void showRepair(RepairData repairData);
}
