/*
 * Callbacks delivering loaded book room data and store data, each as its own model object;
 * failures go to onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.BookRoomData;
import com.synolio.anxin.model.StoreData;

public interface BookRoomView extends ErrorView {
    void onRoomLoaded(BookRoomData bookRoomData);

    void onStoreLoaded(StoreData storeData);
}
