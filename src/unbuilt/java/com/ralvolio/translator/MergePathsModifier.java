/*
 * Creates MergePathsContent from itself, but only when the given layer allows merge paths.
 * Otherwise it logs a warning and returns no content. toString reports the mode through
 * MergeModes.toName.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class MergePathsModifier implements ContentFactory {
    public final int mode;
    public final boolean enabled;

    /**
     * The name argument is not stored; only mode and enabled are kept.
     */
    public MergePathsModifier(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    
    @Nullable
    @Override
    public Content createContent(Layer drawable, Animation2 composition) {
        // Callers must handle the null returned whenever the layer's mergePathsEnabled flag is
        // false; this object's own enabled field is not consulted.
        if (!drawable.mergePathsEnabled) {
            AnimationLogger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsContent(this);
    }

    @Override
    public String toString() {
        return "MergePaths{" +
                "mode=" + MergeModes.toName(mode) +
                '}';
    }
}
