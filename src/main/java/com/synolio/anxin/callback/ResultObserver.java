package com.synolio.anxin.callback;

import com.synolio.anxin.model.HttpResult;

import rx.Subscriber;

/**
 * Subscriber that hands each response, or the transport failure, to a ResultCallback together
 * with the task name it was created for.
 */
public class ResultObserver extends Subscriber<HttpResult> {

    private final String task;
    private final ResultCallback callback;

    public ResultObserver(String task, ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(task, e);
    }

    @Override
    public void onNext(HttpResult result) {
        callback.onResult(task, result);
    }
}
