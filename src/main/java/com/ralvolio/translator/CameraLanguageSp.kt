package com.ralvolio.translator

/**
 * A key-value store named by getSpName.
 */
class CameraLanguageSp : KeyValueStore() {
    override fun getSpName(): String {
        return "CameraTranslatorLanguageSp"
    }

    companion object {
        /**
         * Synchronized lazy creation yields one shared instance across threads.
         */
        val instance: CameraLanguageSp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraLanguageSp()
        }
    }
}
