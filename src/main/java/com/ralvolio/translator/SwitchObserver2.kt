/*
 * Observer that passes each new value to the wrapped function; both type branches do the same.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer

class SwitchObserver2<T>(private val type: Int, private val function: Function1<T, Unit>) : Observer<T> {
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }
}
