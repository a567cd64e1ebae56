/*
 * Publishes a post given as a JSON string and uploads images for it, reporting to a
 * StringListView. releaseArticle sends the JSON both as a text/plain body and as a data field next
 * to the session auth, under tag RELEASE_ARTICLE_TASK. onResult answers success on that tag with
 * showEmpty, and any failure with a toast plus onError2(null). uploadImages does not go through
 * onResult: it runs its own RxJava chain and gives the collected URLs straight to the view.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.StringListView;
import me.pelsatix.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ArticlePresenter extends BasePresenter<StringListView> {

    public ArticlePresenter(Context context, StringListView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        // Failures are not filtered by tag, so any failed request handled here ends in both a
        // toast and onError2(null).
        if (result.isOk()) {
            if (tag.equals("RELEASE_ARTICLE_TASK")){
                view.showEmpty();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
            view.onError2(null);
        }
    }

    public void releaseArticle(String articleJson) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),articleJson);
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addField("data",articleJson);
        subscribeRequest(apiService.addQuan(requestBody,params.mallParams()), "RELEASE_ARTICLE_TASK");
    }

    // Uploads every image and hands the collected URLs to the view once all uploads are done
    public void uploadImages(List<String> pathList){
        // flatMap merges the per-path upload Observables and does not keep their order, so URLs
        // are added in the order results are emitted, not in pathList order.
        Observable.from(pathList).flatMap(new Func1<String, Observable<HttpResult<ImageData>>>() {
            @Override
            public Observable<HttpResult<ImageData>> call(String path) {
                return uploadImagePart(path);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<HttpResult<ImageData>>() {

            // A new Subscriber, and so a new list, is made on each uploadImages call, so batches
            // never mix; an empty pathList completes at once and showStrings receives an empty
            // list.
            private List<String> files = new ArrayList<String>();

            @Override
            public void onCompleted() {
                view.showStrings(files);
            }

            // After an error, onCompleted is never called, so showStrings never runs for this
            // batch; the view is told of the error instead.
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.onError2(throwable);
            }

            @Override
            public void onNext(HttpResult<ImageData> httpResult) {
                collectUrl(httpResult);
            }

            private void collectUrl(HttpResult<ImageData> result){
                // Results that are not ok are dropped without notice, so the list handed to
                // showStrings can be shorter than pathList while no error is shown.
                if (result.isOk()){
                    ImageData data = result.getData();
                    files.add(data.getUrl());
                }
            }
        });
    }

    /**
     * Builds one upload request per path, with the file as the body and type user_face in the
     * query.
     */
    private Observable<HttpResult<ImageData>> uploadImagePart(String imagePath) {
        RequestParams params = new RequestParams();
        params.addParam("type","user_face");
        File file = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return apiService.uploadImage(fileBody,params.query());
    }
}
