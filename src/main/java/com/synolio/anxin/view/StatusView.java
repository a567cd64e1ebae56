/*
 * View contract covering the empty, loading and loaded states.
 */
package com.synolio.anxin.view;

public interface StatusView extends ErrorView {

    void showEmpty();

    void showLoading();

    void hideLoading();
}
