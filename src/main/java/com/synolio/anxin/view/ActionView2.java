/*
 * Callbacks for an action's empty, loaded, failed and message outcomes, plus onError2.
 */
package com.synolio.anxin.view;

public interface ActionView2 extends ErrorView {
    void onEmpty();

    void onLoaded(String data);

    void onFailed(String message);

    void onMessage(String message);
}
