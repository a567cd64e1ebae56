package com.synolio.anxin.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the result of a payment, whichever SDK made it, to the screen that started it. A screen adds itself
 * when it starts a payment flow (onCreate) and removes itself in onDestroy, so the one added last is the
 * screen on top, the one the user pays from; those beneath it are not told.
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
     * Called on the main thread.
     */
    public void notifyPayResult(PayResult result) {
        if (!observers.isEmpty()) {
            observers.get(observers.size() - 1).onPayResult(result);
        }
    }

    public interface IPayCallback {
        void onPayResult(PayResult result);
    }
}
