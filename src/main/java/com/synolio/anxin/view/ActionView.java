/*
 * View contract with five parameterless action callbacks, extending ErrorView.
 */
package com.synolio.anxin.view;

public interface ActionView extends ErrorView {

    void onActionOne();

    void onActionTwo();

    void onActionThree();

    void onActionFour();

    void onActionFive();

}
