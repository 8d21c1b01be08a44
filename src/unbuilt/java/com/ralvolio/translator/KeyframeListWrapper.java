/*
 * Exposes a stored object as a list of keyframes and builds an animation from it: a static
 * animation when the first keyframe is static, and a PathPointAnimation otherwise.
 */
package com.ralvolio.translator;

import java.util.List;

/**
 * Wraps a List of {@link Keyframe}s so that it implements {@link KeyframeSource}.
 */
public final class KeyframeListWrapper implements KeyframeSource {

  public final Object keyframesWrapper;

  public KeyframeListWrapper(Object keyframesWrapper) {
    this.keyframesWrapper = keyframesWrapper;
  }

  @Override public List<Keyframe> getKeyframes() {
    // The cast is unchecked, so a stored value that is not a List fails here with
    // ClassCastException.
    return (List) this.keyframesWrapper;
  }

  @Override public boolean isStatic() {
    List<Keyframe> keyframes = getKeyframes();
    // Counts as static only with exactly one static keyframe; an empty list gives false.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override public BaseKeyframeAnimation2 getCurrentKeyframe() {
    List<Keyframe> keyframes = getKeyframes();
    // Reads the first element, so an empty list throws here.
    if (keyframes.get(0).isStatic()) {
      return new StaticKeyframeAnimation<>(keyframes);
    }

    return new PathPointAnimation(keyframes);
  }
}
