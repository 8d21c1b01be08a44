package com.ralvolio.translator;

import android.graphics.Color;

import androidx.annotation.NonNull;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class ResourceUtils {

    /**
     * Prefixes the elements with "..", so {"a", "b"} gives "../a/b" and an empty array gives "..".
     */
    public static @NonNull Path resolveParentPath(@NonNull String[] elements) {
        return Paths.get("..", elements);
    }

    /**
     * Returns the second component of the {@link Color}.
     *
     * @param color The {@link Color}.
     * @return The second component of the {@link Color}.
     */
    public static float getSecondComponent(@NonNull Color color) {
        // Index 1 follows the color space's component order; in RGB spaces that is green.
        return color.getComponent(1);
    }

}
