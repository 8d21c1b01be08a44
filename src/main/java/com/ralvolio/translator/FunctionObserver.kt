/*
 * Adapts a one-argument function into a LiveData observer, forwarding every changed value to it.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        this.function(value)
    }
}
