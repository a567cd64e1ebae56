/*
 * View contract to show recharge records, with a refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.recharge.RechargeRecord;

import java.util.List;

public interface RechargeRecordView extends ErrorView {

    void showRecords(List<RechargeRecord> data, boolean refresh);
}
