/*
 * Makes the picked language the fragment's source language and shows its name in the action text
 * while a binding exists.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.document.DocumentTransFragment

class DocumentLanguageCallback(private val fragment: DocumentTransFragment) : (Language) -> Unit {
    override fun invoke(p1: Language) {
        fragment.sourceLanguage = p1
        fragment.binding?.actionText?.text = p1.name
    }
}
