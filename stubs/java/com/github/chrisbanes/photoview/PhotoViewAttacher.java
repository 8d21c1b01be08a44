// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView is served by no registry here): keeps a
// PhotoView's matrices with android.graphics.Matrix. The base matrix fits the drawable into the view (centred, whole
// image visible); the user matrix holds pinch zoom, double-tap zoom and drag (identity until the user zooms); the
// draw matrix is the two combined and is what the view draws with.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float MAXIMUM_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    float minimumScale = 1f;
    float mediumScale = 1.75f;
    OnViewDragListener dragListener;
    OnScaleChangedListener scaleListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                if (dragListener != null) {
                    dragListener.onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() < mediumScale ? mediumScale : minimumScale;
                scaleBy(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * The draw matrix: the fitted base matrix followed by the user's zoom and drag.
     */
    public Matrix e() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * The matrix the image is drawn with (the draw matrix).
     */
    public Matrix getImageMatrix() {
        return e();
    }

    /**
     * Shows the image with displayMatrix as its draw matrix. An identity matrix (one that no transform was copied
     * into) keeps the image fitted to the view.
     */
    void setDisplayMatrix(Matrix displayMatrix) {
        if (displayMatrix.isIdentity()) {
            suppMatrix.reset();
        } else {
            baseMatrix.invert(suppMatrix);
            suppMatrix.postConcat(displayMatrix);
        }
        apply();
    }

    /**
     * Fits the current drawable into the view again and drops the user's zoom and drag.
     */
    void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(e());
    }

    boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The user's zoom factor (1 = fitted).
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float clamped = Math.max(minimumScale, Math.min(MAXIMUM_SCALE, scale * factor)) / scale;
        suppMatrix.postScale(clamped, clamped, focusX, focusY);
        apply();
        if (scaleListener != null) {
            scaleListener.onScaleChange(clamped, focusX, focusY);
        }
    }

    /**
     * Keeps the image on screen (centred along an axis where it is smaller than the view) and shows the result.
     */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            e().mapRect(rect);
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            suppMatrix.postTranslate(correction(rect.left, rect.right, viewWidth),
                    correction(rect.top, rect.bottom, viewHeight));
        }
        imageView.setImageMatrix(e());
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
