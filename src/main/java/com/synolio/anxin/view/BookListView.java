package com.synolio.anxin.view;

import com.synolio.anxin.model.BookDetail;

import java.util.List;

/**
 * The isEnd flag marks the last page: it is true once no further pages exist.
 */
public interface BookListView extends ErrorView {
    void onBooksLoaded(List<BookDetail> bookLists, boolean isEnd);
}
