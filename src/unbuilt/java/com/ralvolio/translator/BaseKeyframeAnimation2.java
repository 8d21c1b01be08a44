/*
 * Computes an animated value of type A from a list of keyframes as progress moves between 0 and 1.
 * The constructor picks one of three KeyframeSequence strategies by list size. setProgress clamps
 * and stores progress, then notifies listeners when the sequence reports a change. getValue turns
 * progress within the current keyframe into a value through a subclass overload. Progress, the
 * cached value and each sequence's last-seen progress are shared mutable state, so setProgress
 * must run before getValue for the value to reflect the new progress.
 */
package com.ralvolio.translator;

import android.animation.TimeInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Baseclass for Keyframe animations. Should be extended to support custom objects and properties.
 */
public abstract class BaseKeyframeAnimation2<K, A> {

  public interface AnimationListener {
    /**
     * Called whenever a progress change requires the animated value to be updated.
     */
    void onAnimationUpdate();
  }

  /**
   * Listeners are called in insertion order; nothing checks for duplicates, so a listener added
   * twice is called twice.
   */
  public final ArrayList<AnimationListener> listeners = new ArrayList<>(1);
  public final KeyframeSequence<K> keyframeSequence;
  /**
   * When true, getLinearProgress reports 0, so each keyframe is sampled at its start.
   */
  public boolean isDiscrete = false;
  public float progress = 0f;

  // The value computed by the last call to getValue()
  @Nullable
  public A cachedValue = null;
  /**
   * A value of -1 means the bound has not been read yet; setProgress and getEndProgress fill the
   * bounds from the sequence on first use and keep them afterwards.
   */
  public float startProgress = -1f;
  public float endProgress = -1f;

  /**
   * While this is set, getValue skips the cache and recomputes on every call.
   */
  @Nullable
  public LottieValueCallback<A> valueCallback;

