/*
 * Animates a point along a path. For each keyframe it measures that keyframe's path and returns
 * the position at the given fraction of its length. A value callback, when set and returning
 * non-null, overrides the computed point. The PathMeasure, the position array and the PointF are
 * reused across calls, and the path is rebound only when the keyframe changes.
 */
package com.ralvolio.translator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointAnimation extends BaseKeyframeAnimation {
    public PathKeyframe cachedKeyframe;
    public final PathMeasure pathMeasure = new PathMeasure();
    public final PointF tempPoint = new PointF();
    public final float[] tempPosition = new float[2];

    public PathPointAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;

        Path path = pathKeyframe.path;

        // A keyframe without a path falls back to its start value, and nothing is measured.
        if (path == null) {
            return keyframe.startValue;
        }

        // The callback receives the frames and values of the keyframe, the overall progress and
        // the local fraction. A null result means the path position is used instead.
        if (super.valueCallback != null) {
            PointF pointF = (PointF) super.valueCallback.getValue(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getProgress(), f, this.currentValue);
            if (pointF != null) {
                return pointF;
            }
        }

        // Rebinding the PathMeasure recomputes the contour, so it happens only for a new keyframe.
        // The false flag measures the path open rather than closing it.
        if (this.cachedKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.cachedKeyframe = pathKeyframe;
        }

        PathMeasure pathMeasure = this.pathMeasure;
        // f scales the full length into a distance: a 200-pixel path at f = 0.25 gives 50.
        // getPosTan then writes the x and y at that distance and skips the tangent.
        float length = pathMeasure.getLength() * f;
        float[] fArr = this.tempPosition;
        pathMeasure.getPosTan(length, fArr, null);

        // The same PointF is returned on every call and overwritten by the next one, so a caller
        // that keeps a value across frames must copy it.
        PointF pointF2 = this.tempPoint;
        pointF2.set(fArr[0], fArr[1]);

        return pointF2;
    }
}
