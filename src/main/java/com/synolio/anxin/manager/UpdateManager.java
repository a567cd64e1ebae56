package com.synolio.anxin.manager;

import android.app.Activity;

import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UpdateData;

import me.pelsatix.android.log.LogUtil;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the latest app version (common/checkVersion.json) when the main screen
 * starts, and hands the answer to the screen, which decides whether to prompt for the update.
 */
public class UpdateManager {

    /**
     * Implemented by the screen that shows the update prompt.
     */
    public interface OnUpdateCheckedListener {
        void onUpdateChecked(UpdateData data);
    }

    private final OnUpdateCheckedListener listener;
    private Subscription subscription;

    public <A extends Activity & OnUpdateCheckedListener> UpdateManager(A activity) {
        this.listener = activity;
    }

    /**
     * Starts one version check; a check still running is cancelled first.
     */
    public void start() {
        stop();
        ApiService apiService = GlobalContext.applyComponent().getApiService();
        subscription = apiService.checkVersion(new RequestParams().query())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<UpdateData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("UpdateManager", "version check failed: " + e);
                    }

                    @Override
                    public void onNext(HttpResult<UpdateData> result) {
                        if (result.isOk()) {
                            listener.onUpdateChecked(result.getData());
                        }
                    }
                });
    }

    /**
     * Cancels a running check, so no answer reaches a screen that is going away.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
