/*
 * View contract with one call that displays PrivacyData, extending ErrorView.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.PrivacyData;

public interface PrivacyView extends ErrorView {

    void showPrivacy(PrivacyData privacy);
}
