/*
 * Provides one shared key-value store under the name "VoiceTranslatorLanguageSp". It is created on
 * first access, with synchronized lazy initialization.
 */
package com.ralvolio.translator

class VoiceTranslatorLanguageSp : KeyValueStore(){
    override fun getSpName(): String {
        return "VoiceTranslatorLanguageSp"
    }

    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceTranslatorLanguageSp()
        }
    }
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): VoiceTranslatorLanguageSp {
            // Every call returns the same instance, built by whichever thread gets there first.
            return lazyInstance.value
        }
    }
}
