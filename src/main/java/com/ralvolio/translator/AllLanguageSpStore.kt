/*
 * Subclass of KeyValueStore that supplies the store name "AllLanguageSp" and keeps one lazily
 * created shared instance.
 */
package com.ralvolio.translator

class AllLanguageSpStore : KeyValueStore() {

    override fun getSpName(): String {
        return "AllLanguageSp"
    }

    companion object {
        /**
         * The SYNCHRONIZED mode means only one instance is built, even if several threads ask for
         * it at once.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AllLanguageSpStore()
        }
    }
}
