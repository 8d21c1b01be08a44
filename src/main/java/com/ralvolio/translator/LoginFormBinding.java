/*
 * Holds direct references to the views of a login form, so callers use typed fields instead of
 * lookups. Every view is passed to the constructor in a fixed order and stored in a final field.
 * getRoot hands back the root PlHideBordView, as ViewBinding requires.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

public final class LoginFormBinding implements ViewBinding {

    /**
     * The parameters are positional and many share a type: seven LinearLayout, five
     * AppCompatTextView, three AppCompatImageView and two PlHideBordView. Swapping two arguments
     * of the same type still compiles but binds the wrong view to the field.
     */
    public LoginFormBinding(
            final PlHideBordView rootLayout,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText,
            final AppCompatImageView backIcon,
            final ConstraintLayout actionContainer,
            final AppCompatEditText inputEdit,
            final AppCompatImageView clearIcon,
            final LinearLayout inputContainer,
            final LinearLayout optionsContainer,
            final LinearLayout firstOption,
            final LinearLayout secondOption,
            final LinearLayout thirdOption,
            final LinearLayout fourthOption,
            final LinearLayout fifthOption,
            final AppCompatImageView eyeIcon,
            final PlHideBordView passwordBorderView,
            final AppCompatTextView submitText,
            final AppCompatTextView hintText,
            final AppCompatTextView linkText,
            final View divider
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
        this.actionContainer = actionContainer;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.inputContainer = inputContainer;
        this.optionsContainer = optionsContainer;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.eyeIcon = eyeIcon;
        this.passwordBorderView = passwordBorderView;
        this.submitText = submitText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.divider = divider;
    }

    /**
     * Returns the rootLayout passed in, never passwordBorderView, even though both have the same
     * type.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public final PlHideBordView rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView backIcon;
    public final ConstraintLayout actionContainer;
    public final AppCompatEditText inputEdit;
    public final AppCompatImageView clearIcon;
    public final LinearLayout inputContainer;
    public final LinearLayout optionsContainer;
    /**
     * The five option rows are separate fields rather than a list, so code that handles all of
     * them must name each one.
     */
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final LinearLayout fourthOption;
    public final LinearLayout fifthOption;
    public final AppCompatImageView eyeIcon;
    public final PlHideBordView passwordBorderView;
    public final AppCompatTextView submitText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView linkText;
    /**
     * divider is typed as plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
}
