/*
 * Sets appearance bit 8 on the controller; mask 8 leaves all other appearance bits unchanged.
 */
package com.ralvolio.translator;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
