/*
 * View contract with one call that shows a list of RepairTypeData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.repair.RepairTypeData;

import java.util.List;

public interface RepairTypeView2 extends ErrorView {

    void showTypes(List<RepairTypeData> typeData);
}
