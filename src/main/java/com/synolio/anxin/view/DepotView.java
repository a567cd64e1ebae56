/*
 * Callbacks delivering one depot's data or a list of depots; failures come through the inherited
 * onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.DepotList;

import java.util.List;

public interface DepotView extends ErrorView {
    void onDepotLoaded(DepotData depotData);

    void onDepotsLoaded(List<DepotList> depotLists);
}
