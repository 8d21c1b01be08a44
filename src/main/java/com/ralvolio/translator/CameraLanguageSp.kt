package com.ralvolio.translator

/**
 * A key-value store named by getSpName.
 */
class CameraLanguageSp : KeyValueStore() {
    override fun getSpName(): String {
        return "CameraTranslatorLanguageSp"
    }

    class CameraLanguageSpProvider {
        companion object {
            fun getInstance() = lazyInstance.value
        }
    }

    companion object {
        /**
         * Synchronized lazy creation yields one shared instance across threads, which getInstance
         * returns.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraLanguageSp()
        }
    }

    
}
