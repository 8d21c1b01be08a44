/*
 * Holds a nullable list of languages together with an integer state.
 */
package com.ralvolio.translator.dialog.language

import androidx.annotation.Keep
import com.ralvolio.translator.bean.Language

@Keep
data class SearchData(
    val list: List<Language>?,
    val state: Int
)
