package com.ralvolio.translator;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // 16 is APPEARANCE_LIGHT_STATUS_BARS. Passing it as both value and mask changes only that
        // flag. Needs API 30.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
