package com.ralvolio.translator

import android.util.Log
import android.widget.RadioGroup

/** The debug screen's option group: logs the chosen option. */
class DebugOptionCheckedListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        Log.d("DebugActivity", "option checked: $checkedId")
    }
}
