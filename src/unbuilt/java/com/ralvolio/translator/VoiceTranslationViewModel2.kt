package com.ralvolio.translator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.bean.Language

/**
 * Resolved languages are stored back to preferences, so they survive a restart.
 */
class VoiceTranslationViewModel2: ViewModel(){
    val logTag = "VoiceTranslationVM"
    val srcLang = MutableLiveData<Language>()
    val targetLang = MutableLiveData<Language>()
    val sourceFlow = EventBusHelper.createFlow<String?>(null)
    val targetFlow = EventBusHelper.createFlow<String?>(null)

    val recorder: LanguageRepository2 = LanguageRepository2()
    val player: TranslatorNetAdapter = TranslatorNetAdapter()

    fun updateLanguages(languages: List<Language>) {
        val source = srcLang.value
        val target = targetLang.value
        // Index of the English entry, or -1 when the list has none; a language that can't be
        // matched then keeps its old value.
        val default = languages.indexOf(LanguageFactory.create("en", ""))
        // Set source lang
        var currentIndex = languages.indexOf(source)
        if (currentIndex != -1) {
            // indexOf matches by equality, so the stored value becomes the list's own instance.
            srcLang.value = languages[currentIndex]
        } else if (default != -1) {
            srcLang.value = languages[default]
        }
        // Set target lang
        currentIndex = languages.indexOf(target)
        if (currentIndex != -1) {
            targetLang.value = languages[currentIndex]
        } else if (default != -1) {
            targetLang.value = languages[default]
        }
        VoiceTranslatorLanguageSp.instance.put("voice_source_language", JsonParseTool.toJsonString(srcLang.value))
        VoiceTranslatorLanguageSp.instance.put("voice_target_language", JsonParseTool.toJsonString(targetLang.value))
    }

}
