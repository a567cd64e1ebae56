/*
 * View contract to show an arrival time, a message and a day count.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.BookArriveTime;

public interface BookTimeView extends ErrorView {

    void showArriveTime(BookArriveTime time);

    void showMessage(String message);

    void showDays(int count);
}
