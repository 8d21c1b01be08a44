/*
 * LiveData observer of Int values that passes each change to a callback.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer

class FunctionObserver2(private val callback: (Int) -> Unit) : Observer<Int> {
    override fun onChanged(i: Int) {
        callback(i)
    }
}
