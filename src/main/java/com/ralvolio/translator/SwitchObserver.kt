/*
 * A LiveData observer that passes each value to the callback. Both kind branches make the same
 * call.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer

class SwitchObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                callback(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
