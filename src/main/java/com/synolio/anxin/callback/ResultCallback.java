package com.synolio.anxin.callback;

import com.synolio.anxin.model.HttpResult;

/**
 * Receives the outcome of one request; task names the request that produced it.
 */
public interface ResultCallback {

    void onResult(String task, HttpResult result);

    void onFailure(String task, Throwable throwable);
}
