/*
 * Clears only the light-status-bar bit (value 0 under that mask), so status bar icons draw light;
 * all other appearance bits stay as they are.
 */
package com.ralvolio.translator;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
