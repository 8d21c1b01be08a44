/*
 * Blocks the voice translation screen for users without VIP access. A finger-down opens the
 * purchase page and the touch is consumed. With access, and for every other action, the event
 * passes through to the view.
 */
package com.ralvolio.translator;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvolio.translator.module.voice.VoiceTranslationFragment;

public final class VoiceTouchListener implements View.OnTouchListener {

    public final VoiceTranslationFragment fragment;

    public VoiceTouchListener(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null event leaves action null, so the gate is skipped and false is returned.
        final Integer action = event == null ? null : event.getActionMasked();
        if (!VipNavigator.hasVipAccess() && action != null && action == MotionEvent.ACTION_DOWN) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                VipNavigator.openPurchasePage(activity, "voice_translator");
            }
            // True stops the view's own handling of this down event, even when the fragment is
            // detached and no page opens.
            return true;
        }
        return false;
    }
}
