/*
 * Gives the webpage translation screen typed access to eleven views. WebpageBindingImpl finds them
 * in the inflated layout and passes them to the constructor, which stores each in a public final
 * field that screen code reads directly. The fields are never reassigned after construction.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the webpage translation screen (activity_webpage_trans): the URL bar (close,
 * URL editor, clear, open and translate buttons), back / forward, the target language button that
 * the first-run warning popup points at, the page-load progress bar and the WebView container.
 */
public abstract class WebpageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatEditText urlEditor;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView forwardButton;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout urlBar;
    @NonNull
    public final AppCompatTextView languageButton;
    @NonNull
    public final AppCompatTextView openButton;
    @NonNull
    public final AppCompatTextView translateButton;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Parameter order is the contract with WebpageBindingImpl, which passes views by position.
     * Many parameters share a type, so swapping two of them would still compile and bind the wrong
     * view.
     */
    public WebpageBinding(Object _bindingComponent, View _root, AppCompatImageView closeButton,
                          AppCompatEditText urlEditor, AppCompatImageView backButton,
                          AppCompatImageView forwardButton, AppCompatImageView clearButton,
                          ProgressBar loadingBar, ConstraintLayout urlBar,
                          AppCompatTextView languageButton, AppCompatTextView openButton,
                          AppCompatTextView translateButton, FrameLayout webContainer) {
        // The trailing 0 tells ViewDataBinding that the layout observes no local fields, in line
        // with the subclass's onFieldChange, which always returns false.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.urlEditor = urlEditor;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.clearButton = clearButton;
        this.loadingBar = loadingBar;
        this.urlBar = urlBar;
        this.languageButton = languageButton;
        this.openButton = openButton;
        this.translateButton = translateButton;
        this.webContainer = webContainer;
    }
}
