package com.ralvolio.translator;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolio.translator.widget.AudioRecorderView;
import com.ralvolio.translator.widget.WaveLineView;

/**
 * Views of fragment_voice_translation_layout: the top bar (back, left and right language, swap,
 * clear), the bubble list with its empty view, and the bottom panel (contentView) with a record
 * button and label per side and the live recognition (wave, hint, text) shown while one is held.
 */
public abstract class GeneratedMainBindingBase extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatTextView clearText;
    public final ConstraintLayout contentView;
    public final ConstraintLayout contentLayout;
    public final Group recordGroup;
    public final AppCompatImageView swapView;
    public final AudioRecorderView rightRecorder;
    public final AudioRecorderView leftRecorder;
    public final WaveLineView waveView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView hintText;
    public final AppCompatTextView resultText;
    public final AppCompatTextView leftLanguageView;
    public final AppCompatTextView rightLanguageView;
    public final View statusBarView;
    /** The navigation-bar spacer under the bottom panel. */
    public final View footerView;
    public final TextPairDataBinding includeEmptyView;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    /** The label under the left record button. */
    public final AppCompatTextView currentText;
    /** The label under the right record button. */
    public final AppCompatTextView targetText;

    /**
     * Parameters follow FragmentVoiceTranslationLayoutBinding's order; neighbours of the same type bind the wrong views
     * when swapped.
     */
    protected GeneratedMainBindingBase(Object component, View root, AppCompatImageView backButton,
            AppCompatTextView clearText, ConstraintLayout contentView, ConstraintLayout contentLayout,
            Group recordGroup, AppCompatImageView swapView, AudioRecorderView rightRecorder,
            AudioRecorderView leftRecorder, WaveLineView waveView, RecyclerView recyclerView,
            AppCompatTextView hintText, AppCompatTextView resultText, AppCompatTextView leftLanguageView,
            AppCompatTextView rightLanguageView, View statusBarView, View footerView,
            TextPairDataBinding includeEmptyView, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
            AppCompatTextView currentText, AppCompatTextView targetText) {
        // One local field: the included empty view.
        super(component, root, 1);
        this.backButton = backButton;
        this.clearText = clearText;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.recordGroup = recordGroup;
        this.swapView = swapView;
        this.rightRecorder = rightRecorder;
        this.leftRecorder = leftRecorder;
        this.waveView = waveView;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.resultText = resultText;
        this.leftLanguageView = leftLanguageView;
        this.rightLanguageView = rightLanguageView;
        this.statusBarView = statusBarView;
        this.footerView = footerView;
        this.includeEmptyView = includeEmptyView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.currentText = currentText;
        this.targetText = targetText;
    }

    /**
     * The root of the included empty view, shown while the list has no bubbles.
     */
    public View getEmptyView() {
        return includeEmptyView.getRoot();
    }
}
