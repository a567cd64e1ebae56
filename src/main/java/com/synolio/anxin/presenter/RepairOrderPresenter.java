/*
 * Creates repair orders with optional photos. uploadImages sends each local path through
 * uploadRepairImage on the io scheduler and keeps the URLs of ok replies on the main thread. It
 * gives them to the view on completion, while a failure goes to onError2 with the throwable.
 * postRepairOrder posts the prepared order string as a text/plain body. Success clears the view's
 * tags; failure toasts the message and calls onError2 with null.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.TagListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RepairOrderPresenter extends BasePresenter<TagListView> {

    public RepairOrderPresenter(Context context, TagListView view) {
        super(context, view);
    }

    /**
     * Each upload is tagged type repair and uses the mall parameter set, unlike the feedback
     * uploads, which use a plain query.
     */
    private Observable<HttpResult<ImageData>> uploadRepairImage(String url){
        RequestParams params = new RequestParams();
        params.addParam("type", "repair");

        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return apiService.uploadImage(requestFile, params.mallParams());
    }

    /**
     * 报修
     */
    public void postRepairOrder(String data){
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // The order string is added as a field as well, while the body carries the same text.
        params.addField("data", data);

        subscribeRequest(apiService.createRepairOrder(body, params.mallParams()), "POST_REPAIR_ORDER_DATA");
    }

    public void uploadImages(List<String> urlList){
        // An empty list completes at once and hands the view an empty tag list.
        Observable.from(urlList)
                .flatMap(new Func1<String, Observable<HttpResult<ImageData>>>() {
                    @Override
                    public Observable<HttpResult<ImageData>> call(String uri) {
                        return uploadRepairImage(uri);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ImageData>>() {
                    private List<String> urls = new ArrayList<String>();

                    @Override
                    public void onCompleted() {
                        ((TagListView)view).onTagsLoaded(urls);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike completion, an error never passes the URLs gathered so far to the
                        // view; it sees only the throwable.
                        throwable.printStackTrace();
                        view.onError2(throwable);
                    }

                    @Override
                    public void onNext(HttpResult<ImageData> result) {
                        collectUrl(result);
                    }

                    public void collectUrl(HttpResult<ImageData> result){
                        // Replies that are not ok are skipped, so the tag list can be shorter than
                        // the list of paths.
                        if (result.isOk()){
                            ImageData data = result.getData();
                            urls.add(data.getUrl());
                        }
                    }
                });
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("POST_REPAIR_ORDER_DATA")){
                view.onTagsCleared();
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
            view.onError2((Throwable) null);
        }
    }
}
