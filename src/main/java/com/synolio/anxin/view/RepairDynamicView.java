/*
 * View contract with one call that shows a list of RepairDynamicData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.repair.RepairDynamicData;

import java.util.List;

public interface RepairDynamicView extends ErrorView {

    void showDynamics(List<RepairDynamicData> repairDynamicData);
}
