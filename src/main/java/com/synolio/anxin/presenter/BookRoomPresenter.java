/*
 * Sends a reservation, given as a data string, for a BookTimeView. addBookRoom posts it as a
 * text/plain body and as a data field beside the session auth, built through bookParams, under tag
 * ADD_BOOD_ROOM_TASK. On success onResult shows the result data's toString as a message; on
 * failure it only toasts the server message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.BookTimeView;
import me.pelsatix.android.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BookRoomPresenter extends BasePresenter<BookTimeView> {

    public BookRoomPresenter(Context context, BookTimeView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()){
            if (tag.equals("ADD_BOOD_ROOM_TASK")){
                view.showMessage(result.getData().toString());
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    public void addBookRoom(String data) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),data);
        RequestParams params = new RequestParams();
        params.addField("data",data);
        params.addParam("auth",userSession.getAuth());
        subscribeRequest(apiService.addReservation(requestBody,params.bookParams()), "ADD_BOOD_ROOM_TASK");
    }
}
