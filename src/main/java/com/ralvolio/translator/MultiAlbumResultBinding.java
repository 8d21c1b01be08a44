/*
 * Abstract data binding base that keeps the ten views of the album result screen as public final
 * fields, for the screen's code to use directly. A concrete subclass finds the views and passes
 * them to the constructor. The constructor stores each one without checks.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of activity_multi_camera_layout, the album result screen: the header with the back
 * icon, the language labels and the swap icon, the image pager with its arrows and page
 * indicator, and the edit and export actions.
 */
public abstract class MultiAlbumResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cameraResultIvBack;

    @NonNull
    public final AppCompatTextView cameraResultTvSource;

    @NonNull
    public final AppCompatImageView cameraResultIvChange;

    @NonNull
    public final AppCompatTextView cameraResultTvTarget;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView ivLeftChoice;

    @NonNull
    public final AppCompatTextView pageIndicator;

    @NonNull
    public final AppCompatImageView ivRightChoice;

    @NonNull
    public final AppCompatImageView resultIvEdit;

    @NonNull
    public final AppCompatTextView resultBtExport;

    /**
     * Parameters arrive in the same order as the fields. Several share a type, such as the four
     * text views and the six image views, so passing two of them in swapped places still compiles
     * but binds the wrong view to a field.
     */
    public MultiAlbumResultBinding(final Object _bindingComponent, final View _root,
                                   final AppCompatImageView cameraResultIvBack,
                                   final AppCompatTextView cameraResultTvSource,
                                   final AppCompatImageView cameraResultIvChange,
                                   final AppCompatTextView cameraResultTvTarget, final ViewPager2 viewPager,
                                   final AppCompatImageView ivLeftChoice, final AppCompatTextView pageIndicator,
                                   final AppCompatImageView ivRightChoice, final AppCompatImageView resultIvEdit,
                                   final AppCompatTextView resultBtExport) {
        // With zero local fields, the base class tracks no observable data. The views change only
        // through code that uses these fields, or through a subclass's own bindings.
        super(_bindingComponent, _root, 0);
        this.cameraResultIvBack = cameraResultIvBack;
        this.cameraResultTvSource = cameraResultTvSource;
        this.cameraResultIvChange = cameraResultIvChange;
        this.cameraResultTvTarget = cameraResultTvTarget;
        this.viewPager = viewPager;
        this.ivLeftChoice = ivLeftChoice;
        this.pageIndicator = pageIndicator;
        this.ivRightChoice = ivRightChoice;
        this.resultIvEdit = resultIvEdit;
        this.resultBtExport = resultBtExport;
    }
}
