// Stand-in for com.github.chrisbanes.photoview.PhotoView (served by no registry here): an AppCompatImageView that
// draws its image through a PhotoViewAttacher's matrices, fitted to the view, with pinch and double-tap zoom and
// drag; a single tap is a click.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /** The attacher (also getAttacher()); the decompiled callers read the field under this name. */
    public final PhotoViewAttacher a_4;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a_4 = new PhotoViewAttacher(this);
        setScaleType(ScaleType.MATRIX);
        a_4.update();
    }

    public PhotoViewAttacher getAttacher() {
        return a_4;
    }

    public float getMinimumScale() {
        return a_4.minimumScale;
    }

    /**
     * The smallest zoom the user can reach (1 = fitted).
     */
    public void setMinimumScale(float minimumScale) {
        a_4.minimumScale = minimumScale;
    }

    public float getMediumScale() {
        return a_4.mediumScale;
    }

    /**
     * The zoom a double tap goes to (a second double tap goes back to the minimum).
     */
    public void setMediumScale(float mediumScale) {
        a_4.mediumScale = mediumScale;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        a_4.dragListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        a_4.scaleListener = listener;
    }

    /**
     * Shows the image with matrix as its draw matrix (see PhotoViewAttacher.setDisplayMatrix); the decompiled
     * callers call it under this name.
     */
    public void a(Matrix matrix) {
        a_4.setDisplayMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // null while the superclass constructor sets the image from the layout's attributes.
        if (a_4 != null) {
            a_4.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        a_4.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return a_4.onTouchEvent(event);
    }
}
