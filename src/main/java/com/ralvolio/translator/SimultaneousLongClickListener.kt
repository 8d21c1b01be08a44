/*
 * A long press moves SimultaneousTranslationFragment from state 1 to state 3 and refreshes its UI.
 * Other states are left unchanged, and the press is consumed every time.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousLongClickListener(private val fragment: SimultaneousTranslationFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (fragment.state == 1) {
            fragment.state = 3
            fragment.updateUiForState()
        }
        return true
    }
}
