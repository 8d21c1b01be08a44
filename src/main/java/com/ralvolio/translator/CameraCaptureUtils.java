/*
 * Helpers for CameraX capture results: one returns the CaptureResult held by an empty capture
 * result object, and the other copies a given capture's flash state into an Exif data builder.
 */
package com.ralvolio.translator;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class CameraCaptureUtils {
    @NonNull
    public static CaptureResult getCaptureResult(CameraCaptureResult cameraCaptureResult) {
        CaptureResult captureResult = CameraCaptureResult.EmptyCameraCaptureResult.create().getCaptureResult();

        return captureResult;
    }

    public static void populateExifData(CameraCaptureResult cameraCaptureResult, @NonNull ExifData.Builder builder) {
        builder.setFlashState(cameraCaptureResult.getFlashState());
    }
}
