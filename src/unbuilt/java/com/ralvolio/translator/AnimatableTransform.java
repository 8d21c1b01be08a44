/*
 * Groups the optional animatable properties of a transform, each stored as given and possibly
 * null. As a ContentFactory it produces no drawable content, so createContent yields null for any
 * layer and animation.
 */
package com.ralvolio.translator;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class AnimatableTransform implements ContentFactory {
  @Nullable public final KeyframeListWrapper anchor;
  @Nullable public final KeyframeSource<PointF, PointF> position;
  @Nullable public final ListMapper rotation;
  @Nullable public final AnimatableShape scale;
  @Nullable public final AnimatableScale opacity;
  @Nullable public final AnimatableShape skew;
  @Nullable public final AnimatableShape skewAngle;
  @Nullable public final AnimatableShape startOpacity;
  /**
   * startOpacity and endOpacity use the AnimatableShape type, like scale and skew, not the
   * AnimatableScale type of opacity.
   */
  @Nullable public final AnimatableShape endOpacity;

  /**
   * Builds a transform with every property absent, so readers must null-check each field before
   * use.
   */
  public AnimatableTransform() {
    this(
        /* anchor= */ null,
        /* position= */ null,
        /* rotation= */ null,
        /* scale= */ null,
        /* opacity= */ null,
        /* skew= */ null,
        /* skewAngle= */ null,
        /* startOpacity= */ null,
        /* endOpacity= */ null
    );
  }

  public AnimatableTransform(@Nullable KeyframeListWrapper anchor, @Nullable KeyframeSource<PointF, PointF> position,
      @Nullable ListMapper rotation, @Nullable AnimatableShape scale, @Nullable AnimatableScale opacity,
      @Nullable AnimatableShape skew, @Nullable AnimatableShape skewAngle,
      @Nullable AnimatableShape startOpacity, @Nullable AnimatableShape endOpacity) {
    this.anchor = anchor;
    this.position = position;
    this.rotation = rotation;
    this.scale = scale;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  /**
   * Callers of createContent must handle a null result from this factory.
   */
  @Nullable
  @Override public final Content createContent(Layer layer, Animation2 animation) {
    return null;
  }
}
