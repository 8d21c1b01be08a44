/*
 * Keeps one lazily created AudioControlPrefs, built under a lock on first use, whose key-value
 * store is named by getSpName. Callers reach it through InstanceHolder.getInstance.
 */
package com.ralvolio.translator

class AudioControlPrefs : KeyValueStore() {
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): AudioControlPrefs = lazyInstance.value
    }

    override fun getSpName(): String = "TranslatorAudioControlSp"

    companion object {
        private val lazyInstance: Lazy<AudioControlPrefs> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioControlPrefs()
        }
    }
}
