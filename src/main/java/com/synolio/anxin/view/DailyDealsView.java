/*
 * Callbacks for one loaded deal or a page of deals, which comes with an end-of-list flag and an
 * order string.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.DailyDealsData;

import java.util.List;

public interface DailyDealsView extends ErrorView {
    void onDealLoaded(DailyDealsData dailyDealsData);

    void onDealsLoaded(List<DailyDealsData> dealSaleLists, boolean isEnd, String order);
}
