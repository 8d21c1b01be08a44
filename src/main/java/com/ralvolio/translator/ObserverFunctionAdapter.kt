package com.ralvolio.translator

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to Observer; null values reach the handler unchanged.
 */
class ObserverFunctionAdapter<T>(val handler: (t: T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) {
        handler.invoke(t)
    }
}
