/*
 * Stores a stroke's settings in final fields set once by the constructor. As a ContentFactory, it
 * turns those settings into drawable content on request. createContent passes this object itself,
 * along with the drawable and layer, to StrokeContent, so the new content reads its settings from
 * these fields.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class GradientStroke implements ContentFactory {
    public final String name;
    public final boolean hidden;
    public final AnimatableShape startPoint;
    public final ListPageWrapper gradientColor;

    public final AnimatableScale opacity;
    public final int lineCap;
    public final int lineJoin;
    public final float miterLimit;
    @Nullable
    public final AnimatableShape dashOffset;
    public final List<AnimatableShape> dashPattern;

    /**
     * Parameters arrive in a different order from the fields. The raw ArrayList is stored as the
     * dashPattern list by reference, with no copy made here.
     */
    public GradientStroke(
        final String name,
        @Nullable final AnimatableShape dashOffset,
        final ArrayList dashPattern,
        final ListPageWrapper gradientColor,
        final AnimatableScale opacity,
        final AnimatableShape startPoint,
        final int lineCap,
        final int lineJoin,
        final float miterLimit,
        final boolean hidden
    ) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.dashPattern = dashPattern;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    //region 成员方法

    @Override
    public final Content createContent(
        final LottieDrawable lottieDrawable,
        final Animation2 layer
    ) {
        // Each call builds a new StrokeContent; contents created from the same stroke share only
        // this settings object.
        return new StrokeContent(lottieDrawable, layer, this);
    }

    //endregion
}
