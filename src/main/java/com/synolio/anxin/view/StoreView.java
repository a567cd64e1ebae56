package com.synolio.anxin.view;

import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.model.StoreList;

import java.util.List;

/**
 * The more flag tells the list whether another page can be requested.
 */
public interface StoreView extends ErrorView {
    void onStoreLoaded(StoreData storeData);

    void onStoresLoaded(List<StoreList> storeLists, boolean more);
}
