/*
 * Stroke content whose paint color comes from an animated integer keyframe. The constructor
 * converts the stroke's cap and join codes for the base class, then registers the color animation
 * on the layer with this object as listener. Draw writes the current color, and an optional color
 * filter, into the inherited paint before the base class strokes. Value callbacks can replace the
 * color, or attach, replace or remove a color filter animation.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public final class StrokeContent extends BaseStrokeContent {
    public final InterpolatedIntegerKeyframe colorAnimation;
    @Nullable
    public EffectHandler colorFilterAnimation;
    public final boolean hidden;
    public final Animation2 layer;
    public final String name;

    public StrokeContent(LottieDrawable lottieDrawable, Animation2 animation2, GradientStroke gradientStroke) {
        // Cap and join codes are converted inline because they must be ready before super runs;
        // toCap and toJoin give the mapping.
        super(lottieDrawable, animation2, toCap(gradientStroke.lineCap), toJoin(gradientStroke.lineJoin), gradientStroke.miterLimit, gradientStroke.opacity, gradientStroke.startPoint, gradientStroke.dashPattern, gradientStroke.dashOffset);
        this.layer = animation2;
        this.name = gradientStroke.name;
        this.hidden = gradientStroke.hidden;
        BaseKeyframeAnimation2<Integer, Integer> colorAnim = gradientStroke.gradientColor.createAnimation();
        this.colorAnimation = (InterpolatedIntegerKeyframe) colorAnim;
        // The color animation gets this object as listener and joins the layer's animations; draw
        // reads its current value later.
        colorAnim.addListener(this);
        animation2.addAnimation(colorAnim);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override // com.ralvolio.translator.BaseStrokeContent
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke skips all drawing, including the base class stroke.
        if (!this.hidden) {
            // Reads the color at the current keyframe's interpolated progress and writes it into
            // the paint the base class draws with next.
            int g = this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getInterpolatedProgress());
            Paint paint = this.paint;
            paint.setColor(g);
            EffectHandler current = this.colorFilterAnimation;
            // With no filter animation set, the paint keeps whatever color filter it already had.
            if (current != null) {
                paint.setColorFilter((ColorFilter) current.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override // com.ralvolio.translator.BaseStrokeContent
    public final void addValueCallback(@Nullable LottieValueCallback lottieValueCallback, Object property) {
        super.addValueCallback(lottieValueCallback, property);
        // Identity comparison selects the case: one key sends the callback to the color animation,
        // the other builds a color filter animation, and other keys only reach super.
        if (property == DrawingDefaults.modeTwo) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (property == DrawingDefaults.defaultColorFilter) {
            // The old filter animation is removed from the layer first, so replacing it does not
            // leave both attached.
            EffectHandler current = this.colorFilterAnimation;
            if (current != null) {
                this.layer.removeAnimation(current);
            }
            // A null callback clears the filter animation, and draw then stops setting a filter.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new EffectHandler<>(lottieValueCallback, null);
            this.colorFilterAnimation.addListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    /**
     * Maps 1 to BUTT, 2 to ROUND and any other nonzero code to SQUARE; 0 throws a
     * NullPointerException through throw null.
     */
    private static Paint.Cap toCap(int i) {
        if (i == 0) {
            throw null;
        } else if (i == 1) {
            return Paint.Cap.BUTT;
        } else {
            if (i != 2) {
                return Paint.Cap.SQUARE;
            }
            return Paint.Cap.ROUND;
        }
    }

    /**
     * Maps 1 to MITER, 2 to ROUND and 3 to BEVEL; other nonzero codes return null, and 0 throws a
     * NullPointerException.
     */
    private static Paint.Join toJoin(int i) {
        if (i == 0) {
            throw null;
        } else if (i == 1) {
            return Paint.Join.MITER;
        } else {
            if (i == 2) {
                return Paint.Join.ROUND;
            }
            if (i != 3) {
                return null;
            }
            return Paint.Join.BEVEL;
        }
    }
}
