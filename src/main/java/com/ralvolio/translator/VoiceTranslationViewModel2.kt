/*
 * Holds the voice translation screen's language pair, its translation flows and a
 * TranslatorNetAdapter. updateLanguages re-resolves both languages against a new list and saves
 * them as JSON in VoiceTranslatorLanguageSp.
 */
package com.ralvolio.translator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.voice.VoiceTransData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class VoiceTranslationViewModel2: ViewModel(){
    val logTag = "VoiceTranslationVM"
    val srcLang = MutableLiveData<Language>()
    val targetLang = MutableLiveData<Language>()
    /** Each finished translation, collected by the screen (VoiceStateCollector). */
    val eventFlow = MutableSharedFlow<VoiceTransData?>(extraBufferCapacity = 16)
    /** The stored translations, loaded once per screen (VoiceTransLoadLambda). */
    val voiceListFlow = MutableStateFlow<List<VoiceTransBean>?>(null)

    val player: TranslatorNetAdapter = TranslatorNetAdapter()

    fun updateLanguages(languages: List<Language>) {
        val source = srcLang.value
        val target = targetLang.value
        // -1 when the list has no entry equal to Language("en", "").
        val default = languages.indexOf(Language("en", ""))
        // Set source lang
        var currentIndex = languages.indexOf(source)
        // A language found in the list is replaced by the list's own instance; otherwise English
        // is used, and if English is absent too the value is left unchanged. E.g. a source missing
        // from the list becomes en.
        if (currentIndex != -1) {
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
        // Saved after both languages are resolved, so the stored values include any fallback to
        // English.
        VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString("voice_source_language", JsonUtils.bean2Json(srcLang.value))
        VoiceTranslatorLanguageSp.InstanceHolder.getInstance().putString("voice_target_language", JsonUtils.bean2Json(targetLang.value))
    }

}
