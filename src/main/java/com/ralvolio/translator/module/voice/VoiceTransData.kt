/*
 * One voice translation entry: language codes, both texts, a playing flag, a side flag and a date
 * value.
 */
package com.ralvolio.translator.module.voice

import androidx.annotation.Keep

@Keep
data class VoiceTransData(
    val srcCode: String,
    val dstCode: String,
    val srcContent: String,
    val dstContent: String,
    var isPlaying: Boolean = false,
    var isLeft: Boolean = true,
    val date: Long = 0
)
