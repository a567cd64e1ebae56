package com.synolio.anxin.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the result of every payment, whichever SDK made it, to the screens that wait for it. A screen
 * adds itself when it starts a payment flow and removes itself in onDestroy.
 */
public class PayManager {
    private static PayManager instance;
    private final List<IPayCallback> observers = new ArrayList<>();

    private PayManager() {
    }

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void addObserver(IPayCallback callback) {
        if (!observers.contains(callback)) {
            observers.add(callback);
        }
    }

    public void removeObserver(IPayCallback callback) {
        observers.remove(callback);
    }

    /**
     * Called on the main thread. Observers may remove themselves while being told, so a copy is walked.
     */
    public void notifyPayResult(PayResult result) {
        for (IPayCallback callback : new ArrayList<>(observers)) {
            callback.onPayResult(result);
        }
    }

    public interface IPayCallback {
        void onPayResult(PayResult result);
    }
}
