/*
 * Keep-annotated data holder of three strings, compared field by field.
 */
package com.ralvolio.translator.manager

import androidx.annotation.Keep

@Keep
data class VoiceLangeData(val YDCode: String, val emptyContent: String, val bottomLangStr: String)
