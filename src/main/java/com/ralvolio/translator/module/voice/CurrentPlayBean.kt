/*
 * Playback position, defaulting to -1, with an optional VoiceTransBean record.
 */
package com.ralvolio.translator.module.voice

import androidx.annotation.Keep
import com.ralvolio.translator.database.bean.VoiceTransBean

@Keep
data class CurrentPlayBean(
    var pos: Int = -1,
    val data: VoiceTransBean? = null
)
