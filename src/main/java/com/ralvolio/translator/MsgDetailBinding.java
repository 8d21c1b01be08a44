/*
 * Abstract data binding base for the message detail screen. It keeps five views that a concrete
 * subclass passes in already found.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the message detail screen (activity_msg_detail): the back button and the notice's
 * title, time and content.
 */
public abstract class MsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView contentText;

    /**
     * Views of the same type, such as the three text views, can be swapped by mistake without a
     * compile error, so their order here matters.
     */
    public MsgDetailBinding(Object bindingComponent, View root, AppCompatImageView backImage, ConstraintLayout rootLayout,
            AppCompatTextView titleText, AppCompatTextView timeText, AppCompatTextView contentText) {
        // A local field count of 0 means no observable data drives rebinds.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
