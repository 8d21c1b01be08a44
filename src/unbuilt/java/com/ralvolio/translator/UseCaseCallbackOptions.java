/*
 * Static helpers that read the use-case event callback option from a CameraX UseCaseEventConfig.
 * The first expects the option to be present, and the second returns the given default, which may
 * be null, when it is not set.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public final class UseCaseCallbackOptions {

    @NonNull
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig useCaseEventConfig) {
        return useCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    @Nullable
    public static UseCase.EventCallback getEventCallbackWithDefault(UseCaseEventConfig useCaseEventConfig, @Nullable UseCase.EventCallback defaultValue) {
        return useCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, defaultValue);
    }
}
