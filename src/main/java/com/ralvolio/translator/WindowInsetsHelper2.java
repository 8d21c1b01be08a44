package com.ralvolio.translator;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Passing APPEARANCE_LIGHT_STATUS_BARS as both value and mask changes only that flag.
        // Needs API 30.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
