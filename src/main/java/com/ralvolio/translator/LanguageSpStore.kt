/*
 * A KeyValueStore kept under the name TextTranslatorLanguageSp, with one shared instance created
 * on first use.
 */
package com.ralvolio.translator

class LanguageSpStore : KeyValueStore() {

    override fun getSpName(): String = "TextTranslatorLanguageSp"

    companion object {

        /**
         * SYNCHRONIZED mode means concurrent first accesses still build a single instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LanguageSpStore() }

        val instance: LanguageSpStore by lazyInstance

    }

}
