/*
 * Callbacks for a check code being reset, loaded, counting down and verified; failures go through
 * onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.CheckCodeData;

public interface CheckCodeView extends ErrorView {
    void onCodeReset();

    void onCheckCodeLoaded(CheckCodeData checkCodeData);

    void onCodeCountdown();

    void onCodeVerified();
}
