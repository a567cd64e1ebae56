/*
 * Callbacks for a loaded app list, a selected page index and an app removed at a position.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.AppListData;

import java.util.List;

public interface AppListView extends ErrorView {
    void onAppsLoaded(List<AppListData> appLists);

    void onPageSelected(int position);

    void onAppRemoved(int position);
}
