package com.ralvolio.translator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.bean.Language

/**
 * The language pair of the screen-translation setup page.
 */
class ScreenTransViewModel : ViewModel() {
    val srcLang = MutableLiveData<Language>()
    val targetLang = MutableLiveData<Language>()
}
