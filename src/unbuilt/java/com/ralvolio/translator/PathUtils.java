/*
 * Drawing helpers: trimPath cuts a Path down to a fractional window of its first contour, and
 * getMatrixScale gives a matrix's scale factor. Quiet closing and the system display density are
 * also here. The scratch PathMeasure, two Paths and the float array live in ThreadLocals, so each
 * thread reuses its own set without allocating or sharing them.
 */
package com.ralvolio.translator;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils {
    public static final float DIAGONAL_FACTOR;
    public static final ThreadLocal<float[]> threadLocalFloats;
    public static final ThreadLocal<PathMeasure> threadLocalPathMeasure;
    public static final ThreadLocal<android.graphics.Path> threadLocalPath;
    public static final ThreadLocal<android.graphics.Path> threadLocalPathTemp;

    static {
        ThreadLocal<PathMeasure> threadLocal = new ThreadLocal<PathMeasure>() {
            @Override
            public final PathMeasure initialValue() {
                return new PathMeasure();
            }
        };
        threadLocalPathMeasure = threadLocal;
        threadLocalPath = new ThreadLocal<Path>() {
            @Override
            public final Path initialValue() {
                return new Path();
            }
        };
        threadLocalPathTemp = new ThreadLocal<Path>() {
            @Override
            public final Path initialValue() {
                return new Path();
            }
        };
        threadLocalFloats = new ThreadLocal<float[]>() {
            @Override
            public final float[] initialValue() {
                return new float[4];
            }
        };
        // Half the square root of two, so the point (DIAGONAL_FACTOR, DIAGONAL_FACTOR) lies at
        // distance 1 from the origin.
        DIAGONAL_FACTOR = (float) (Math.sqrt(2.0d) / 2.0d);
    }

    /**
     * The fractions f and f2 and the offset f3 are scaled by the contour length, and the window
     * they give may wrap past the end, in which case it is stitched from two segments. Every exit
     * calls CameraXSingleton.decrementRefCount once. Example: with length 100, f 0.2, f2 0.5 and
     * f3 0.6, the window is 80 to 110. getSegment keeps 80 to 100, because PathMeasure clamps to
     * the length, and then 0 to 10 is appended.
     */
    public static void trimPath(android.graphics.Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = threadLocalPathMeasure.get();
        android.graphics.Path path2 = threadLocalPath.get();
        android.graphics.Path path3 = threadLocalPathTemp.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The path is left untouched when f is 1 and f2 is 0, when the length is under 1, or when
        // f2 minus f is within 0.01 of 1.
        if (f == 1.0f && f2 == 0.0f) {
            CameraXSingleton.decrementRefCount();
        } else if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            CameraXSingleton.decrementRefCount();
        } else {
            float f4 = f * length;
            float f5 = f2 * length;
            float min = Math.min(f4, f5);
            float max = Math.max(f4, f5);
            float f6 = f3 * length;
            float f7 = min + f6;
            float f8 = max + f6;
            // Shifts the window back into range only when both ends overflow; a single overflowing
            // end is handled by the wrap below.
            if (f7 >= length && f8 >= length) {
                f7 = Defaults.floorMod(f7, length);
                f8 = Defaults.floorMod(f8, length);
            }
            if (f7 < 0.0f) {
                f7 = Defaults.floorMod(f7, length);
            }
            if (f8 < 0.0f) {
                f8 = Defaults.floorMod(f8, length);
            }
            // Equal ends mean an empty window, so the path is emptied rather than left whole.
            if (f7 == f8) {
                path.reset();
                CameraXSingleton.decrementRefCount();
                return;
            }
            // An inverted window is made to start below 0. The first getSegment then clamps to
            // 0..f8, and the branch below appends the tail from f7 + length to the end.
            if (f7 >= f8) {
                f7 -= length;
            }
            path2.reset();
            pathMeasure.getSegment(f7, f8, path2, true);
            if (f8 > length) {
                path3.reset();
                pathMeasure.getSegment(0.0f, f8 % length, path3, true);
                path2.addPath(path3);
            } else if (f7 < 0.0f) {
                path3.reset();
                pathMeasure.getSegment(f7 + length, length, path3, true);
                path2.addPath(path3);
            }
            path.set(path2);
            CameraXSingleton.decrementRefCount();
        }
    }

    /**
     * A null argument is ignored and runtime exceptions propagate; checked exceptions from close
     * are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Maps the origin and a unit diagonal point and returns the distance between them, so
     * translation cancels out. Uniform scale 3 gives 3; x scale 2 with y scale 4 gives sqrt(2 +
     * 8), about 3.16.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = threadLocalFloats.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f = DIAGONAL_FACTOR;
        fArr[3] = f;
        fArr[2] = f;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    public static float getDisplayDensity() {
        // Read from the system Resources, not from an app Context.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
