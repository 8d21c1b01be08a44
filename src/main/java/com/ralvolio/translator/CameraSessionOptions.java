/*
 * Static readers that take session options out of a CameraConfig through retrieveOption, each
 * falling back to a fixed default except getSessionProcessor.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraSessionOptions {
    @NonNull
    public static SessionProcessor getSessionProcessor(CameraConfig cameraConfig) {
        // Uses the overload without a default, unlike every other reader here.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR);
    }

    @Nullable
    public static SessionProcessor withSessionProcessor(CameraConfig cameraConfig, @Nullable SessionProcessor sessionProcessor) {
        // Returns the configured processor, or else the given fallback, which may itself be null.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR, sessionProcessor);
    }

    public static int getUseCaseCombinationRule(CameraConfig cameraConfig) {
        // An absent rule reads as 0, unboxed to int.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USE_CASE_COMBINATION_REQUIRED_RULE, 0).intValue();
    }

    @NonNull
    public static UseCaseConfigFactory getUseCaseConfigFactory(CameraConfig cameraConfig) {
        // An absent factory yields UseCaseConfigFactory.EMPTY_INSTANCE rather than null.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USECASE_CONFIG_FACTORY, UseCaseConfigFactory.EMPTY_INSTANCE);
    }

    @NonNull
    public static Boolean isZslDisabled(CameraConfig cameraConfig) {
        return cameraConfig.retrieveOption(CameraConfig.OPTION_ZSL_DISABLED, Boolean.FALSE);
    }
}
