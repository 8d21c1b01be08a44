/*
 * Content factory holding a label, two AnimatableShape sources, a transform and an enabled flag.
 * createContent builds an ExpressionContent from a layer, an animation and this factory.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ExpressionFactory implements ContentFactory {

    public final String label;
    public final AnimatableShape firstSource;
    public final AnimatableShape secondSource;
    public final AnimatableTransform transformer;
    public final boolean enabled;

    /**
     * Initializes the provided fields.
     */
    public ExpressionFactory(String label,
            AnimatableShape firstSource,
            AnimatableShape secondSource,
            AnimatableTransform transformer,
            boolean enabled) {
        this.label = label;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.transformer = transformer;
        this.enabled = enabled;
    }

    @Override
    public @Nullable Content createContent(Layer layer, Animation2 animation) {
        // Passes this factory so the new content can read its fields. It returns a new non-null
        // object on every call, despite the Nullable annotation.
        return new ExpressionContent(layer, animation, this);
    }

}
