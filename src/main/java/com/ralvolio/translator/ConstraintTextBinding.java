/*
 * Holds the views of a layout whose root is a ConstraintLayout with a single text view, and hands
 * back that root through getRoot as ViewBinding requires.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding
		implements ViewBinding
{
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatTextView textView;

	/**
	 * The arguments come in text view, then root order, which is the reverse of the field order.
	 */
	public ConstraintTextBinding(@NonNull AppCompatTextView textView,
			@NonNull ConstraintLayout rootView)
	{
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot()
	{
		return this.rootView;
	}
}
