/*
 * Interpolates gradient keyframes into one reused GradientColors object, sized from the first
 * keyframe's start value. Each call to g writes the blended positions and colors of a keyframe's
 * start and end gradients into that object and returns it. A caller that must keep a result has to
 * copy it before the next call.
 */
package com.ralvolio.translator;

import android.graphics.PointF;

import java.util.List;

public final class GradientEvaluator extends rf0 {
    public final GradientColors colors;

    public GradientEvaluator(List  keyframes) {
        super(keyframes);

        // Needs a non-empty keyframe list. A null start value gives zero-length arrays.
        Keyframe firstKeyframe = (Keyframe) keyframes.get(0);
        GradientColors gradientColors = (GradientColors) firstKeyframe.startValue;
        int colorsSize;
        if (gradientColors == null) {
            colorsSize = 0;
        } else {
            colorsSize = gradientColors.colors.length;
        }
        this.colors = new GradientColors(new float[colorsSize], new int[colorsSize]);
    }

    @Override
    public final Object g(
            Keyframe  keyframe, float keyframeProgress) {
        GradientColors startColors = (GradientColors) keyframe.startValue;
        GradientColors endColors = (GradientColors) keyframe.endValue;
        GradientColors colors = this.colors;
        int[] startArray = startColors.colors;
        int[] endArray = endColors.colors;
        // Both gradients must have the same number of stops, or an IllegalArgumentException is
        // thrown.
        if (startArray.length != endArray.length) {
            throw new IllegalArgumentException(MessageBuilder.build(
                    new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(startArray.length).append(""), endArray.length, ")"));
        }
        // Blend positions and colors of both keyframes by the progress
        for (int i = 0; i < startArray.length; i++) {
            // Assumes no keyframe has more stops than the first keyframe's start gradient, whose
            // length sized the target arrays.
            float startPosition = startColors.positions[i];
            float endPosition = endColors.positions[i];
            PointF point = PathMath.tempPoint;
            colors.positions[i] = MathHelper.lerp(endPosition, startPosition, keyframeProgress, startPosition);
            colors.colors[i] = EventBusHelper.interpolateColor(startArray[i], keyframeProgress, endArray[i]);
        }

        return colors;
    }
}
