/*
 * View contract with paired calls to start and stop a countdown.
 */
package com.synolio.anxin.view;

public interface CountdownView extends ErrorView {

    void startCountdown();

    void stopCountdown();
}
