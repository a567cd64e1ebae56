package com.synolio.anxin.view;

import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.model.StoreList;

import java.util.List;

/**
 * The isEnd flag marks the last page: it is true once no further page can be requested.
 */
public interface StoreView extends ErrorView {
    void onStoreLoaded(StoreData storeData);

    void onStoresLoaded(List<StoreList> storeLists, boolean isEnd);
}
