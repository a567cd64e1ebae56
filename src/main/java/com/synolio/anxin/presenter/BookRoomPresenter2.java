/*
 * Loads paged room bookings for a BookListView from two endpoints: the platform list through the
 * book parameter set, and the company reservations through the mall parameter set. Both tags end
 * in the same onBooksLoaded call with the page list and the end flag, so the view cannot tell
 * which source answered. On failure the view gets onError2 with null and the server message is
 * toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.BookListView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class BookRoomPresenter2 extends BasePresenter<BookListView> {

    public BookRoomPresenter2(Context context, BookListView view) {
        super(context, view);
    }

    /**
     * 获取平台订房
     */
    public void loadBookRoom(int page){
        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.getBookOrders(params.bookParams()), "GET_BOOK_ROOM_TASK");
    }

    public void loadCompanyBookRoom(int lastId, int size){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // lastId is sent under the "page" key, so the server receives it as the page value.
        params.addParam("page", String.valueOf(lastId));
        params.addParam("size", String.valueOf(size));

        subscribeRequest(apiService.getReservations(params.mallParams()), "GET_COMPANY_BOOK_ROOM_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_BOOK_ROOM_TASK")){
                ((BookListView)view).onBooksLoaded((List)result.getData(), result.is_end());

            }else if (task.equals("GET_COMPANY_BOOK_ROOM_TASK")){
                ((BookListView)view).onBooksLoaded((List)result.getData(), result.is_end());

            }
        }else {
            // onError2 runs before the toast; with a null throwable the view learns only that a
            // request failed, not why.
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
