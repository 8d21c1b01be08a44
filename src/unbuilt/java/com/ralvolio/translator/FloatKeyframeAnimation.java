/*
 * Animates a float between the start and end values of the current keyframe. A value callback,
 * when set and returning non-null, overrides the result. Otherwise the boxed keyframe values are
 * unboxed once into cached fields and passed with the progress to MathHelper.remap.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.List;

public final class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  public final float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
    // Both boxed values must be present before the callback or any interpolation runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (valueCallback != null) {
      @Nullable Float value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue,
            keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
      if (value != null) {
        return value;
      }
    }

    // -3987645.8F marks a cached float value that has not been set yet
    if (keyframe.startValueFloat == -3987645.8F) {
      // Cached unboxed, so later frames on this keyframe skip the unboxing.
      keyframe.startValueFloat = keyframe.startValue;
    }
    float startValue =  keyframe.startValueFloat;
    if (keyframe.endValueFloat == -3987645.8F) {
      keyframe.endValueFloat = keyframe.endValue;
    }
    float endValue = keyframe.endValueFloat;

    return MathHelper.remap(endValue, startValue, keyframeProgress, startValue);
  }

  // Value of the current keyframe at the current keyframe progress.
  public final float getFloatValue() {
    return getFloatValue(getCurrentKeyframe(), getCurrentKeyframeProgress());
  }

  @Override
  public final Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
    // Boxes the float result for the generic base class.
    return getFloatValue(keyframe, keyframeProgress);
  }
}
