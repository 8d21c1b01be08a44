/*
 * Keeps the views of the screen-translation setup page in final typed fields, so code reaches them
 * without looking up ids. Being abstract, it only stores what its constructor receives. A subclass
 * supplies the actual views and implements ViewDataBinding's abstract rebinding methods.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen-translation setup page (activity_screen_translate_layout): the three guide
 * cards, the floating-ball switch, the auto-hide toggle, the language pair and the status-bar
 * spacer.
 */
public abstract class ScreenTranslationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout sourceCard;
    @NonNull
    public final ConstraintLayout historyCard;
    @NonNull
    public final ConstraintLayout dialogCard;
    @NonNull
    public final AppCompatTextView floatButtonStatus;
    @NonNull
    public final AppCompatImageView autoHideToggle;
    @NonNull
    public final AppCompatImageView floatBallIcon;
    @NonNull
    public final AppCompatImageView finishIcon;
    @NonNull
    public final AppCompatImageView guideIcon;
    @NonNull
    public final AppCompatTextView sourceLanguageText;
    @NonNull
    public final AppCompatTextView targetLanguageText;
    @NonNull
    public final AppCompatImageView swapIcon;
    /**
     * This field is separate from the root handed to super, which getRoot returns, and the two
     * need not be the same view.
     */
    @NonNull
    public final View rootView;

    /**
     * Arguments are assigned by position, and neighbouring parameters share types (the three
     * ConstraintLayout cards, the image views, the text views). Swapping two of them still
     * compiles but binds the wrong view.
     */
    public ScreenTranslationBinding(Object bindingComponent, View root, ConstraintLayout sourceCard,
                                    ConstraintLayout historyCard, ConstraintLayout dialogCard,
                                    AppCompatTextView floatButtonStatus, AppCompatImageView autoHideToggle,
                                    AppCompatImageView floatBallIcon, AppCompatImageView finishIcon,
                                    AppCompatImageView guideIcon, AppCompatTextView sourceLanguageText,
                                    AppCompatTextView targetLanguageText, AppCompatImageView swapIcon,
                                    View rootView) {
        // The 0 makes ViewDataBinding's table of observed local fields empty, because this layout
        // watches no observable fields.
        super(bindingComponent, root, 0);
        this.sourceCard = sourceCard;
        this.historyCard = historyCard;
        this.dialogCard = dialogCard;
        this.floatButtonStatus = floatButtonStatus;
        this.autoHideToggle = autoHideToggle;
        this.floatBallIcon = floatBallIcon;
        this.finishIcon = finishIcon;
        this.guideIcon = guideIcon;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLanguageText = targetLanguageText;
        this.swapIcon = swapIcon;
        this.rootView = rootView;
    }
}
