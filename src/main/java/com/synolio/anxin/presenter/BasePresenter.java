/*
 * Shared base for the screen presenters: it holds the app-wide session, check-in and location
 * singletons plus the API service, and turns each API Observable into a subscription tagged with a
 * task name. Subclasses build request parameters, call subscribeRequest with a tag, and override
 * onResult to branch on that tag. Transport and parsing failures come back through onFailure here,
 * which notifies the view and may show a toast. handleErrorCode logs the user out on two specific
 * codes and opens mobile login.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.synolio.anxin.R;
import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.AppLocationInfo;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.callback.ResultCallback;
import com.synolio.anxin.callback.ResultObserver;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.ErrorView;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.rx.RxTransformers;
import me.pelsatix.android.util.ToastUtils;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base Presenter
 */
public abstract class BasePresenter<T extends ErrorView> extends BasePresenter2<T>
        implements ResultCallback {
    protected CheckinState appState = CheckinState.getInstance();
    protected UserSession userSession = UserSession.getInstance();
    protected AppLocationInfo locationHelper = AppLocationInfo.getInstance();

    /**
     * Every subscription made by subscribeRequest is collected here, so the whole set can be
     * unsubscribed as one group through RxJava's CompositeSubscription.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Fetched once per presenter from the application component; every request method in the
     * subclasses goes through this one instance.
     */
    protected ApiService apiService = GlobalContext.applyComponent().getApiService();

    public BasePresenter(Context context, T view) {
        super(context, view);
    }

    @Override
    public void onResult(String task, HttpResult result) {
    }

    /**
     * The view's onError2 runs for every failure, before any toast. Only UnknownHostException,
     * retrofit's HttpException and fastjson's JSONException get a toast; any other throwable is
     * printed and logged without one.
     */
    @Override
    public void onFailure(String task, Throwable throwable) {
        throwable.printStackTrace();
        view.onError2(throwable);
        LogUtil.debug("HTTP ERROR", task + " >> " + throwable);
        if (throwable instanceof UnknownHostException) {
            ToastUtils.showToastRes(context, R.string.string_network_connect_error_text);
        } else if (throwable instanceof HttpException) {
            ToastUtils.showToastRes(context, R.string.string_network_request_exception_text);
        } else if (throwable instanceof JSONException) {
            ToastUtils.showToastRes(context, R.string.string_data_resolve_exception_text);
        }
    }

    /**
     * The ResultObserver is built with this presenter as its callback, and the task string is the
     * tag that a subclass's onResult compares against, so it must match one of those branches
     * exactly. throttleFirst lets the first emission of this stream through and drops any further
     * ones within 500 ms.
     */
    protected void subscribeRequest(Observable observable, String task) {
        Subscription subscription = observable.compose(RxTransformers.applyDefault())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ResultObserver(task, this));
        subscriptions.add(subscription);
    }

    /**
     * TextUtils.equals treats null as unequal to both codes, so a null code does nothing. On a
     * match the session is cleared before the mobile login screen opens.
     */
    public void handleErrorCode(String code) {
        if (TextUtils.equals(code, "AUTH_INVALID")
                || TextUtils.equals(code, "CHECKIN_STATUS_INVALID")) {
            userSession.logout();
            Navigator.openMobileLogin(context);
        }
    }
}
