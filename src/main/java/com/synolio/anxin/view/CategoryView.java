/*
 * Callback delivering the loaded category list; failures arrive through the inherited onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.CategoryData;

import java.util.List;

public interface CategoryView extends ErrorView {
    void onCategoriesLoaded(List<CategoryData> categoryData);
}
