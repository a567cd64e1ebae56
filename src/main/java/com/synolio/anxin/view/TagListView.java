/*
 * Callbacks for the tag list being cleared or loaded as strings, plus onError2.
 */
package com.synolio.anxin.view;

import java.util.List;

public interface TagListView extends ErrorView {
    void onTagsCleared();

    void onTagsLoaded(List<String> tagList);
}