  public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
    // An empty list gets a sequence that makes setProgress return at once, a single keyframe needs
    // no search, and two or more keyframes use MultiKeyframeSequence.
    keyframeSequence = keyframes.isEmpty() ? new EmptyKeyframeSequence<>()
        : keyframes.size() == 1 ? new SingleKeyframeSequence<>(keyframes)
        : new MultiKeyframeSequence<>(keyframes);
  }

  /**
   * The different modes the animation can be in.
   */
  public interface KeyframeSequence<T> {

    /**
     * Returns true if the sequence contains no keyframes.
     */
    boolean isEmpty();

    boolean needsUpdate(float progress);

    @FloatRange(from = 0f, to = 1f) float getEndProgress();

    @FloatRange(from = 0f, to = 1f) float getStartProgress();

    @NonNull Keyframe<T> getCurrentKeyframe();

    boolean isCachedFor(float progress);
  }

  /**
   * Used for an empty keyframe list. Its current-keyframe and cache queries throw, so getValue
   * must not be called on an animation without keyframes.
   */
  public static final class EmptyKeyframeSequence<T> implements KeyframeSequence<T> {

    @Override
    public boolean isEmpty() {
      return true;
    }

    @Override
    public boolean needsUpdate(float progress) {
      return false;
    }

    @Override
    public Keyframe<T> getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
    }

    @Override public boolean isCachedFor(float progress) {
      throw new IllegalStateException("not implemented");
    }

    @Override
    public float getStartProgress() {
      return 0;
    }

    @Override
    public float getEndProgress() {
      return 1;
    }
  }

  /**
   * Wraps the only keyframe; every progress change needs an update unless that keyframe is static.
   */
  public static final class SingleKeyframeSequence<T> implements KeyframeSequence<T> {
    @NonNull public final Keyframe<T> keyframe;
    public float lastProgress = -1;

    public SingleKeyframeSequence(List<? extends Keyframe<T>> keyframes) {
      this.keyframe = keyframes.get(0);
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public boolean needsUpdate(float progress) {
      return !keyframe.isStatic();
    }

    @Override
    @FloatRange(from = 0f, to = 1f)
    public float getStartProgress() {
      return keyframe.getStartProgress();
    }

    @Override
    @FloatRange(from = 0f, to = 1f)
    public float getEndProgress() {
      return keyframe.getEndProgress();
    }

    @NonNull @Override
    public Keyframe<T> getCurrentKeyframe() {
      return keyframe;
    }

    /**
     * Reports a hit only when called twice in a row with the same progress and remembers any other
     * value: the sequence 0.5, 0.5, 0.6 returns false, true, false.
     */
    @Override public boolean isCachedFor(float progress) {
      if (lastProgress == progress) {
        return true;
      }

      lastProgress = progress;
      return false;
    }
  }

  /**
   * Tracks which of several keyframes contains the current progress, and searches again only when
   * progress leaves that keyframe's range.
   */
  public static final class MultiKeyframeSequence<T> implements KeyframeSequence<T> {
    public final List<? extends Keyframe<T>> keyframes;

    // The current keyframe where the animation is.
    @NonNull public Keyframe<T> currentKeyframe;
    @Nullable public Keyframe<T> lastKeyframe = null;
    public float lastProgress = -1f;

    public MultiKeyframeSequence(List<? extends Keyframe<T>> keyframes) {
      this.keyframes = keyframes;
      // currentKeyframe is still null during this first search, so findKeyframe's identity check
      // rejects no candidate.
      currentKeyframe = findKeyframe(0f);
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public boolean needsUpdate(float progress) {
      // Progress inside the current keyframe's [start, end) range keeps that keyframe and reports
      // an update only if it is animated. Progress outside the range triggers a new search and
      // always reports an update.
      if (!(progress >= currentKeyframe.getStartProgress()
          && progress < currentKeyframe.getEndProgress())) {
        currentKeyframe = findKeyframe(progress);
        return true;
      } else {
        return !currentKeyframe.isStatic();
      }
    }

    @Override
    @FloatRange(from = 0f, to = 1f)
    public float getStartProgress() {
      return keyframes.get(0).getStartProgress();
    }

    @Override
    @FloatRange(from = 0f, to = 1f)
    public float getEndProgress() {
      return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    @NonNull @Override
    public Keyframe<T> getCurrentKeyframe() {
      return currentKeyframe;
    }

    @Override public boolean isCachedFor(float progress) {
      // A hit requires both the same keyframe object and the same progress as the previous call;
      // any change records the new pair and reports a miss.
      if (lastKeyframe == currentKeyframe && lastProgress == progress) {
        return true;
      }

      lastKeyframe = currentKeyframe;
      lastProgress = progress;
      return false;
    }

    /**
     * Searches from the end. The last keyframe wins once progress reaches its start; middle
     * keyframes are then tried from high to low, skipping the current one; the first keyframe is
     * the fallback. With keyframes spanning [0,0.5), [0.5,0.8) and [0.8,1], progress 0.6 returns
     * the second keyframe and 0.2 falls through to the first.
     */
    public final Keyframe<T> findKeyframe(float progress) {
      Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }

      for (int i = keyframes.size() - 2; i >= 1; i--) {
        keyframe = keyframes.get(i);
        if (currentKeyframe != keyframe
            && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
          return keyframe;
        }
      }

      return keyframes.get(0);
    }
  }

  public final void addListener(AnimationListener listener) {
    listeners.add(listener);
  }

  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    if (keyframeSequence.isEmpty()) {
      return;
    }

    // Reads the start bound once, on the first call that gets past the empty check.
    if (startProgress == -1f) {
      startProgress = keyframeSequence.getStartProgress();
    }

    // Clamps out-of-range progress: with bounds 0.2 and 0.9, 0.1 becomes 0.2 and 0.95 becomes 0.9.
    if (progress < startProgress) {
      if (startProgress == -1f) {
        startProgress = keyframeSequence.getStartProgress();
      }
      progress = startProgress;
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }

    // Progress starts at 0, so a first call that settles on 0 returns here without notifying
    // anyone.
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;

    // needsUpdate can also move a multi-keyframe sequence to a new current keyframe, which later
    // getValue calls depend on.
    if (keyframeSequence.needsUpdate(progress)) {
      notifyListeners();
    }
  }

  /**
   * Each lookup also calls CameraXSingleton.decrementRefCount, and getValue can reach this method
   * several times through getLinearProgress and getInterpolatedProgress.
   */
  public final Keyframe<K> getCurrentKeyframe() {
    Keyframe<K> keyframe = keyframeSequence.getCurrentKeyframe();
    CameraXSingleton.decrementRefCount();
    return keyframe;
  }

  /**
   * Returns the value at the current progress, reusing the cached value when nothing changed
   * and no value callback is set.
   */
  public A getValue() {
    // The cache is keyed on linear progress within the keyframe, not on raw progress, so it is
    // computed before the cache check.
    float linearProgress = getLinearProgress();
    if (valueCallback == null && keyframeSequence.isCachedFor(linearProgress)) {
      return cachedValue;
    }
    Keyframe<K> keyframe = getCurrentKeyframe();
    TimeInterpolator xInterpolator = keyframe.xInterpolator;
    TimeInterpolator yInterpolator;
    A value;
    // A keyframe with separate x and y interpolators uses the four-argument overload, which throws
    // unless a subclass overrides it. Otherwise the single interpolated progress goes to the
    // abstract overload.
    if (xInterpolator != null && (yInterpolator = keyframe.yInterpolator) != null) {
      value = getValue(keyframe, linearProgress, xInterpolator.getInterpolation(linearProgress),
          yInterpolator.getInterpolation(linearProgress));
    } else {
      value = getValue(keyframe, getInterpolatedProgress());
    }
    // Stored so that the next call with the same keyframe and linear progress can return it
    // without recomputing.
    cachedValue = value;
    return value;
  }

  /**
   * Takes the value between 0 and 1 representing progress (or percentage) across
   * the current keyframe, and returns the actual value that is currently there.
   * @param keyframeProgress how far across the current keyframe we are, from 0 to 1
   * @return the resulting data from this animation in its native type.
   */
  public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

  public A getValue(Keyframe<K> keyframe, float linearKeyframeProgress, float xKeyframeProgress,
      float yKeyframeProgress) {
    throw new UnsupportedOperationException("This animation does not support split dimensions!");
  }

  /**
   * Return how far into the current keyframe we are from 0-1
   */
  public final float getLinearProgress() {
    if (isDiscrete) {
      return 0f;
    }
    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // Maps progress into the current keyframe's range: for a keyframe from 0.2 to 0.6, progress
    // 0.3 gives (0.3-0.2)/(0.6-0.2) = 0.25.
    return (progress - keyframe.getStartProgress()) /
        (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  /**
   * Return how far into the current keyframe we are with any interpolators
   * factored in.
   */
  public final float getInterpolatedProgress() {
    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // Applies the keyframe's easing interpolator to the linear fraction; a static keyframe returns
    // 0 without touching the interpolator.
    return keyframe.interpolator.getInterpolation(getLinearProgress());
  }

  @FloatRange(from = 0f, to = 1f)
  public float getEndProgress() {
    // Read from the sequence once and reused on every later call.
    if (endProgress == -1f) {
      endProgress = keyframeSequence.getEndProgress();
    }
    return endProgress;
  }

  public void notifyListeners() {
    // The loop re-reads the size on each pass, so a listener added during notification is also
    // called in the same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onAnimationUpdate();
    }
  }

  public final void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
    this.valueCallback = valueCallback;
  }
}
