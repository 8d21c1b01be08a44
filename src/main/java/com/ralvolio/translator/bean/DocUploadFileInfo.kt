package com.ralvolio.translator.bean

/**
 * Result of POST file_trans/upload: the stored file's MD5 digest, its name and page count.
 */
data class DocUploadFileInfo(
    val digest: String? = null,
    val filename: String? = null,
    val pageCount: Int = 0
)
