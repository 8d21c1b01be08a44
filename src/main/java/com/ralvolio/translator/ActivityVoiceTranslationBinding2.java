package com.ralvolio.translator;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the voice and simultaneous activities, whose layouts only host their fragment.
 */
public abstract class ActivityVoiceTranslationBinding2 extends ViewDataBinding {
    protected ActivityVoiceTranslationBinding2(Object component, View root) {
        super(component, root, 0);
    }
}
