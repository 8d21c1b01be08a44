/*
 * Reads the input-format option from a CameraX image input config and unboxes it to an int.
 */
package com.ralvolio.translator;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputFormats {
    public static int getInputFormat(ImageInputConfig config) {
        return config.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT).intValue();
    }
}
