package com.ralvolio.translator.bean

/**
 * Result of POST file_trans/translate: the flow number to poll with file_trans/query.
 */
data class DocTransBean(
    val flowNumber: String? = null
)
