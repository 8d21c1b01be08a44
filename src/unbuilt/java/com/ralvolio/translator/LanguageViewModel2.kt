/*
 * Holds the source and target Language for screen translation as LiveData and saves both as JSON
 * in ScreenLanguagePrefs. Creating the view model posts a LanguageCheckError event with an empty
 * message. applyLanguageList keeps each previous choice when the new list still contains it, and
 * otherwise falls back to the entry equal to Language("en", "").
 */
package com.ralvolio.translator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.text.TranslationEvent

class LanguageViewModel2 : ViewModel() {
    val tag = "ScreenTransVM"

    val repository = LanguageRepository2()
    val srcLang = MutableLiveData<Language?>()
    val targetLang = MutableLiveData<Language?>()

    init {
        EventBusHelper.post(TranslationEvent.LanguageCheckError(""))
    }

    /**
     * 应用到源语言和目标语言数据，最好从本地语言获取，如果未获取到数据则手动设置数据
     */
    fun applyLanguageList(dataList: List<Language>) {
        //记录一下旧的数据
        val lastSrcLanguage = srcLang.value
        val lastTargetLanguage = targetLang.value
        val defSrc = dataList.indexOf(Language("en", ""))
        val indexSrc = dataList.indexOf(lastSrcLanguage)
        // When neither the old source nor English is in the list, srcLang keeps its old value.
        if (indexSrc != -1) {
            srcLang.value = dataList[indexSrc]
        } else if (defSrc != -1) {
            srcLang.value = dataList[defSrc]
        }

        val indexTarget = dataList.indexOf(lastTargetLanguage)
        if (indexTarget != -1) {
            targetLang.value = dataList[indexTarget]
        } else if (defSrc != -1) {
            targetLang.value = dataList[defSrc]
        }
        // Both values are written on every call, even when unchanged.
        ScreenLanguagePrefs.getInstance()
            .putString("screen_source_language", srcLang.value.toJsonString())
        ScreenLanguagePrefs.getInstance()
            .putString("screen_target_language", targetLang.value.toJsonString())

    }
}
