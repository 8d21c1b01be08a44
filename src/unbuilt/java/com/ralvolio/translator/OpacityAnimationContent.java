/*
 * Holds an opacity keyframe source and, for each layer, creates an OpacityContent that receives
 * this object so it can read that source.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class OpacityAnimationContent implements ContentFactory {
    public final KeyframeSource<Float, Float> opacityAnimation;

    public OpacityAnimationContent(String name, AnimatableShape opacity) {
        opacityAnimation = opacity;
    }

    @Nullable
    @Override
    public final Content createContent(final Layer layer, final Animation2 animation) {

        return new OpacityContent(layer, animation, this);
    }
}
