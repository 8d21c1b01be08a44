package com.ralvolio.translator.bean

import android.net.Uri

/**
 * A document picked through the Storage Access Framework: display name, size in bytes as text,
 * and its content URI.
 */
data class SAFFileInfo(
    val name: String,
    val size: String,
    val fileUri: Uri?
)
