package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvolio.translator.widget.WaveLineView;

/**
 * Views of fragment_simultaneous_translation_layout: the top bar (back, source and target language,
 * swap, close), the sentence list, the live caption (hint, source, translation, wave), the start
 * panel at the bottom and the selection panel that includes layout_sim_edit_bottom.
 */
public abstract class SimEditBindingBase extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatTextView closeButton;
    public final Group idleGroup;
    public final LayoutSimEditBottomBinding controlPanel;
    public final AppCompatImageView actionView;
    public final LottieAnimationView micIcon;
    public final WaveLineView waveView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout bottomPanel;
    public final AppCompatTextView sourceLangBottom;
    public final Group listGroup;
    public final AppCompatTextView dstText;
    public final AppCompatTextView srcText;
    public final AppCompatTextView sourceLangTop;
    public final TextView emptyHint;
    public final AppCompatTextView targetLanguageView;
    public final ConstraintLayout statusPanel;
    public final AppCompatTextView hintText;
    /** The status-bar spacer at the top; its height is set from the window insets. */
    public final View rootView;

    /**
     * Parameters follow SimEditBinding's order; neighbours of the same type bind the wrong views
     * when swapped.
     */
    protected SimEditBindingBase(Object component, View root, AppCompatImageView backButton,
            AppCompatTextView closeButton, Group idleGroup, LayoutSimEditBottomBinding controlPanel,
            AppCompatImageView actionView, LottieAnimationView micIcon, WaveLineView waveView,
            RecyclerView recyclerView, ConstraintLayout bottomPanel, AppCompatTextView sourceLangBottom,
            Group listGroup, AppCompatTextView dstText, AppCompatTextView srcText,
            AppCompatTextView sourceLangTop, TextView emptyHint, AppCompatTextView targetLanguageView,
            ConstraintLayout statusPanel, AppCompatTextView hintText, View rootView) {
        // One local field: the included control panel.
        super(component, root, 1);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.idleGroup = idleGroup;
        this.controlPanel = controlPanel;
        this.actionView = actionView;
        this.micIcon = micIcon;
        this.waveView = waveView;
        this.recyclerView = recyclerView;
        this.bottomPanel = bottomPanel;
        this.sourceLangBottom = sourceLangBottom;
        this.listGroup = listGroup;
        this.dstText = dstText;
        this.srcText = srcText;
        this.sourceLangTop = sourceLangTop;
        this.emptyHint = emptyHint;
        this.targetLanguageView = targetLanguageView;
        this.statusPanel = statusPanel;
        this.hintText = hintText;
        this.rootView = rootView;
    }
}
