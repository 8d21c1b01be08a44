/*
 * Passes each Language the LiveData emits on to the wrapped DocLanguageSelectListener.
 */
package com.ralvolio.translator

import androidx.lifecycle.Observer
import com.ralvolio.translator.bean.Language

class LiveDataObserver(val callback: DocLanguageSelectListener) : Observer<Language> {
    override fun onChanged(t: Language) {
        callback.invoke(t)
    }
}
