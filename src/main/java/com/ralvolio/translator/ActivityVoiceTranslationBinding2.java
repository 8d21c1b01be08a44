package com.ralvolio.translator;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for layouts whose users read no view: the hosts of the voice, document and
 * simultaneous translation fragments, the ad interstitial and the account-binding dialog. It
 * passes 0 for the count of observable fields, so no field changes are tracked.
 */
public abstract class ActivityVoiceTranslationBinding2 extends ViewDataBinding {

    public ActivityVoiceTranslationBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
