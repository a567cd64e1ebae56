/*
 * View contract to show a list of strings or an empty state.
 */
package com.synolio.anxin.view;

import java.util.List;

public interface StringListView extends ErrorView {

    void showStrings(List<String> data);

    void showEmpty();
}
