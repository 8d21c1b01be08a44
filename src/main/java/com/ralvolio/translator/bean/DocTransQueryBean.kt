package com.ralvolio.translator.bean

/**
 * Result of GET file_trans/query. status < 0 is a failed translation; while the translation runs
 * the URLs are null; when done they hold the source and translated previews and the translated
 * file's download URL, and filename is the translated file's name.
 */
data class DocTransQueryBean(
    val status: Int = 0,
    val originalPreUrl: String? = null,
    val translatedPreUrl: String? = null,
    val translatedFile: String? = null,
    val filename: String? = null
)
