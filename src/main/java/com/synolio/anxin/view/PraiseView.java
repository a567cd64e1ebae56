/*
 * View contract to show a list of PraiseData, with a refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.quan.PraiseData;

import java.util.List;

public interface PraiseView extends ErrorView {

    void showPraises(List<PraiseData> data, boolean refresh);
}
