/*
 * Draws an animated stroke painted with a linear or radial gradient. The constructor registers
 * color, start point and end point animations with the layer and listens to each of them. Each
 * draw picks or builds a shader for the current animation progress, caches it under a progress
 * key, installs it on the inherited paint and then lets the base class draw. A color value
 * callback can override the gradient colors, and changing that callback clears both shader caches.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

/**
 * Relies on the paint, layer and draw inherited from BaseStrokeContent; this class only prepares
 * the gradient shader on that paint.
 */
public final class GradientStrokeContent extends BaseStrokeContent {
    public final String name;
    public final boolean hidden;
    /**
     * In draw, 1 selects a linear gradient and any other value selects a radial one.
     */
    public final int gradientType;
    /**
     * Buckets per unit of progress used by getCacheKey: density divided by 32, truncated. A
     * density of 96 gives 3; any density below 32 gives 0, so every progress maps to the single
     * key 506447.
     */
    public final int cacheSteps;
    /**
     * The progress of the start, end and color animations feeds getCacheKey, and their values feed
     * shader construction on a cache miss.
     */
    public final PointKeyframeAnimation startPointAnimation;
    public final PointKeyframeAnimation endPointAnimation;
    public final GradientEvaluator colorAnimation;
    @Nullable
    public ValueCallbackAnimation colorCallbackAnimation;
    /**
     * Frames whose progress rounds to the same buckets reuse one shader here instead of allocating
     * a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    /**
     * Keyed the same way as the linear cache, but holds the radial shaders.
     */
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused by every draw call for transformBounds, so no rectangle is allocated per frame.
     */
    public final RectF boundsRect = new RectF();

    public GradientStrokeContent(
        LottieDrawable lottieDrawable,
        Animation2 layer,
        StrokeModel stroke
    ) {
        // Cap and join codes are converted before the super call, so a code of 0 throws before any
        // field here is set.
        super(lottieDrawable, layer, toCap(stroke.lineCap), toJoin(stroke.lineJoin),
              stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern,
              stroke.dashOffset
        );

        this.name = stroke.name;
        this.gradientType = stroke.gradientType;
        this.hidden = stroke.hidden;
        cacheSteps = (int) (lottieDrawable.composition.getDensity() / 32f);

        //创建颜色项动画
        this.colorAnimation = (GradientEvaluator) stroke.gradientColor.createAnimation();
        // The color, start and end animations are each listened to and added to the layer in the
        // same way. The casts above throw ClassCastException if the model returns another
        // animation type.
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);

        //创建开始点动画
        this.startPointAnimation = (PointKeyframeAnimation) stroke.startPoint.createAnimation();
        startPointAnimation.addListener(this);
        layer.addAnimation(startPointAnimation);

