/*
 * Copies a point keyframe's values and timing and builds a Path from its start point to its end
 * point, using the source keyframe's two control points for a curve when they apply.
 */
package com.ralvolio.translator;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;

    @Nullable
    public Path path;

    public PathKeyframe(CompositionContext cr, Keyframe<PointF> keyframe) {
        super(cr, keyframe.startValue, keyframe.endValue, keyframe.startFrame, keyframe.endFrame, keyframe.interpolator, keyframe.startProgress, keyframe.endProgress);
        this.keyframe = keyframe;
        this.buildPath();
    }

    public final void buildPath() {
        PointF pathStartPoint = this.startValue;
        PointF pathEndPoint = this.endValue;
        // When start and end are equal, or either is null, no path is built and path keeps its
        // prior value, which is null right after construction.
        boolean ignoreShallowPaths = pathEndPoint != null && pathStartPoint != null && pathStartPoint.equals(pathEndPoint.x, pathEndPoint.y);
        if (pathStartPoint != null && pathEndPoint != null && !ignoreShallowPaths) {
            PointF point = this.keyframe.pathCp1;
            PointF nextPoint = this.keyframe.pathCp2;
            ThreadLocal pathMeasure = PathUtils.threadLocalPathMeasure;
            Path path2 = new Path();
            path2.moveTo(pathStartPoint.x, pathStartPoint.y);
            // Control points are offsets, the first from the start and the second from the end:
            // start (0,0), end (10,0), cp1 (2,3), cp2 (-2,3) give cubicTo(2,3, 8,3, 10,0); if
            // either is null or both have zero length, a straight line is drawn.
            if (point != null && nextPoint != null && (point.length() != 0.0f || nextPoint.length() != 0.0f)) {
                path2.cubicTo(pathStartPoint.x + point.x, pathStartPoint.y + point.y, pathEndPoint.x + nextPoint.x, pathEndPoint.y + nextPoint.y, pathEndPoint.x, pathEndPoint.y);
            } else {
                path2.lineTo(pathEndPoint.x, pathEndPoint.y);
            }
            this.path = path2;
        }
    }
}
