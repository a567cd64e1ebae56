/*
 * Handles user feedback and its image uploads. uploadImages pushes each local file path through
 * uploadFaceImage on the io scheduler and gathers the URLs of ok replies on the main thread. It
 * hands that list to the view when the stream ends or fails. addFeedback posts the content, an
 * images string and the current check-in id as form fields, with the auth as a query value.
 * Success resets the view's keywords; failure toasts the message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.KeywordListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<KeywordListView> {

    public FeedbackPresenter(Context context, KeywordListView view) {
        super(context, view);
    }

    /**
     * Builds one upload for a local file path, tagged type user_face; only the type goes into the
     * query, with no auth.
     */
    private Observable<HttpResult<ImageData>> uploadFaceImage(String url){
        RequestParams params = new RequestParams();
        params.addParam("type", "user_face");

        File file = new File(url);
        // The whole file becomes the body; okhttp reads it only when the body is written, so a
        // missing file fails during the request, not here.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);

        return apiService.uploadImage(requestFile, params.query());
    }

    /**
     * 意见反馈
     */
    public void addFeedback(String content, String images){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // Fields go into the form body while the auth stays a query value.
        params.addField("checkin_id", appState.getCheckinIdString());
        params.addField("content", content);
        params.addField("images", images);

        subscribeRequest(apiService.addComplain(params.fields(), params.query()), "ADD_FEEDBACK_TASK");
    }

    public void uploadImages(List<String> urlList){
        // An empty list completes at once, so the view receives an empty URL list.
        Observable.from(urlList)
                .flatMap(new Func1<String, Observable<HttpResult<ImageData>>>() {
                    @Override
                    public Observable<HttpResult<ImageData>> call(String uri) {
                        return uploadFaceImage(uri);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ImageData>>() {
                    // Accumulates across onNext calls of this one subscription; each uploadImages
                    // call gets a fresh list.
                    private List<String> urls = new ArrayList<String>();

                    @Override
                    public void onCompleted() {
                        ((KeywordListView)view).onKeywordsLoaded(urls);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends the stream, but the view still receives the URLs collected
                        // before it, e.g. the first two when a later upload fails.
                        throwable.printStackTrace();
                        ((KeywordListView)view).onKeywordsLoaded(urls);
                    }

                    @Override
                    public void onNext(HttpResult<ImageData> result) {
                        collectUrl(result);
                    }

                    public void collectUrl(HttpResult<ImageData> result){
                        // Replies that are not ok are skipped without any error, so the list can
                        // be shorter than the input.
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
            if (task.equals("ADD_FEEDBACK_TASK")){
                view.onKeywordsReset();
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
