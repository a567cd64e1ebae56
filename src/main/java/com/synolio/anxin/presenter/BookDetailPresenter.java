/*
 * Fetches one book's detail and hands it to the view. loadBookDetail sends the book id and the
 * session auth through the book parameter set. onResult passes the data on to the view when the
 * reply is ok, and otherwise shows the server message as a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.BookDetailView;

import me.pelsatix.android.util.ToastUtils;

public class BookDetailPresenter extends BasePresenter<BookDetailView> {

    public BookDetailPresenter(Context context, BookDetailView view) {
        super(context, view);
    }

    public void loadBookDetail(int bookId){
        RequestParams params = new RequestParams();
        params.addParam("id", String.valueOf(bookId));
        params.addParam("auth", userSession.getAuth());

        // onResult acts only on an ok reply whose task equals this tag.
        subscribeRequest(apiService.getBookDetail(params.bookParams()), "GET_BOOK_DETAIL_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_BOOK_DETAIL_TASK")){
                // The cast assumes this tag's payload is a BookDetail; any other type throws
                // ClassCastException.
                view.onBookLoaded((BookDetail)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
