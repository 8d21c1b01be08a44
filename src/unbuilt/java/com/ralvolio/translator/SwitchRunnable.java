/*
 * Runnable that dispatches on a stored int: target 0 passes the holder to ImageCapture.e, and
 * every other value passes it to DeferrableSurfaces.a.
 */
package com.ralvolio.translator;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurfaces;

public final class SwitchRunnable implements Runnable {
    public final int target;
    public final CameraProviderFutureHolder type;

    public SwitchRunnable(CameraProviderFutureHolder type, int target) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        int target = this.target;
        CameraProviderFutureHolder type = this.type;
        // Any nonzero target, including negative ones, takes the default branch.
        switch(target) {
            case 0:
                ImageCapture.e(type);
                break;
            default:
                DeferrableSurfaces.a(type);
        }

    }
}
