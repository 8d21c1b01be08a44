/*
 * Gives a screen typed, direct references to the views of its main layout, including the card,
 * buttons, panels, scroll container, seek bar, texts and dividers, as an abstract data binding
 * base for a concrete subclass. Two constructors share one body. The shorter one serves layouts
 * without a notice counter or title bar and passes null for both, and the longer one stores every
 * view in a final field. Code that uses tvNoticeCount or titleBar must check them for null first,
 * whereas the remaining fields are annotated @NonNull.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvolio.translator.widget.BubbleSeekBar;

public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView autoPlayView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final LinearLayout middlePanel;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView personalizedSwitch;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final BubbleSeekBar speedSeekBar;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatTextView mainTitleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView valueText;
    /** Unread notice count on the notices entry; null when the layout binding does not pass it. */
    @Nullable
    public final AppCompatTextView tvNoticeCount;
    /** The title bar, padded below the status bar; null when the layout binding does not pass it. */
    @Nullable
    public final View titleBar;

    /**
     * Serves layout variants that lack the two optional views. It adds no logic and forwards all
     * twenty-five views in the same order to the full constructor, so both signatures must change
     * together whenever a view is added, removed or moved.
     */
    public MainLayoutBinding(Object obj, View view,
                                CardView cardView,
                                AppCompatImageView backButton,
                                ConstraintLayout contentLayout,
                                ConstraintLayout rootLayout,
                                AppCompatImageView shareButton,
                                AppCompatImageView autoPlayView,
                                AppCompatImageView playButton,
                                AppCompatImageView nextButton,
                                ShapeableImageView avatarImage,
                                AppCompatImageView personalizedSwitch,
                                AppCompatImageView menuButton,
                                LinearLayout topPanel,
                                LinearLayout middlePanel,
                                LinearLayout bottomPanel,
                                LinearLayout footerPanel,
                                NestedScrollView scrollContainer,
                                BubbleSeekBar speedSeekBar,
                                AppCompatTextView mainTitleText,
                                AppCompatTextView subtitleText,
                                AppCompatTextView durationText,
                                AppCompatTextView timeText,
                                AppCompatTextView valueText,
                                AppCompatTextView labelText,
                                View topDivider,
                                View bottomDivider) {
        // Delegating through this(...) keeps one place where the final fields are assigned, and
        // the two trailing nulls become tvNoticeCount and titleBar.
        this(obj, view, cardView, backButton, contentLayout, rootLayout, shareButton, autoPlayView, playButton, nextButton,
                avatarImage, personalizedSwitch, menuButton, topPanel, middlePanel, bottomPanel, footerPanel, scrollContainer,
                speedSeekBar, mainTitleText, subtitleText, durationText, timeText, valueText, labelText, topDivider,
                bottomDivider, null, null);
    }

    /**
     * Views bind purely by position, and many parameters share a type: seven AppCompatImageView,
     * four LinearLayout and six consecutive AppCompatTextView. Swapping two of them compiles
     * without complaint and attaches the wrong view to a field, so callers must follow this exact
     * order.
     */
    public MainLayoutBinding(Object obj, View view,
                                CardView cardView,
                                AppCompatImageView backButton,
                                ConstraintLayout contentLayout,
                                ConstraintLayout rootLayout,
                                AppCompatImageView shareButton,
                                AppCompatImageView autoPlayView,
                                AppCompatImageView playButton,
                                AppCompatImageView nextButton,
                                ShapeableImageView avatarImage,
                                AppCompatImageView personalizedSwitch,
                                AppCompatImageView menuButton,
                                LinearLayout topPanel,
                                LinearLayout middlePanel,
                                LinearLayout bottomPanel,
                                LinearLayout footerPanel,
                                NestedScrollView scrollContainer,
                                BubbleSeekBar speedSeekBar,
                                AppCompatTextView mainTitleText,
                                AppCompatTextView subtitleText,
                                AppCompatTextView durationText,
                                AppCompatTextView timeText,
                                AppCompatTextView valueText,
                                AppCompatTextView labelText,
                                View topDivider,
                                View bottomDivider,
                                AppCompatTextView tvNoticeCount,
                                View titleBar) {
        // The final 0 tells ViewDataBinding that this base tracks no observable local fields.
        super(obj, view, 0);

        // Each final field must be assigned exactly once in this constructor or the class will not
        // compile. The assignments follow the parameter order, not the order in which the fields
        // are declared.
        this.cardView = cardView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.shareButton = shareButton;
        this.autoPlayView = autoPlayView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.avatarImage = avatarImage;
        this.personalizedSwitch = personalizedSwitch;
        this.menuButton = menuButton;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.scrollContainer = scrollContainer;
        this.speedSeekBar = speedSeekBar;
        this.mainTitleText = mainTitleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.tvNoticeCount = tvNoticeCount;
        this.titleBar = titleBar;
    }
}
