/*
 * Keyframe animation that produces Integer values. getValue delegates to interpolateValue, which
 * lets an installed value callback supply the result and otherwise blends the start and end values
 * by progress.
 */
package com.ralvolio.translator;

import java.util.List;

public final class InterpolatedIntegerKeyframe extends KeyframeAnimationBase {
    // Constructor
    public InterpolatedIntegerKeyframe(List list) {
        super(list);
    }

    // Methods
    @Override
    public final Object getValue(TimedKeyframe keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }

    public final int interpolateValue(TimedKeyframe<Integer> keyframe, float progress) {
        // Both ends are required; a keyframe with a null start or end value fails at once with
        // IllegalStateException.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback<Integer> valueCallback = this.valueCallback;
        Object startValue = keyframe.startValue;
        if (valueCallback != null) {
            Integer result = valueCallback.resolve(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, keyframe.endValue, progress, linearKeyframeProgress(), this.progress);
            // A null from the callback falls through to plain interpolation.
            if (result != null) {
                return result;
            }
        }
        // Progress is clamped first, so 1.5 reaches lerp as 1.0 and -0.2 as 0.0.
        float clampedProgress = Defaults.clamp(progress, 0.0F, 1.0F);
        return EventBusHelper.lerp((Integer) startValue, clampedProgress, keyframe.endValue.intValue());
    }
}
