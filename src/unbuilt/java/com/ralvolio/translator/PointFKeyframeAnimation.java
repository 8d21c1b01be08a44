/*
 * Keyframe animation over point values. For a keyframe and its local progress, it returns the
 * value from an attached callback if that value is non-null, and otherwise interpolates x and y
 * between the start and end values. The result is written into one reusable PointValue, so each
 * call overwrites the point returned by the previous call.
 */
package com.ralvolio.translator;

import java.util.List;

public final class PointFKeyframeAnimation extends BaseKeyframeAnimation<PointValue, PointValue> {
    public final PointValue reusablePoint;

    public PointFKeyframeAnimation(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
        reusablePoint = new PointValue();
    }

    @Override
    public final PointValue getValue(Keyframe<PointValue> keyframe, float keyframeProgress) {
        // Both end values are required; a keyframe missing either one throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        final PointValue start = keyframe.startValue;
        final PointValue end = keyframe.endValue;
        final LottieValueCallback<PointValue> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            // The callback receives the frame range, both end values, the keyframe progress, the
            // linear progress and the overall progress; a null return falls back to interpolation.
            final PointValue callbackValue = valueCallback.getValue(keyframe.startFrame,
                    keyframe.endFrame, start, end,
                    keyframeProgress,
                    getLinearCurrentKeyframeProgress(), this.progress);
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        // x and y are remapped separately using the same keyframe progress.
        reusablePoint.x = IntegerParser.remap(end.x, start.x, keyframeProgress, start.x);
        reusablePoint.y = IntegerParser.remap(end.y, start.y, keyframeProgress, start.y);
        return reusablePoint;
    }
}
