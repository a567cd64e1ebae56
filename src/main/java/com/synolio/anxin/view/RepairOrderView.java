/*
 * View contract to show repair orders with a refresh flag, show messages and hide loading.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.repair.RepairOrderData;

import java.util.List;

public interface RepairOrderView extends ErrorView {

    void showOrders(List<RepairOrderData> repairOrderData, boolean refresh);

    void showMessage(String message);

    void hideLoading();
}
