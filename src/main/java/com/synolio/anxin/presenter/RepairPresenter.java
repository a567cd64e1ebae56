/*
 * Lists and adds repair requests for the current check-in, and uploads their images.
 * loadRepairPage pages by a min_id value and passes the reply's min_id and is_end on to the view.
 * addRepair posts content and image keys, and success asks the view to refresh. uploadImages
 * uploads each local file, collects the URLs that come back, and hands the list to showStrings
 * once the stream ends, whether it completes or fails.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RepairListView;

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

public class RepairPresenter extends BasePresenter<RepairListView> {
    public RepairPresenter(Context context, RepairListView view) {
        super(context, view);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_REPAIR_DATA_TASK")) {
                // The reply's min_id is handed to the view with the list, alongside the is_end
                // flag.
                view.showRepairs((List) r.getData(), r.getMin_id(), r.is_end());
            } else if (key.equals("ADD_REPAIR_DATA_TASK")) {
                view.refresh();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadRepairPage(int min_id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", appState.getCheckinIdString());
        params.addParam("status", "");
        params.addParam("min_id", min_id + "");
        // Page size is fixed at 20.
        params.addParam("num", String.valueOf(20));

        subscribeRequest(apiService.getRepairList(params.query()), "GET_REPAIR_DATA_TASK");
    }

    public void addRepair(String content, String imgs) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // Auth rides in the query, while the check-in id, content and images go as form fields.
        params.addField("checkin_id", appState.getCheckinIdString());
        params.addField("content", content);
        params.addField("images", imgs);

        subscribeRequest(apiService.addRepair(params.fields(), params.query()), "ADD_REPAIR_DATA_TASK");
    }

    public void uploadImages(List<String> images) {
        // from emits each path on the io scheduler, so uploadFace and the File body it builds run
        // there, and results arrive on the main thread. flatMap does not keep input order, so keys
        // can come back in a different order from images. An empty list completes at once and
        // shows an empty key list.
        Observable.from(images)
                .flatMap((Func1<String, Observable<HttpResult<ImageData>>>) image -> uploadFace(image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ImageData>>() {

                    // Each uploadImages call creates a new Subscriber, so it gets a fresh list;
                    // the list is only touched on the main thread.
                    private List<String> imagesKeys = new ArrayList<>();

                    @Override
                    public void onNext(HttpResult<ImageData> result) {
                        onImageResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        view.showStrings(imagesKeys);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream; the keys gathered so far are handed on.
                        e.printStackTrace();
                        view.showStrings(imagesKeys);
                    }

                    void onImageResult(HttpResult<ImageData> result) {
                        // Non-ok results are skipped, e.g. three uploads with one rejected give
                        // two URLs.
                        if (result.isOk()) {
                            ImageData data = result.getData();
                            imagesKeys.add(data.getUrl());
                        }
                    }
                });
    }

    private Observable<HttpResult<ImageData>> uploadFace(String path) {
        RequestParams params = new RequestParams();
        // Every upload is tagged with type user_face.
        params.addParam("type", "user_face");
        File file = new File(path);
        // The request body reads the file only when the request is sent, so a bad path fails later
        // inside the stream and reaches onError.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return apiService.uploadImage(requestBody, params.query());
    }
}
