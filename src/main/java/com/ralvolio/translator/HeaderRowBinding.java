/*
 * Holds typed references to a header row's icon, title, subtitle and divider as an abstract data
 * binding base whose constructor stores each view once.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    /**
     * The two AppCompatTextView parameters bind by position, so title must come before subtitle.
     * The trailing 0 passed to super means no observable local fields are tracked.
     */
    public HeaderRowBinding(Object obj, View view,
                            AppCompatImageView icon,
                            AppCompatTextView title,
                            AppCompatTextView subtitle,
                            View divider) {
        super(obj, view, 0);

        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
