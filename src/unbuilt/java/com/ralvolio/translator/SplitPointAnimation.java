/*
 * Keyframe animation for a point whose x and y come from two separate float animations.
 * setProgress moves both animations, stores the pair in point and notifies listeners. getValue
 * builds result from point, and optional x and y value callbacks can replace either coordinate
 * using their animation's current keyframe. The same result PointF is reused on every call.
 */
package com.ralvolio.translator;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public final class SplitPointAnimation extends BaseKeyframeAnimation2 {
    public final PointF point;
    public final PointF result;
    public final BaseKeyframeAnimation2<Float, Float> xAnimation;
    public final BaseKeyframeAnimation2<Float, Float> yAnimation;

    @Nullable
    public LottieValueCallback<Float> xValueCallback;

    @Nullable
    public LottieValueCallback<Float> yValueCallback;

    public SplitPointAnimation(FloatKeyframeAnimation xAnimation, FloatKeyframeAnimation yAnimation) {
        // The base class gets no keyframes of its own, because values come from the two child
        // animations.
        super(Collections.emptyList());
        PointF pointF = new PointF();
        this.point = pointF;
        this.result = new PointF();
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Fills point from the child animations at the inherited progress, so getValue has a value
        // before the first update.
        setProgress(this.progress);
    }

    @Override
    public void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        this.point.set(this.xAnimation.getValue().floatValue(), this.yAnimation.getValue().floatValue());
        // Listeners are notified after point is set, so they read the new coordinates.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation2.AnimationListener) this.listeners.get(i)).onAnimationUpdate();
        }
    }

    public PointF getValue(float progress) {
        Float x = null;
        // Without a callback or a current keyframe, x stays null and the animated x from point is
        // used.
        if (this.xValueCallback != null) {
            Keyframe<Float> currentKeyframe = this.xAnimation.getCurrentKeyframe();
            if (currentKeyframe != null) {
                float interpolatedProgress = this.xAnimation.getInterpolatedProgress();
                // A keyframe without an end value uses its start value for both ends. For example,
                // start 10 with no end gives 10 to 10.
                float endValueFloat = currentKeyframe.endValueFloat == null ? currentKeyframe.startValueFloat : currentKeyframe.endValueFloat.floatValue();
                x = this.xValueCallback.getValue(currentKeyframe.startValueFloat, endValueFloat, currentKeyframe.startValue, currentKeyframe.endValue, progress, progress, interpolatedProgress);
            }
        }

        Float y = null;
        if (this.yValueCallback != null) {
            Keyframe<Float> currentKeyframe2 = this.yAnimation.getCurrentKeyframe();
            if (currentKeyframe2 != null) {
                float interpolatedProgress2 = this.yAnimation.getInterpolatedProgress();
                float endValueFloat2 = currentKeyframe2.endValueFloat == null ? currentKeyframe2.startValueFloat : currentKeyframe2.endValueFloat.floatValue();
                y = this.yValueCallback.getValue(currentKeyframe2.startValueFloat, endValueFloat2, currentKeyframe2.startValue, currentKeyframe2.endValue, progress, progress, interpolatedProgress2);
            }
        }

        // result's y is set to 0 here and decided below, so x and y are resolved independently.
        if (x == null) {
            PointF pointF = this.result;
            pointF.set(point.x, 0.0f);
        } else {
            PointF pointF2 = this.result;
            pointF2.set(x.floatValue(), 0.0f);
        }
        PointF pointF3 = this.result;
        if (y == null) {
            pointF3.set(pointF3.x, point.y);
        } else {
            pointF3.set(pointF3.x, y.floatValue());
        }
        // Callers receive the shared result object, and its contents change on the next call, so
        // copy it to keep a value.
        return this.result;
    }

    @Override
    public PointF getValue() {
        // The callbacks receive progress 0 here, while the animated coordinates still come from
        // the last setProgress.
        return getValue(0.0f);
    }

    @Override
    public PointF getValueInternal(Keyframe keyframe, float progress) {
        // The keyframe argument is ignored; the child animations' own keyframes are used instead.
        return getValue(progress);
    }
}
