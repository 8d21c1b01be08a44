/*
 * Keeps one process-wide CameraX object and a counter. The object is created lazily from the
 * application context on first request and configured through the static config field; the counter
 * can be decremented but stops at zero.
 */
package com.ralvolio.translator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CameraXSingleton {
    public static volatile CameraX instance;
    public static volatile CameraXConfig config;
    /**
     * decrementRefCount lowers this by one but stops at zero, so 1 becomes 0 and 0 stays 0.
     */
    public static int activeCount;

    private static final class CameraXConfigProvider2 implements CameraXConfig.Provider {
        CameraXConfigProvider2() {
        }

        /**
         * Reads the config field each time CameraX asks, so whatever is stored at that moment is
         * used, not the value at construction.
         */
        public CameraXConfig getCameraXConfig() {
            return CameraXSingleton.config;
        }
    }

    public static void decrementRefCount() {
        if (CameraXSingleton.activeCount > 0) {
            --CameraXSingleton.activeCount;
        }

    }

    @NonNull
    public static CameraX getInstance(@NonNull Context context) {
        // The application context is used so the singleton does not hold on to the caller's
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        CameraX cameraX = CameraXSingleton.instance;
        if(cameraX == null) {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second read inside the lock stops two threads that both saw null from each
            // building a CameraX.
            synchronized(CameraX.class) {
                cameraX = CameraXSingleton.instance;
                if(cameraX == null) {
                    cameraX = new CameraX(applicationContext, new CameraXConfigProvider2());
                    CameraXSingleton.instance = cameraX;
                }
            }
        }

        return cameraX;
    }
}
