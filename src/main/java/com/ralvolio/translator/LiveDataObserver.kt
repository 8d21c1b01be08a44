package com.ralvolio.translator

import androidx.lifecycle.Observer

class LiveDataObserver(val callback: DocLanguageSelectListener) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every emitted value, including null, is forwarded unchanged.
        callback.invoke(t)
    }
}
