/*
 * Holds a shape's fill settings in final fields set once by the constructor; color and opacity may
 * be null.
 */
package com.ralvolio.translator;

import android.graphics.Path;

import androidx.annotation.Nullable;

/**
 * Fill settings for a shape. createContent builds a new FillContent on each call, tied to the given
 * layer and animation.
 */
public final class ShapeFill implements ContentFactory {
  public final String name;
  @Nullable public final ListPageWrapper color;
  @Nullable public final AnimatableScale opacity;
  /**
   * Decides which areas count as inside when the path overlaps itself, for example winding versus
   * even-odd.
   */
  public final Path.FillType fillType;
  public final boolean fillEnabled;
  public final boolean hidden;

  public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ListPageWrapper color,
                   @Nullable AnimatableScale opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  @Override
  public final String toString() {
    return "ShapeFill{" + "color=" +
        ", fillEnabled=" + fillEnabled +
        '}';
  }

  @Override
  public final Content createContent(Layer layer, Animation2 animation) {
    return new FillContent(layer, animation, this);
  }
}
