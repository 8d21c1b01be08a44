/*
 * Fills the paths of sibling path contents with an animated linear or radial gradient. The
 * constructor creates the color, opacity, start-point and end-point animations from the fill
 * model, plus an optional blur and drop shadow from the layer; it listens to each and adds each to
 * the layer. On draw it merges the content paths, then takes a shader from a cache keyed by
 * quantized animation progress or builds a new one. It then applies the color filter, blur, drop
 * shadow and combined alpha before drawing. Callbacks registered through addValueCallback can
 * override opacity, colors, filter, blur and shadow.
 */
package com.ralvolio.translator;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements ShapeRenderer, BaseKeyframeAnimation2.AnimationListener, KeyPathElement {
    @NonNull
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final GradientEvaluator gradientColor;
    public final IntegerKeyframeAnimation opacity;
    public final PointKeyframeAnimation startPoint;
    public final PointKeyframeAnimation endPoint;
    /**
     * A value of 1 selects a linear gradient in draw; any other value selects a radial one.
     */
    public final int gradientType;
    public final Animation2 layer;
    /**
     * Shaders keyed by computeCacheKey, so a frame at an already-seen quantized progress reuses
     * its shader instead of allocating one. Entries are removed only when the color callback
     * changes.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final Path path = new Path();
    public final FillPaint paint = new FillPaint(1);
    public final RectF bounds = new RectF();
    /**
     * PathContent entries collected by setContents; their paths are merged into path on every draw
     * and getBounds.
     */
    public final ArrayList contents = new ArrayList();
    @Nullable
    public KeyframeAnimation colorFilterAnimation;
    @Nullable
    public KeyframeAnimation colorCallbackAnimation;
    @Nullable
    public BaseKeyframeAnimation2<Float, Float> blurAnimation;
    /**
     * Number of quantization steps for animation progress: the composition duration divided by 32,
     * truncated. A duration of 1000 gives 31 steps. A duration under 32 gives 0, so every key is
     * 17*31^3 = 506447 and all frames share one shader.
     */
    public final int cacheSteps;
    /**
     * Last blur radius applied to paint, so draw builds a new BlurMaskFilter only when the radius
     * changes.
     */
    public float blurRadius = 0.0f;
    @Nullable
    public DropShadowKeyframeAnimation dropShadow;

    public GradientFillContent(LottieDrawable lottieDrawable, Animation2 layer, ShapeFill2 fill) {
        this.layer = layer;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.lottieDrawable = lottieDrawable;
        this.gradientType = fill.index;
        path.setFillType(fill.fillType);
        this.cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0f);

        BaseKeyframeAnimation2<GradientColors, GradientColors> colorAnimation = fill.colorAnimation.createAnimation();
        this.gradientColor = (GradientEvaluator) colorAnimation;
        // Registering this as listener routes every value change of the animation to
        // onValueChanged, which invalidates the drawable.
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);

        BaseKeyframeAnimation2<Integer, Integer> opacityAnimation = fill.gradientAnimation.createAnimation();
        this.opacity = (IntegerKeyframeAnimation) opacityAnimation;
        opacityAnimation.addListener(this);
        layer.addAnimation(opacityAnimation);

        BaseKeyframeAnimation2<PointF, PointF> startPointAnimation = fill.opacityAnimation.createAnimation();
        this.startPoint = (PointKeyframeAnimation) startPointAnimation;
        startPointAnimation.addListener(this);
        layer.addAnimation(startPointAnimation);

        BaseKeyframeAnimation2<PointF, PointF> endPointAnimation = fill.alphaAnimation.createAnimation();
        this.endPoint = (PointKeyframeAnimation) endPointAnimation;
        endPointAnimation.addListener(this);
        layer.addAnimation(endPointAnimation);

        // Blur and drop shadow are set up only when the layer defines them; otherwise the fields
        // stay null and draw skips those steps, unless addValueCallback later creates a blur.
        if (layer.getBlurProperty() != null) {
            AnimatableShape blurValue = (AnimatableShape) layer.getBlurProperty().value;
            BaseKeyframeAnimation2<Float, Float> blurAnimation = blurValue.createAnimation();
            this.blurAnimation = blurAnimation;
            blurAnimation.addListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        if (layer.getDropShadowProperty() != null) {
            this.dropShadow = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowProperty());
        }
    }

    /**
     * Rebuilds the shared scratch path from all contents transformed by parentMatrix, takes its
     * bounds, then grows them by 1 on every side.
     */
    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);

        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    // Cache key built from the quantized progress of the start point, end point and colors.
    public final int computeCacheKey() {
        // Progress is scaled by cacheSteps and rounded, so nearby frames collapse to one key: with
        // 31 steps, progress 0.50 gives 15.5 and 0.51 gives 15.81, and both round to 16.
        int startX = Math.round(startPoint.progress * this.cacheSteps);
        int endX = Math.round(endPoint.progress * this.cacheSteps);
        int colorProgress = Math.round(gradientColor.progress * this.cacheSteps);
        // Worked example: startX 5, endX 0, colorProgress 2 gives ((17*31+5)*31+0)*31+2 = 511254.
        int hash = 17;
        hash = hash * 31 + startX;
        hash = hash * 31 + endX;
        hash = hash * 31 + colorProgress;
        return hash;
    }

    /**
     * When a color callback is set, its Integer array replaces the gradient colors. They are
     * copied into the given array when the lengths match; otherwise a new array of the callback's
     * length is allocated. Without a callback the input array is returned unchanged. In the
     * matching case the write goes into the array passed in, which in draw is the animated
     * GradientColors' own colors array.
     */
    public final int[] resolveColors(int[] colors) {
        KeyframeAnimation colorCallbackAnimation = this.colorCallbackAnimation;
        if (colorCallbackAnimation != null) {
            Integer[] animValue = (Integer[]) colorCallbackAnimation.getValue();
            if (colors.length == animValue.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = animValue[i];
                }
            } else {
                colors = new int[animValue.length];
                for (int i = 0; i < animValue.length; i++) {
                    colors[i] = animValue[i];
                }
            }
        }
        return colors;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill draws nothing and leaves the paint and caches untouched.
        if (hidden) {
            return;
        }
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(bounds, false);

        BaseKeyframeAnimation2<GradientColors, GradientColors> color = gradientColor;
        BaseKeyframeAnimation2<PointF, PointF> endPoint = this.endPoint;
        BaseKeyframeAnimation2<PointF, PointF> startPoint = this.startPoint;
        Shader shader;
        // Only a cache miss reads the current start, end and color values; a hit uses the shader
        // built when that key was first seen.
        if (gradientType == 1) {
            long key = computeCacheKey();
            shader = linearGradientCache.get(key);
            if (shader == null) {
                PointF startPointValue = startPoint.getValue();
                PointF endPointValue = endPoint.getValue();
                GradientColors gradientColorValue = color.getValue();
                int[] colors = resolveColors(gradientColorValue.colors);
                float[] positions = gradientColorValue.positions;
                shader = new LinearGradient(startPointValue.x, startPointValue.y, endPointValue.x, endPointValue.y, colors, positions, Shader.TileMode.CLAMP);
                linearGradientCache.put(key, (LinearGradient) shader);
            }
        } else {
            long key = computeCacheKey();
            shader = radialGradientCache.get(key);
            if (shader == null) {
                PointF startPointValue = startPoint.getValue();
                PointF endPointValue = endPoint.getValue();
                GradientColors gradientColorValue = color.getValue();
                int[] colors = resolveColors(gradientColorValue.colors);
                float[] positions = gradientColorValue.positions;
                float x = startPointValue.x;
                float y = startPointValue.y;
                // The radius is the distance from the start point to the end point, so start (0,0)
                // and end (3,4) give 5. A zero distance falls back to 0.001 because RadialGradient
                // rejects a non-positive radius.
                float hypot = (float) Math.hypot(endPointValue.x - x, endPointValue.y - y);
                float radius = hypot <= 0.0f ? 0.001f : hypot;
                shader = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
                radialGradientCache.put(key, (RadialGradient) shader);
            }
        }
        // The local matrix is set on every draw, cached shaders included, so a reused shader
        // follows the current parentMatrix.
        shader.setLocalMatrix(parentMatrix);
        FillPaint paint = this.paint;
        paint.setShader(shader);
        KeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        BaseKeyframeAnimation2<Float, Float> blurAnimation = this.blurAnimation;
        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue().floatValue();
            // Zero removes any blur, and a non-zero value equal to the last one keeps the existing
            // filter. Either way, the value is remembered for the next comparison.
            if (blurRadius == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != this.blurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = blurRadius;
        }
        DropShadowKeyframeAnimation dropShadow = this.dropShadow;
        if (dropShadow != null) {
            dropShadow.applyTo(paint);
        }
        // Alpha combines the parent alpha (0 to 255) with the opacity percentage (0 to 100).
        // Parent 255 and opacity 50 give 127.5, which truncates to 127 before the clamp to 0 to
        // 255.
        float opacityPercent = opacity.getValue().intValue();
        int alpha = (int) ((((parentAlpha / 255.0f) * opacityPercent) / 100.0f) * 255.0f);
        PointF pointF = Defaults.defaultPoint;
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(path, paint);
        CameraXSingleton.decrementRefCount();
    }

    /**
     * Keeps only the PathContent items listed after this fill. Each call appends to contents
     * rather than replacing it.
     */
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        Defaults.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Dispatches on the identity of property against the DrawingDefaults keys. Unmatched keys are
     * ignored, and so are drop-shadow keys when no drop shadow exists. The color-filter and color
     * callbacks replace their previous layer animation, and a null callback for either removes it.
     */
    @Override
    public final void addValueCallback(@Nullable LottieValueCallback valueCallback, Object property) {
        if (property == DrawingDefaults.modeFour) {
            opacity.setValueCallback(valueCallback);
            return;
        }
        if (property == DrawingDefaults.defaultColorFilter) {
            KeyframeAnimation colorFilter = this.colorFilterAnimation;
            Animation2 animation2 = this.layer;
            if (colorFilter != null) {
                animation2.removeAnimation(colorFilter);
            }
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            KeyframeAnimation colorFilterAnimation = new KeyframeAnimation(valueCallback, null);
            this.colorFilterAnimation = colorFilterAnimation;
            colorFilterAnimation.addListener(this);
            animation2.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (property == DrawingDefaults.emptyIntegers) {
            Animation2 animation2 = this.layer;
            if (this.colorCallbackAnimation != null) {
                animation2.removeAnimation(this.colorCallbackAnimation);
            }
            // The caches are emptied because cached shaders hold the colors from before the
            // change, and the cache key does not include the callback value.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            if (valueCallback == null) {
                this.colorCallbackAnimation = null;
                return;
            }
            KeyframeAnimation colorCallbackAnimation = new KeyframeAnimation(valueCallback, null);
            this.colorCallbackAnimation = colorCallbackAnimation;
            colorCallbackAnimation.addListener(this);
            animation2.addAnimation(this.colorCallbackAnimation);
            return;
        }
        // A blur callback reuses the existing blur animation if there is one. Otherwise it creates
        // one and adds it to the layer, so blur can be turned on even when the layer defined none.
        if (property == DrawingDefaults.sizeLarge) {
            BaseKeyframeAnimation2<Float, Float> keyframeAnimation = this.blurAnimation;
            if (keyframeAnimation != null) {
                keyframeAnimation.setValueCallback(valueCallback);
                return;
            } else {
                KeyframeAnimation blurAnimation = new KeyframeAnimation(valueCallback, null);
                this.blurAnimation = blurAnimation;
                blurAnimation.addListener(this);
                this.layer.addAnimation(this.blurAnimation);
                return;
            }
        }
        if (property == DrawingDefaults.modeFive && this.dropShadow != null) {
            this.dropShadow.colorAnimation.setValueCallback(valueCallback);
            return;
        }
        if (property == DrawingDefaults.sizeSmallAlias && this.dropShadow != null) {
            this.dropShadow.setDirectionCallback(valueCallback);
            return;
        }
        if (property == DrawingDefaults.sizeMediumAlias && this.dropShadow != null) {
            this.dropShadow.opacityAnimation.setValueCallback(valueCallback);
        } else if (property == DrawingDefaults.sizeLargeAlias && this.dropShadow != null) {
            this.dropShadow.distanceAnimation.setValueCallback(valueCallback);
        } else {
            if (property != DrawingDefaults.valueEighteen || this.dropShadow == null) {
                return;
            }
            this.dropShadow.radiusAnimation.setValueCallback(valueCallback);
        }
    }

    /**
     * Any animation change invalidates the drawable, so the next frame redraws with the new
     * values.
     */
    @Override
    public final void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final String getName() {
        return name;
    }
}
