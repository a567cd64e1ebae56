/*
 * Single callback delivering a JumpData object, with failures through the inherited onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.JumpData;

public interface JumpDataView extends ErrorView {
    void onJumpData(JumpData jumpData);
}
