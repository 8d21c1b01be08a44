/*
 * Static accessors that read CameraX image-output options from an ImageOutputConfig. The plain
 * forms call retrieveOption(option) with no fallback, so they expect the option to be set. The
 * "Or" forms pass a value that is returned when the option is absent. Integer options are boxed
 * with Integer.valueOf on the way in and unboxed with intValue on the way out. Call
 * hasTargetAspectRatio before getTargetAspectRatio, since that option has no fallback form.
 */
package com.ralvolio.translator;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputConfigHelper {
    /**
     * Only a fallback form exists for the app target rotation; with a default of 0, an unset
     * option yields 0.
     */
    public static int getAppTargetRotation(ImageOutputConfig imageOutputConfig, int defaultAppTargetRotation) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, Integer.valueOf(defaultAppTargetRotation)).intValue();
    }

    @NonNull
    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
    }

    /**
     * Returns the given size, which may be null, when no default resolution is set.
     */
    @Nullable
    public static Size getDefaultResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size size) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, size);
    }

    @NonNull
    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
    }

    @Nullable
    public static Size getMaxResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size size) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, size);
    }

    /**
     * Returns the raw List stored under the option; its element type is not checked here.
     */
    @NonNull
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
    }

    @Nullable
    public static List getSupportedResolutionsOr(ImageOutputConfig imageOutputConfig, @Nullable List list) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, list);
    }

    /**
     * Has no fallback, so check hasTargetAspectRatio first when the option may be unset.
     */
    public static int getTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO).intValue();
    }

    @NonNull
    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
    }

    @Nullable
    public static Size getTargetResolutionOr(ImageOutputConfig imageOutputConfig, @Nullable Size size) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, size);
    }

    public static int getTargetRotation(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION).intValue();
    }

    /**
     * Returns defaultTargetRotation when the option is unset; for example, 0 for a config without
     * a target rotation.
     */
    public static int getTargetRotationOr(ImageOutputConfig imageOutputConfig, int defaultTargetRotation) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(defaultTargetRotation)).intValue();
    }

    /**
     * Checks only that the option is present; it does not read the value.
     */
    public static boolean hasTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }
}
