/*
 * Turns the animatable parts of a transform into keyframe animations and combines their current
 * values into one Matrix. The constructor creates an animation for each source property that is
 * present, and addAnimationsToLayer and setListeners then hook those animations into a layer and a
 * listener. setValueCallback can later replace a property's values and creates the animation when
 * it was absent. getMatrix and getMatrixForRepeater read the current values and rebuild the shared
 * matrix on each call.
 */
package com.ralvolio.translator;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public final class AnimatedTransform {
    /**
     * getMatrix and getMatrixForRepeater both return this same object and reset it first, so a
     * caller must copy it before calling either method again.
     */
    public final Matrix matrix = new Matrix();
    @Nullable
    public BaseKeyframeAnimation2<?, PointF> position;
    @Nullable
    public BaseKeyframeAnimation2<Float, Float> rotation;
    @Nullable
    public BaseKeyframeAnimation2<ScaleXY, ScaleXY> scale;
    @Nullable
    public BaseKeyframeAnimation2<PointF, PointF> anchorPoint;
    @Nullable
    public FloatKeyframeAnimation skew;
    @Nullable
    public FloatKeyframeAnimation skewAxis;
    /**
     * Scratch buffer of nine values that getMatrix clears and refills for each of the three skew
     * matrices in turn.
     */
    public final float[] skewMatrixValues;
    public final Matrix skewMatrixA;
    public final Matrix skewMatrixB;
    public final Matrix skewMatrixC;
    @Nullable
    public BaseKeyframeAnimation2<Integer, Integer> opacity;
    @Nullable
    public BaseKeyframeAnimation2<?, Float> startOpacity;
    @Nullable
    public BaseKeyframeAnimation2<?, Float> endOpacity;

    /**
     * Each property whose source is null stays null. The pairing is as follows: skew comes from
     * the source's startOpacity, skewAxis from endOpacity, startOpacity from skew and endOpacity
     * from skewAngle.
     */
    public AnimatedTransform(AnimatableTransform animatableTransform) {
        this.anchorPoint = animatableTransform.anchor == null ? null : animatableTransform.anchor.createAnimation();
        this.position = animatableTransform.position == null ? null : animatableTransform.position.createAnimation();
        this.scale = animatableTransform.scale == null ? null : animatableTransform.scale.createAnimation();
        this.rotation = animatableTransform.rotation == null ? null : animatableTransform.rotation.createAnimation();
        AnimatableShape animatableShape = animatableTransform.startOpacity;
        FloatKeyframeAnimation floatKeyframeAnimation = animatableShape == null ? null : (FloatKeyframeAnimation)animatableShape.createAnimation();
        this.skew = floatKeyframeAnimation;
        // The scratch matrices and the value buffer are always allocated, since skew may be
        // added later through setValueCallback.
        if (this.skew != null) {
            this.skewMatrixA = new Matrix();
            this.skewMatrixB = new Matrix();
            this.skewMatrixC = new Matrix();
            this.skewMatrixValues = new float[9];
        } else {
            this.skewMatrixA = new Matrix();
            this.skewMatrixB = new Matrix();
            this.skewMatrixC = new Matrix();
            this.skewMatrixValues = new float[9];
        }
        this.skewAxis = (animatableShape = animatableTransform.endOpacity) == null ? null : (FloatKeyframeAnimation)animatableShape.createAnimation();
        // Without a source opacity the field keeps its default null until setValueCallback
        // supplies one.
        if (animatableTransform.opacity != null) {
            this.opacity = animatableTransform.opacity.createAnimation();
        }
        if (animatableTransform.skew != null) {
            this.startOpacity = animatableTransform.skew.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (animatableTransform.skewAngle != null) {
            this.endOpacity = animatableTransform.skewAngle.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Passes all nine animations to the layer in this order, including any that are null.
     */
    public final void addAnimationsToLayer(Animation2 animation2) {
        animation2.addAnimation(this.opacity);
        animation2.addAnimation(this.startOpacity);
        animation2.addAnimation(this.endOpacity);
        animation2.addAnimation(this.anchorPoint);
        animation2.addAnimation(this.position);
        animation2.addAnimation(this.scale);
        animation2.addAnimation(this.rotation);
        animation2.addAnimation(this.skew);
        animation2.addAnimation(this.skewAxis);
    }

    /**
     * Attaches the same listener to each animation that exists now; animations created later by
     * setValueCallback are not attached by this method.
     */
    public final void setListeners(BaseKeyframeAnimation2.AnimationListener animationListener) {
        if (this.opacity != null) {
            this.opacity.addListener(animationListener);
        }
        if (this.startOpacity != null) {
            this.startOpacity.addListener(animationListener);
        }
        if (this.endOpacity != null) {
            this.endOpacity.addListener(animationListener);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.addListener(animationListener);
        }
        if (this.position != null) {
            this.position.addListener(animationListener);
        }
        if (this.scale != null) {
            this.scale.addListener(animationListener);
        }
        if (this.rotation != null) {
            this.rotation.addListener(animationListener);
        }
        if (this.skew != null) {
            this.skew.addListener(animationListener);
        }
        if (this.skewAxis != null) {
            this.skewAxis.addListener(animationListener);
        }
    }

    /**
     * Matches the key by reference against the DrawingDefaults constants and returns false only
     * when none matches. A matched property that already has an animation just gets the new
     * callback. A missing one becomes a ValueCallbackKeyframeAnimation seeded with a default, such
     * as a zero point or an opacity of 100. The split x and y keys apply only while position is a
     * SplitPointAnimation; otherwise they fall through to the later comparisons.
     */
    public final boolean setValueCallback(@Nullable LottieValueCallback callback, Object object) {
        if (object == DrawingDefaults.pointOrigin) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new ValueCallbackKeyframeAnimation<>(callback, new PointF());
            } else {
                this.anchorPoint.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.pointScratch) {
            if (this.position == null) {
                this.position = new ValueCallbackKeyframeAnimation<>(callback, new PointF());
            } else {
                this.position.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.sizeSmall && this.position instanceof SplitPointAnimation) {
            ((SplitPointAnimation)this.position).xValueCallback = callback;
        } else if (object == DrawingDefaults.sizeMedium && this.position instanceof SplitPointAnimation) {
            ((SplitPointAnimation)this.position).yValueCallback = callback;
        } else if (object == DrawingDefaults.defaultAnimator) {
            if (this.scale == null) {
                this.scale = new ValueCallbackKeyframeAnimation<>(callback, new ScaleXY());
            } else {
                this.scale.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.unitValue) {
            if (this.rotation == null) {
                this.rotation = new ValueCallbackKeyframeAnimation<>(callback, Float.valueOf(0.0f));
            } else {
                this.rotation.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.modeThree) {
            if (this.opacity == null) {
                this.opacity = new ValueCallbackKeyframeAnimation<>(callback, 100);
            } else {
                this.opacity.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.valueTwelve) {
            if (this.startOpacity == null) {
                this.startOpacity = new ValueCallbackKeyframeAnimation<>(callback, Float.valueOf(100.0f));
            } else {
                this.startOpacity.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.valueTwelvePointOne) {
            if (this.endOpacity == null) {
                this.endOpacity = new ValueCallbackKeyframeAnimation<>(callback, Float.valueOf(100.0f));
            } else {
                this.endOpacity.setValueCallback(callback);
            }
        } else if (object == DrawingDefaults.zeroAlias) {
            // Skew and skewAxis get a FloatKeyframeAnimation with one keyframe at 0 instead. The
            // callback is set whether or not the animation was just created, so getMatrix can
            // still read it through getCurrentValue.
            if (this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<Float>(Float.valueOf(0.0f))));
            }
            this.skew.setValueCallback(callback);
        } else {
            if (object != DrawingDefaults.zeroAliasTwo) return false;
            if (this.skewAxis == null) {
                this.skewAxis = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<Float>(Float.valueOf(0.0f))));
            }
            this.skewAxis.setValueCallback(callback);
        }
        return true;
    }

    /**
     * Builds the matrix with pre operations, so for a point they take effect in reverse order:
     * shift by the negated anchor, then scale, skew, rotate and finally translate by position.
     * With anchor (10, 0), scale 2 and position (100, 0), the point (10, 0) becomes (0, 0), stays
     * (0, 0) after scaling, and ends at (100, 0).
     */
    public final Matrix getMatrix() {
        float x;
        float y;
        this.matrix.reset();
        Object object = this.position == null ? null : this.position.getValue();
        // Steps whose value is neutral are skipped, such as a zero offset here, and an identity
        // scale or a zero anchor further below.
        if (object != null && !(((PointF)object).x == 0.0f && ((PointF)object).y == 0.0f)) {
            this.matrix.preTranslate(((PointF)object).x, ((PointF)object).y);
        }
        if (this.rotation != null) {
            float rotationDegrees;
            // A callback-driven rotation is read through getValue; any other rotation is cast to
            // FloatKeyframeAnimation and read through its current value.
            if (this.rotation instanceof ValueCallbackKeyframeAnimation) {
                rotationDegrees = this.rotation.getValue().floatValue();
            } else {
                object = (FloatKeyframeAnimation)this.rotation;
                rotationDegrees = ((FloatKeyframeAnimation)object).getCurrentValue();
            }
            if (rotationDegrees != 0.0f) {
                this.matrix.preRotate(rotationDegrees);
            }
        }
        if (this.skew != null) {
            // Skew is built as rotate(axis) * shear * rotate(-axis).
            float skewCos = this.skewAxis == null ? 0.0f : (float)Math.cos(Math.toRadians(-this.skewAxis.getCurrentValue() + 90.0f));
            // Because the angle is 90 minus the axis, skewCos equals sin(axis) and skewSin equals
            // cos(axis). With no skewAxis, the pair 0 and 1 gives the same result as an axis of 0.
            float skewSin = this.skewAxis == null ? 1.0f : (float)Math.sin(Math.toRadians(-this.skewAxis.getCurrentValue() + 90.0f));
            float skewTan = (float)Math.tan(Math.toRadians(this.skew.getCurrentValue()));
            // Each fill starts from zeros because the three matrices set different entries;
            // without clearing, entry 1 of the first matrix would carry into the shear matrix.
            for (int i = 0; i < 9; ++i) {
                this.skewMatrixValues[i] = 0.0f;
            }
            this.skewMatrixValues[0] = skewCos;
            this.skewMatrixValues[1] = skewSin;
            this.skewMatrixValues[3] = -skewSin;
            this.skewMatrixValues[4] = skewCos;
            this.skewMatrixValues[8] = 1.0f;
            this.skewMatrixA.setValues(this.skewMatrixValues);
            for (int i = 0; i < 9; ++i) {
                this.skewMatrixValues[i] = 0.0f;
            }
            this.skewMatrixValues[0] = 1.0f;
            this.skewMatrixValues[3] = skewTan;
            this.skewMatrixValues[4] = 1.0f;
            this.skewMatrixValues[8] = 1.0f;
            this.skewMatrixB.setValues(this.skewMatrixValues);
            for (int i = 0; i < 9; ++i) {
                this.skewMatrixValues[i] = 0.0f;
            }
            this.skewMatrixValues[0] = skewCos;
            this.skewMatrixValues[1] = -skewSin;
            this.skewMatrixValues[3] = skewSin;
            this.skewMatrixValues[4] = skewCos;
            this.skewMatrixValues[8] = 1.0f;
            this.skewMatrixC.setValues(this.skewMatrixValues);
            // After these two calls skewMatrixC holds C·B·A. With an axis of 0 the product maps
            // (x, y) to (x − tan(skew)·y, y), so a 45° skew moves (0, 1) to about (−1, 1).
            this.skewMatrixB.preConcat(this.skewMatrixA);
            this.skewMatrixC.preConcat(this.skewMatrixB);
            this.matrix.preConcat(this.skewMatrixC);
        }
        if (this.scale != null) {
            object = this.scale.getValue();
            x = ((ScaleXY)object).scaleX;
            y = ((ScaleXY)object).scaleY;
            if (x != 1.0f || y != 1.0f) {
                this.matrix.preScale(((ScaleXY)object).scaleX, ((ScaleXY)object).scaleY);
            }
        }
        if (this.anchorPoint != null) {
            object = this.anchorPoint.getValue();
            x = ((PointF)object).x;
            y = ((PointF)object).y;
            if (x != 0.0f || y != 0.0f) {
                // The anchor offset is added last in code, so it acts first on each point and
                // moves the anchor to the origin before scaling and rotation.
                this.matrix.preTranslate(-((PointF)object).x, -((PointF)object).y);
            }
        }
        return this.matrix;
    }

    /**
     * Builds one repeat step from position, scale and rotation only, leaving out skew and the
     * anchor offset. The amount multiplies the translation and the rotation but acts as an
     * exponent on the scale, so repeated steps compound. For example, position (10, 0), scale 0.5
     * and amount 3 give a translation of (30, 0) and a scale of 0.125.
     */
    public final Matrix getMatrixForRepeater(float amount) {
        PointF translation = this.position == null ? null : this.position.getValue();
        ScaleXY scaleXY = this.scale == null ? null : this.scale.getValue();
        this.matrix.reset();
        if (translation != null) {
            this.matrix.preTranslate(translation.x * amount, translation.y * amount);
        }
        if (scaleXY != null) {
            double scaleX = scaleXY.scaleX;
            double exponent = amount;
            this.matrix.preScale((float)Math.pow(scaleX, exponent), (float)Math.pow(scaleXY.scaleY, exponent));
        }
        if (this.rotation != null) {
            float rotationDegrees = this.rotation.getValue().floatValue();
            PointF anchor = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            // The rotation pivots on the anchor point, or on the origin when there is no anchor.
            this.matrix.preRotate(rotationDegrees * amount, anchor == null ? 0.0f : anchor.x, anchor == null ? 0.0f : anchor.y);
        }
        return this.matrix;
    }
}
