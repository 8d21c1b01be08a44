/*
 * Abstract data-binding base that holds a Lottie animation view and the constraint-layout root of
 * one layout, both passed in by the subclass that does the binding.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentLayoutBinding(Object localFieldData, View root, LottieAnimationView lottieView,
                                 ConstraintLayout rootLayout) {
        // The 0 is the count of observable local fields, so this binding watches none.
        super(localFieldData, root, 0);
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
    }
}
