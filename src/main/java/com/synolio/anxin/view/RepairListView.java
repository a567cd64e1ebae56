/*
 * View contract to refresh, to show strings, and to show repairs with their page number and a
 * refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.RepairData;

import java.util.List;

public interface RepairListView extends ErrorView {

    void refresh();

    void showStrings(List<String> data);

    void showRepairs(List<RepairData> data, int page, boolean refresh);
}
