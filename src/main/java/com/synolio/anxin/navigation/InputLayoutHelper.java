package com.synolio.anxin.navigation;

import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;

/**
 * Sets up a password field wrapped in a TextInputLayout.
 */
public class InputLayoutHelper {

    private InputLayoutHelper() {
    }

    /**
     * Adds the show/hide password toggle and keeps the default font for the field, which a
     * password input type would otherwise switch to monospace (hint included).
     */
    public static void setup(TextInputLayout inputLayout) {
        inputLayout.setPasswordVisibilityToggleEnabled(true);
        inputLayout.getEditText().setTypeface(Typeface.DEFAULT);
        inputLayout.setTypeface(Typeface.DEFAULT);
    }
}
