/*
 * Single failure callback, onError2 taking a Throwable, that most view interfaces in this package
 * extend.
 */
package com.synolio.anxin.view;

public interface ErrorView {
    void onError2(Throwable throwable);
}
