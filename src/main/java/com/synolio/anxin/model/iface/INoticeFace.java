/*
 * Describes a notice with an icon, a title, content and a JumpData target.
 */
package com.synolio.anxin.model.iface;

import android.support.annotation.StringRes;

import com.synolio.anxin.model.JumpData;

public interface INoticeFace {
    String getNIcon();
    /**
     * Returns a string resource id, not text, so resolve it through Android resources before
     * display.
     */
    @StringRes
    int getNResTitle();
    String getNContent();
    JumpData getJump();
}
