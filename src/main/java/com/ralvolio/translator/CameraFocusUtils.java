/*
 * Capability queries that callers can branch on; none reads the CameraInfo or the action it is
 * given, so the answer never varies by device and a null cameraInfo raises no exception.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;

/**
 * Camera capability checks; every check reports the feature as unsupported.
 */
public final class CameraFocusUtils {

  /**
   * The action is never inspected, so any metering regions or flags it carries have no effect on
   * the result.
   */
  public static boolean isFocusMeteringSupported(CameraInfo cameraInfo,
      @NonNull FocusMeteringAction action) {
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static boolean isZslSupported(CameraInfo cameraInfo) {
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static boolean isStreamSharingSupported(CameraInfo cameraInfo) {
    return false;
  }
}
