/*
 * Gives an editor screen typed references to its title, scroll view, input and notes fields,
 * button row and clear button, as an abstract data binding base that a concrete subclass fills
 * through the constructor.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditorScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final EditText notesField;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments bind by position, and the two EditText parameters sit apart, so their order
     * decides which field is the input and which holds the notes.
     */
    public EditorScreenBinding(Object obj, View view, TextView titleText, ScrollView scrollView, EditText inputField, LinearLayout buttonRow, EditText notesField, ImageView clearButton) {
        super(obj, view, 0);

        this.titleText = titleText;
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.buttonRow = buttonRow;
        this.notesField = notesField;
        this.clearButton = clearButton;
    }
}
