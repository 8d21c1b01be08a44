package com.ralvolio.translator

class AudioControlPrefs : KeyValueStore() {
    object InstanceHolder {
        fun getInstance(): AudioControlPrefs = lazyInstance.value
    }

    override val prefsName: String
        get() = "TranslatorAudioControlSp"

    companion object {
        /**
         * With synchronized lazy init, concurrent first calls still create exactly one
         * AudioControlPrefs.
         */
        private val lazyInstance: Lazy<AudioControlPrefs> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioControlPrefs()
        }
    }
}
