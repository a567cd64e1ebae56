/*
 * Callback delivering one loaded BookDetail, with failures reported through the inherited
 * onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.BookDetail;

public interface BookDetailView extends ErrorView {
    void onBookLoaded(BookDetail bookDetail);
}
