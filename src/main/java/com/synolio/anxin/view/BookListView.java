package com.synolio.anxin.view;

import com.synolio.anxin.model.BookDetail;

import java.util.List;

/**
 * The more flag tells the list whether further pages exist.
 */
public interface BookListView extends ErrorView {
    void onBooksLoaded(List<BookDetail> bookLists, boolean more);
}
