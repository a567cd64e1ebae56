package com.synolio.anxin.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.PayType;

import java.util.Map;

/**
 * Pays an order string that the server made and signed, through the Alipay SDK.
 */
public class AliPay {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * PayTask.payV2 blocks until the user leaves the cashier, so it runs on its own thread; its
     * resultStatus reaches PayManager on the main thread.
     */
    public void startPayTask(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(PayType.ALIPAY, result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PayManager.getInstance().notifyPayResult(payResult);
                    }
                });
            }
        }).start();
    }
}
