package com.ralvolio.translator

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to Observer; each value reaches the handler unchanged.
 */
class ObserverFunctionAdapter<T>(val handler: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        handler.invoke(value)
    }
}
