/*
 * Adapts a plain function to a LiveData Observer, passing each changed value to it unchanged.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer

class FunctionObserver3(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?){
        function(value)
    }

}
