/*
 * Static helpers around a CameraX CameraInternal. They build a default camera config and wrap one
 * camera in an ordered set. They also expose the camera's control and info objects through its
 * internal accessors, typed as the public CameraControl and CameraInfo.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInternal;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class CameraInternalHelper {

    @NonNull
    public static CameraConfig emptyCameraConfig(CameraInternal cameraInternal) {
        // The camera argument is not read; each call returns the library's default config.
        return CameraConfigs.defaultConfig();
    }

    @NonNull
    public static LinkedHashSet<CameraInternal> singleCameraSet(CameraInternal cameraInternal) {
        // A LinkedHashSet keeps insertion order, so iterating it yields just this one camera.
        return new LinkedHashSet<>(Collections.singleton(cameraInternal));
    }
    @NonNull
    public static CameraControl getCameraControl(CameraInternal cameraInternal) {
        return cameraInternal.getCameraControlInternal();
    }

    @NonNull
    public static CameraInfo getCameraInfo(CameraInternal cameraInternal) {
        return cameraInternal.getCameraInfoInternal();
    }

    public static void setCameraConfig(CameraInternal cameraInternal, @Nullable CameraConfig cameraConfig) {
    }

    public static void setCameraEnabled(CameraInternal cameraInternal, boolean enabled) {
    }
}
