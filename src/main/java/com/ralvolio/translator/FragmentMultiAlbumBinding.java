/*
 * Keeps the five views of one album result page as final fields, so code that shows a page reaches
 * them directly instead of searching by id. FragMultiAlbumResultLayoutBinding maps the views once
 * and passes them to this constructor, which stores each one unchanged.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * The views of frag_multi_album_result_layout, one page of the album result: the original image,
 * the zoomable translated image, the loading animation and the failure view with its retry text.
 */
public abstract class FragmentMultiAlbumBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cameraOriginalIv;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayout layoutFailed;

    @NonNull
    public final AppCompatTextView retry;

    public FragmentMultiAlbumBinding(final Object _bindingComponent, final View _root,
                                     final AppCompatImageView cameraOriginalIv, final PhotoView photoView,
                                     final LottieAnimationView loadingAnimation, final LinearLayout layoutFailed,
                                     final AppCompatTextView retry) {
        // Zero observable local fields: the layout has no variables and no included binding, so
        // nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.cameraOriginalIv = cameraOriginalIv;
        this.photoView = photoView;
        this.loadingAnimation = loadingAnimation;
        this.layoutFailed = layoutFailed;
        this.retry = retry;
    }
}
