/*
 * Callbacks for the keyword list being reset or loaded as strings, plus onError2.
 */
package com.synolio.anxin.view;

import java.util.List;

public interface KeywordListView extends ErrorView {
    void onKeywordsReset();

    void onKeywordsLoaded(List<String> keywordList);
}