        //创建结束点动画
        this.endPointAnimation = (PointKeyframeAnimation) stroke.endPoint.createAnimation();
        endPointAnimation.addListener(this);
        layer.addAnimation(endPointAnimation);
    }

    //region 成员方法

    private static Paint.Cap toCap(int lineCap) {
        // Code 1 gives BUTT and 2 gives ROUND; every other value, negatives included, gives
        // SQUARE, except 0, which throws NullPointerException.
        switch (lineCap) {
            case 0: {
                throw new NullPointerException();
            }
            case 1: {
                return Paint.Cap.BUTT;
            }
            case 2: {
                return Paint.Cap.ROUND;
            }
            default: {
                return Paint.Cap.SQUARE;
            }
        }
    }

    /**
     * Codes 1, 2 and 3 give MITER, ROUND and BEVEL, and 0 throws NullPointerException. Any other
     * code returns null, which reaches the base constructor as the join.
     */
    private static Paint.Join toJoin(int lineJoin) {
        switch (lineJoin) {
            case 0: {
                throw new NullPointerException();
            }
            case 1: {
                return Paint.Join.MITER;
            }
            case 2: {
                return Paint.Join.ROUND;
            }
            case 3: {
                return Paint.Join.BEVEL;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Without a callback, the input comes back unchanged. With a callback of the same length, its
     * values are written into the passed array, which in draw is the current gradient's own colors
     * array. Otherwise a new array sized to the callback is returned, so 2 original colors and 3
     * callback colors give a new 3-element array. A null element in the callback array throws on
     * unboxing.
     */
    public final int[] resolveColors(int[] originalColors) {
        if (colorCallbackAnimation != null) {
            Integer[] dynamicColors = (Integer[]) colorCallbackAnimation.getValue();

            if (originalColors.length == dynamicColors.length) {
                for (int i = 0; i < originalColors.length; i++) {
                    originalColors[i] = dynamicColors[i];
                }
            } else {
                originalColors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    originalColors[i] = dynamicColors[i];
                }
            }
        }

        return originalColors;
    }

    //endregion

    @Override
    public final void draw(
        Canvas canvas,
        Matrix parentMatrix,
        int parentAlpha
    ) {
        //隐藏时跳过
        if (hidden) {
            return;
        }

        transformBounds(boundsRect, parentMatrix, false);
        Shader shader;

        // Only gradientType 1 takes the linear branch; every other value draws a radial gradient.
        switch (gradientType) {
            case 1: {
                long cacheKey = getCacheKey();
                LinearGradient linearGradient = linearGradientCache.get(cacheKey);

                // A shader is built only on a cache miss. On a hit, the stored shader is reused
                // even if the exact progress differs within its bucket.
                if (linearGradient == null) {
                    PointF startPoint = startPointAnimation.getValue();
                    PointF endPoint = endPointAnimation.getValue();
                    GradientColors gradientColors = colorAnimation.getValue();
                    int[] resultColors = resolveColors(gradientColors.colors);
                    float[] resultPositions = gradientColors.positions;

                    linearGradient = new LinearGradient(
                        startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                        resultColors, resultPositions, Shader.TileMode.CLAMP
                    );

                    linearGradientCache.put(cacheKey, linearGradient);
                }

                shader = linearGradient;
                break;
            }
            default: {
                long cacheKey = getCacheKey();
                RadialGradient radialGradient = radialGradientCache.get(cacheKey);

                if (radialGradient == null) {
                    PointF startPoint = startPointAnimation.getValue();
                    PointF endPoint = endPointAnimation.getValue();
                    GradientColors gradientColors = colorAnimation.getValue();
                    int[] resultColors = resolveColors(gradientColors.colors);
                    float[] resultPositions = gradientColors.positions;

                    // The radius is the distance from the start point to the end point, so a start
                    // of (0,0) and an end of (3,4) give a radius of 5.
                    radialGradient = new RadialGradient(
                        startPoint.x, startPoint.y,
                        (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y),
                        resultColors, resultPositions, Shader.TileMode.CLAMP
                    );

                    radialGradientCache.put(cacheKey, radialGradient);
                }

                shader = radialGradient;
            }
        }

        // Runs for cached shaders too, so a reused shader picks up the current parent matrix on
        // every frame.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        // The shader must be on the paint before the base draw, which uses that same paint.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void addValueCallback(@Nullable LottieValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        // Only this property key affects the gradient colors; all other properties go to the base
        // class alone.
        if (property == DrawingDefaults.emptyIntegers) {
            if (colorCallbackAnimation != null) {
                // Detaches the previous callback animation so the layer stops driving it before it
                // is replaced or dropped.
                layer.removeAnimation(colorCallbackAnimation);
            }

            // Cached shaders keep the colors they were built with, so both caches are emptied
            // whenever the color callback changes, including when it is removed.
            linearGradientCache.clear();
            radialGradientCache.clear();
            // A null callback removes the override, and resolveColors then returns the animated
            // colors.
            if (callback == null) {
                colorCallbackAnimation = null;
            } else {
                colorCallbackAnimation = new ValueCallbackAnimation(callback, null);
                colorCallbackAnimation.addListener(this);
                layer.addAnimation(colorCallbackAnimation);
            }
        }
    }

    /**
     * Each progress value is rounded to cacheSteps buckets. Each bucket is mixed into the hash in
     * order, so swapped buckets give distinct keys. With 2 steps and progress 0.5, 0 and 1, the
     * buckets are 1, 0 and 2, giving ((17*31+1)*31+0)*31+2 = 507410.
     */
    public final int getCacheKey() {
        float startProgress = startPointAnimation.progress;
        // Math.round rounds halves up, so a progress of 0.25 with 2 steps falls in bucket 1.
        int startPointProgress = Math.round(startProgress * cacheSteps);
        float endProgress = endPointAnimation.progress;
        int endPointProgress = Math.round(endProgress * cacheSteps);
        float colorProgress = colorAnimation.progress;
        int colorProgressInt = Math.round(colorProgress * cacheSteps);

        int hash = 17;

        hash = hash * 31 + startPointProgress;

        hash = hash * 31 + endPointProgress;

        hash = hash * 31 + colorProgressInt;

        return hash;
    }

    @Override
    public final String getName() {
        return name;
    }
}
