package com.ralvolio.translator

import androidx.lifecycle.Observer

/** Forwards observed values to a function. */
class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        // Every emission is passed on unchanged to function.
        function.invoke(value)
    }
}
